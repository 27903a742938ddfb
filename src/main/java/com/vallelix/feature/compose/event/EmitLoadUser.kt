/*
 * Relays each result of the interactor's loadUser flow for this action to the collector.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun ComposeEventInteractor.emitLoadUser(
    collector: FlowCollector<ComposeEventResult>,
    action: ComposeEventActions.LoadUser
) = collector.emitAll(loadUser(action))
