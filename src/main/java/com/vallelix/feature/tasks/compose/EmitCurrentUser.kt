/*
 * Re-emits the current-user fetch flow into the collector, suspending until that flow completes.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeTaskInteractor.emitCurrentUser(collector: FlowCollector<Any?>, action: ComposeTaskAction) {
    // A non-FetchCurrentUser action throws ClassCastException.
    action as ComposeTaskAction.FetchCurrentUser
    collector.emitAll(fetchCurrentUser(action))
}
