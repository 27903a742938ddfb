/*
 * Drops every upstream value except LoadDefaultRecipient actions, which pass unchanged to the
 * wrapped collector.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

class LoadDefaultRecipientFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ComposeNewsAction.LoadDefaultRecipient) {
            collector.emit(value)
        }
    }
}
