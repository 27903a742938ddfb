/*
 * Wraps the given throwable in a LoadDataFailed result and emits it once to the receiving
 * collector.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder

import com.vallelix.feature.settings.eventreminders.EventReminderResult
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<EventReminderResult>.emitLoadDataFailed(alertException: Throwable) {
    emit(EventReminderResult.LoadDataFailed(alertException))
}
