package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [ComposeNewsAction.OnBackClick] values of the upstream flow.
 */
class OnBackClickFilter<T>(private val upstream: Flow<T>) : Flow<T> {
    /**
     * Emits run in the upstream's coroutine, so no dispatcher change happens here.
     */
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect(
            OnBackClickFilterCollector(collector)
        )
}
