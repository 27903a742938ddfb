/*
 * Filters main actions by type as they arrive, forwarding news-list deep links unchanged.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

/** Passes only [MainAction.DeepLinkToNewsListScreen] actions on to [downstream]. */
class ActionProcessorDeepLinkNewsListFlowCollector(
    private val downstream: FlowCollector<MainAction.DeepLinkToNewsListScreen>
) : FlowCollector<MainAction> {
    /**
     * Awaits downstream for each match, passing its pace back to source; unmatched actions produce
     * nothing and raise no error.
     */
    override suspend fun emit(value: MainAction) {
        when (value) {
            is MainAction.DeepLinkToNewsListScreen -> downstream.emit(value)
            else -> Unit
        }
    }
}
