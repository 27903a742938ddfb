/*
 * Passes on to the downstream collector only ComposeNewsAction.IsAcknowledgeableChanged values;
 * the upstream emitter waits until downstream emit returns.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

class FilterIsAcknowledgeableChangedCollector<T>(private val downstream: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ComposeNewsAction.IsAcknowledgeableChanged) {
            downstream.emit(value)
        }
    }
}
