/*
 * Passes a value on to the wrapped collector only when it is a TranslateCommentLegacy action;
 * anything else, null included, is dropped.
 */
package com.vallelix.feature.threads

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class ThreadInteractorTranslateCommentLegacyActionFilterCollector<T>(private val collector: FlowCollector<CommentThreadAction.TranslateCommentLegacy>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CommentThreadAction.TranslateCommentLegacy) {
            collector.emit(value)
        }
    }
}
