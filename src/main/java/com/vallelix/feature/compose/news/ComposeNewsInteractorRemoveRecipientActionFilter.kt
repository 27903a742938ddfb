/*
 * Wraps an untyped upstream flow and, on each collection, subscribes to it through a collector
 * that lets only RemoveRecipient actions through.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [ComposeNewsAction.RemoveRecipient] actions of [upstream].
 */
class ComposeNewsInteractorRemoveRecipientActionFilter<out T : Any>(
    private val upstream: Flow<Any>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collect call gets its own filtering collector around the downstream one.
        upstream.collect(
            ComposeNewsInteractorRemoveRecipientActionFilterCollector(collector)
        )
    }
}
