/*
 * Relays the update-task flow for an UpdateTask action into the collector, suspending until it
 * completes.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeTaskInteractor.emitUpdateTask(collector: FlowCollector<Any?>, action: ComposeTaskAction) {
    // Other action types throw ClassCastException.
    action as ComposeTaskAction.UpdateTask
    collector.emitAll(updateTask(action))
}
