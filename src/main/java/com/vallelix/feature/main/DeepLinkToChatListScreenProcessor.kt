/*
 * Forwards every result of the interactor's chat-list deep-link flow to the collector.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class DeepLinkToChatListScreenProcessor(
    private val interactor: MainInteractor
) {

    suspend operator fun invoke(flowCollector: FlowCollector<MainResult>, action: MainAction) {
        // Only a DeepLinkToChatListScreen action is accepted; any other action type makes the cast
        // throw.
        interactor.deepLinkToChatListScreen(action as MainAction.DeepLinkToChatListScreen)
            .also { flowCollector.emitAll(it) }
    }
}
