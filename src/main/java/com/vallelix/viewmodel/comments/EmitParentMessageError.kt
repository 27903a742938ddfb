/*
 * Reports a parent message failure as Error alone, without LoadingFailed first.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentsListResult>.emitParentMessageError(throwable: Throwable) {
    emit(CommentsListResult.Error(throwable))
}
