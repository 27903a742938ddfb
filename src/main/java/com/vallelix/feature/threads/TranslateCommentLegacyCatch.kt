package com.vallelix.feature.threads

import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch handler: emits [CommentThreadResult.Error] for the caught throwable.
 */
internal suspend fun FlowCollector<CommentThreadResult?>.translateCommentLegacyCatch(e: Throwable) {
    // Turns the failure into a normal emission, so the stream completes instead of rethrowing.
    emit(CommentThreadResult.Error(e))
}
