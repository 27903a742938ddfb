/*
 * Passes on to the downstream collector only values that are
 * ComposeNewsAction.AllowCommentAndReactionChanged, and drops every other value without error.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

class FilterAllowCommentAndReactionChangedCollector<T>(private val downstream: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ComposeNewsAction.AllowCommentAndReactionChanged) {
            downstream.emit(value)
        }
    }
}
