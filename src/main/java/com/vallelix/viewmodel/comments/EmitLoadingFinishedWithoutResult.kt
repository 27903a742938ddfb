/*
 * Ends loading without a fetch, emitting LoadingFinished with false.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentsListResult>.emitLoadingFinishedWithoutResult() {
    emit(CommentsListResult.LoadingFinished(false))
}
