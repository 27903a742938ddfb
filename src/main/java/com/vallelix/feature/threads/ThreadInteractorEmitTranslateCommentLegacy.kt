/*
 * Forwards every value from translateCommentLegacy into the shared collector in order, suspending
 * the caller until that flow completes.
 */
package com.vallelix.feature.threads

import com.vallelix.feature.threads.CommentThreadAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun ThreadInteractor.emitTranslateCommentLegacy(
    collector: FlowCollector<Any?>,
    legacy: CommentThreadAction.TranslateCommentLegacy
) {
    collector.emitAll(translateCommentLegacy(legacy))
}
