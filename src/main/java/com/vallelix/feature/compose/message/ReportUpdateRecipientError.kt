/*
 * Logs a throwable as a warning tagged updateRecipientProcessor; the receiving collector gets no
 * value.
 */
package com.vallelix.feature.compose.message

import com.vallelix.util.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.reportUpdateRecipientError(e: Throwable) {
    Logger.reportWarning("updateRecipientProcessor", throwable = e)
}
