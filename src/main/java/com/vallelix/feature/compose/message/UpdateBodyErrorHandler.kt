/*
 * Logs the throwable as a warning tagged updateBodyProcessor and does not rethrow it.
 */
package com.vallelix.feature.compose.message

import com.vallelix.util.Logger

internal suspend fun reportUpdateBodyError(e: Throwable) {
    Logger.reportWarning(tag = "updateBodyProcessor", throwable = e)
}
