/*
 * Emits a caught throwable downstream, wrapped in TimelineResult.Error.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<TimelineResult>.emitPreferenceChangeError(error: Throwable) {
    emit(TimelineResult.Error(error))
}
