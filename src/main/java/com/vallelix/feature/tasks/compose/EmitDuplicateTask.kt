/*
 * Relays the duplicate-task flow for a DuplicateTask action into the collector, value by value.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeTaskInteractor.emitDuplicateTask(collector: FlowCollector<Any?>, action: ComposeTaskAction) {
    // The cast fails with ClassCastException for any other action.
    action as ComposeTaskAction.DuplicateTask
    collector.emitAll(duplicateTask(action))
}
