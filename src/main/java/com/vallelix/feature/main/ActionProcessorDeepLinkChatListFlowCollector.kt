/*
 * Filters main actions by type as they arrive, forwarding chat-list deep links unchanged.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

/** Passes only [MainAction.DeepLinkToChatListScreen] actions on to [downstream]. */
class ActionProcessorDeepLinkChatListFlowCollector(
    private val downstream: FlowCollector<MainAction.DeepLinkToChatListScreen>
) : FlowCollector<MainAction> {
    /**
     * Suspends until downstream accepts a match, so a slow downstream also holds up source; any
     * other action is silently dropped.
     */
    override suspend fun emit(value: MainAction) {
        when (value) {
            is MainAction.DeepLinkToChatListScreen -> downstream.emit(value)
            else -> Unit
        }
    }
}
