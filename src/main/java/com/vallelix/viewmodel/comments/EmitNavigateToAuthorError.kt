/*
 * Emits the given failure wrapped in CommentsListResult.Error to this collector.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentsListResult>.emitNavigateToAuthorError(e: Throwable) =
    emit(CommentsListResult.Error(e))
