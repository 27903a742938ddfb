/*
 * Relays the task-detail subscription flow into the collector, suspending until that flow
 * completes.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeTaskInteractor.emitTaskDetailSubscription(collector: FlowCollector<Any?>, action: ComposeTaskAction) {
    // Takes FetchTaskDetail, like emitTaskDetail; other types throw ClassCastException.
    action as ComposeTaskAction.FetchTaskDetail
    collector.emitAll(subscribeToTaskDetail(action))
}
