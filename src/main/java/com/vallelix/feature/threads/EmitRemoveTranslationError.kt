/*
 * Reports a translation removal failure by emitting Error, not LoadingFailed.
 */
package com.vallelix.feature.threads

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentThreadResult>.emitRemoveTranslationError(e: Throwable) =
    emit(CommentThreadResult.Error(e))
