package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [ComposeNewsAction.ToggleScheduledPublication] values of the upstream flow.
 */
class ToggleScheduledPublicationFilter<T>(private val upstream: Flow<T>) : Flow<T> {
    /**
     * The type parameter stays T, so collectors still receive values typed as T, not as the
     * action.
     */
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect(
            ToggleScheduledPublicationFilterCollector(collector)
        )
}
