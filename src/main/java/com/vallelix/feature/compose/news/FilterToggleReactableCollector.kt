/*
 * Passes on to the downstream collector only ComposeNewsAction.ToggleReactable values, and drops
 * any other value.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

class FilterToggleReactableCollector<T>(private val downstream: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ComposeNewsAction.ToggleReactable) {
            downstream.emit(value)
        }
    }
}
