/*
 * Builds a cold flow that reports loading around one message fetch, then marks that message read
 * as an event.
 */
package com.vallelix.feature.event.detail

import com.vallelix.extensions.toTypedFlow
import com.vallelix.module.data.model.domain.MessageModel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

fun EventInteractor.loadDataFlow(changeAction: EventItemAction.LoadData) = flow {
    emit(EventItemResult.LoadingStarted(isRefreshing = changeAction.isRefreshing))

    // If this throws, LoadingFinished is skipped and the exception ends the flow.
    loadMessageUseCase.executeCo(networkEid, changeAction.messageEid, changeAction.audienceSize)

    emit(EventItemResult.LoadingFinished)
    // catch drops any failure while marking read, so the flow then ends without error.
    emitAll(
        markMessageReadUseCase.executeCo(networkEid, changeAction.messageEid, MessageModel.Type.EVENT)
            .catch { }
            .toTypedFlow()
    )
}
