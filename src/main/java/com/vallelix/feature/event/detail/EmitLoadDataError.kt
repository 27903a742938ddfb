/*
 * Reports a failed load by emitting three results in a fixed order: loading finished, loading
 * failed, then the error with the throwable.
 */
package com.vallelix.feature.event.detail

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult

import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.FlowCollector

 suspend fun FlowCollector<Result>.emitLoadDataError(e: Throwable) {
    emit(EventItemResult.LoadingFinished)
    emit(EventItemResult.LoadingFailed)
    emit(MessageDetailResult.Error(e))
}
