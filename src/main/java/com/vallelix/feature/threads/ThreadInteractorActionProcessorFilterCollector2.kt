/*
 * Forwards each emitted value to the wrapped collector only if it is a LoadData action; others are
 * dropped, null included.
 */
package com.vallelix.feature.threads

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class ThreadInteractorActionProcessorFilterCollector2<T>(private val collector: FlowCollector<CommentThreadAction.LoadData>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CommentThreadAction.LoadData) {
            collector.emit(value)
        }
    }
}
