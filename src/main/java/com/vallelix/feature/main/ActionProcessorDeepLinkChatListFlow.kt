/*
 * Narrows a stream of main actions to chat-list deep-link actions, holding no state or buffer.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow of the [MainAction.DeepLinkToChatListScreen] actions of [source]. */
class ActionProcessorDeepLinkChatListFlow(
    private val source: Flow<MainAction>
) : Flow<MainAction.DeepLinkToChatListScreen> {
    /**
     * Each call starts a fresh collection of source and returns once that collection ends.
     */
    override suspend fun collect(collector: FlowCollector<MainAction.DeepLinkToChatListScreen>) =
        source.collect(ActionProcessorDeepLinkChatListFlowCollector(collector))
}
