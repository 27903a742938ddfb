/*
 * Passes a due-date change action to the interactor and relays the flow it returns into the
 * collector.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeTaskInteractor.emitDueDateChanged(collector: FlowCollector<Any?>, action: ComposeTaskAction) {
    // Other action types throw ClassCastException.
    action as ComposeTaskAction.DueDateChanged
    collector.emitAll(dueDateChanged(action))
}
