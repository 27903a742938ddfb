/*
 * Emits a single OnUpdateStatus result holding the action's status into this collector, without
 * going through the interactor.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<ComposeEventResult>.emitUpdateStatus(action: ComposeEventActions.UpdateStatus) =
    emitAll(flowOf(ComposeEventResult.OnUpdateStatus(action.status)))
