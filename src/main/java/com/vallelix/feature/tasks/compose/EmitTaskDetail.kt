/*
 * Re-emits the task-detail fetch flow into the collector for a FetchTaskDetail action.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeTaskInteractor.emitTaskDetail(collector: FlowCollector<Any?>, action: ComposeTaskAction) {
    // Uses the same action type as emitTaskDetailSubscription; other types throw
    // ClassCastException.
    action as ComposeTaskAction.FetchTaskDetail
    collector.emitAll(fetchTaskDetail(action))
}
