/*
 * Answers an OpenDateTimePicker action with one OpenDateTimePicker result carrying the action's
 * eventDateTimeType, with no interactor involved.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class OpenDateTimePickerAction {
    suspend fun FlowCollector<ComposeEventResult>.emit(picker: ComposeEventActions.OpenDateTimePicker) {
        // flowOf wraps the single result, so emitAll emits it once and then returns.
        emitAll(flowOf(ComposeEventResult.OpenDateTimePicker(picker.eventDateTimeType)))
    }
}
