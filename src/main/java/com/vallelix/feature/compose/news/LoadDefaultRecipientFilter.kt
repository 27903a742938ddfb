package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [ComposeNewsAction.LoadDefaultRecipient] values of the upstream flow.
 */
class LoadDefaultRecipientFilter<T>(private val upstream: Flow<T>) : Flow<T> {
    /**
     * Collection ends when the upstream ends; an upstream error reaches the caller unchanged.
     */
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect(
            LoadDefaultRecipientFilterCollector(collector)
        )
}
