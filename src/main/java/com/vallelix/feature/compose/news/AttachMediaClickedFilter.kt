package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [ComposeNewsAction.AttachMediaClicked] values of the upstream flow.
 */
class AttachMediaClickedFilter<T>(private val upstream: Flow<T>) : Flow<T> {
    /**
     * Each collect call wraps the given collector anew, so every collector runs the upstream flow
     * again from its start.
     */
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect(
            AttachMediaClickedFilterCollector(collector)
        )
}
