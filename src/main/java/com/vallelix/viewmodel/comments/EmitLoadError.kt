/*
 * Reports a failed load by emitting LoadingFailed first, then Error with the throwable.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentsListResult>.emitLoadError(throwable: Throwable) {
    emit(CommentsListResult.LoadingFailed)
    emit(CommentsListResult.Error(throwable))
}
