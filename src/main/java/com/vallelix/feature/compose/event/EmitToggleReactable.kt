/*
 * Streams each result of the interactor's toggleReactable call for this action into the collector,
 * suspending until the flow completes.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun ComposeEventInteractor.emitToggleReactable(
    collector: FlowCollector<ComposeEventResult>,
    action: ComposeEventActions.ToggleReactable
) = collector.emitAll(toggleReactable(action))
