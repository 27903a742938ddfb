/*
 * Passes a value on to the wrapped collector only when it is an EditComment action; anything else,
 * null included, is dropped.
 */
package com.vallelix.feature.threads

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class ThreadInteractorEditCommentActionFilterCollector<T>(private val collector: FlowCollector<CommentThreadAction.EditComment>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CommentThreadAction.EditComment) {
            collector.emit(value)
        }
    }
}
