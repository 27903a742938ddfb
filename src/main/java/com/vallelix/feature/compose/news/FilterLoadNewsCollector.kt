/*
 * Passes on to the downstream collector only ComposeNewsAction.LoadNews values and ignores every
 * other value.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

class FilterLoadNewsCollector<T>(private val downstream: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ComposeNewsAction.LoadNews) {
            downstream.emit(value)
        }
    }
}
