/*
 * Exposes only the TranslateCommentLegacy actions of an upstream thread-action flow, keeping their
 * order and skipping all others.
 */
package com.vallelix.feature.threads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class ThreadInteractorTranslateCommentLegacyActionFilter(private val flow: Flow<CommentThreadAction>) : Flow<CommentThreadAction.TranslateCommentLegacy> {
    override suspend fun collect(collector: FlowCollector<CommentThreadAction.TranslateCommentLegacy>) {
        // Each collect runs the upstream anew, routing every action through a type-checking
        // collector.
        flow.collect(ThreadInteractorTranslateCommentLegacyActionFilterCollector(collector))
    }
}
