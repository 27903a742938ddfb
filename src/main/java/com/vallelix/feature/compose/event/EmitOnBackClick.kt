/*
 * Passes the back-click action to the interactor's onBackClick and re-emits each result of the
 * returned flow through the collector.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun ComposeEventInteractor.emitOnBackClick(
    collector: FlowCollector<ComposeEventResult>,
    action: ComposeEventActions.OnBackClick
) = collector.emitAll(onBackClick(action))
