/*
 * Collects the interactor's loadEvent flow for the init action and re-emits each result to the
 * collector, in order.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun ComposeEventInteractor.emitLoadEvent(
    collector: FlowCollector<ComposeEventResult>,
    action: ComposeEventActions.InitEvent
) {
    collector.emitAll(loadEvent(action))
}
