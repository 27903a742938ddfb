/*
 * Emits the given translation-removal failure wrapped in CommentsListResult.Error.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentsListResult>.emitRemoveTranslationError(e: Throwable) =
    emit(CommentsListResult.Error(e))
