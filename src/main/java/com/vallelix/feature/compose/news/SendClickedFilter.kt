package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [ComposeNewsAction.SendClicked] values of the upstream flow.
 */
class SendClickedFilter<T>(private val upstream: Flow<T>) : Flow<T> {
    /**
     * Nothing is buffered here; each upstream emit suspends until the downstream has handled it.
     */
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect(
            SendClickedFilterCollector(collector)
        )
}
