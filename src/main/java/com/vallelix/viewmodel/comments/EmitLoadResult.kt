/*
 * Fetches one page of comments, or of replies to a comment when a parent comment id is present, at
 * the given offset. It emits LoadingFinished with the use case result, then sets the shared start
 * flag.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.usecase.GetCommentRepliesUseCase
import com.vallelix.usecase.GetCommentsUseCase

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentsListResult>.emitLoadResult(
    action: CommentsListAction.LoadData,
    interactor: CommentsListInteractor,
    startReceived: Ref.BooleanRef,
) {
    // A non-null parentCommentEid selects the replies use case.
    val more = if (action.parentCommentEid != null) {
        interactor.getCommentRepliesUseCase.execute(
            interactor.getNetworkEid(),
            action.parentEid,
            action.parentCommentEid,
            action.offset
        )
    } else {
        interactor.getCommentsUseCase.execute(
            interactor.getNetworkEid(),
            action.parentEid,
            action.offset
        )
    }
    emit(CommentsListResult.LoadingFinished(more))
    // Set after the emission, so emitLoadingStarted, which reads the same ref, skips
    // LoadingStarted on later calls.
    startReceived.element = true
}
