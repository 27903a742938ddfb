/*
 * Narrows a stream of main actions to news-list deep-link actions, holding no state or buffer.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow of the [MainAction.DeepLinkToNewsListScreen] actions of [source]. */
class ActionProcessorDeepLinkNewsListFlow(
    private val source: Flow<MainAction>
) : Flow<MainAction.DeepLinkToNewsListScreen> {
    /**
     * Each call starts a fresh collection of source; errors from source or collector propagate out
     * of it.
     */
    override suspend fun collect(collector: FlowCollector<MainAction.DeepLinkToNewsListScreen>) =
        source.collect(ActionProcessorDeepLinkNewsListFlowCollector(collector))
}
