/*
 * Relays each HandleMainTopBar action from the interactor's initMainTopBar flow to the collector
 * until that flow completes.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class InitMainTopBarFlatMapper(private val interactor: ConversationsListInteractor) {
    operator suspend fun invoke(collector: FlowCollector<ConversationsListAction.HandleMainTopBar>, action: ConversationsListAction) {
        // Any other action type throws ClassCastException here.
        action as ConversationsListAction.InitMainTopBar
        collector.emitAll(
            interactor.initMainTopBar(),
        )
    }
}
