/*
 * Drops every upstream value that is not a RemoveRecipient action and forwards the rest,
 * unchanged, to the wrapped collector.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters upstream for instances of [ComposeNewsAction.RemoveRecipient].
 */
class ComposeNewsInteractorRemoveRecipientActionFilterCollector<in T : Any>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        if (value is ComposeNewsAction.RemoveRecipient) {
            // The cast is unchecked, so T must accept RemoveRecipient values.
            collector.emit(value as T)
        }
    }
}
