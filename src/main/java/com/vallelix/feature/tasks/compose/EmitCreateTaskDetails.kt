/*
 * Relays each value of the create-details subscription flow into the collector, for Init actions
 * only.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeTaskInteractor.emitCreateTaskDetails(collector: FlowCollector<Any?>, action: ComposeTaskAction) {
    // Any other action type throws ClassCastException here.
    action as ComposeTaskAction.Init
    collector.emitAll(subscribeToCreateTaskDetails(action))
}
