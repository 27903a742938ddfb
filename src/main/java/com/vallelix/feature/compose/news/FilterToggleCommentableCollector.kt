/*
 * Passes on to the downstream collector only ComposeNewsAction.ToggleCommentable values; a null
 * value fails the type check and is dropped.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

class FilterToggleCommentableCollector<T>(private val downstream: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ComposeNewsAction.ToggleCommentable) {
            downstream.emit(value)
        }
    }
}
