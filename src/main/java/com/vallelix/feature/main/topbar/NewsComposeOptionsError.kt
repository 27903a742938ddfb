/*
 * Logs a warning when loading the news compose options fails.
 */
package com.vallelix.feature.main.topbar

import com.vallelix.util.Logger

internal fun reportNewsComposeOptionsError(e: Throwable) {
    Logger.reportWarning(message = "Error loading compose options for news", throwable = e)
}
