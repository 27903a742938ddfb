/*
 * Wraps a callback-based load of recipient groups as either an RxJava Observable or a coroutine
 * Flow. The load starts when the stream is subscribed or collected. On success the helper's full
 * group list for the message type is emitted, and a load error becomes the stream's error.
 */
package com.vallelix.usecase

import com.vallelix.controller.recipient.RecipientsHelper
import com.vallelix.module.data.model.api.response.RecipientGroupResponse
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.util.tryOnNext
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class InitRecipientGroupsUseCase constructor(
    private val recipientsHelper: RecipientsHelper
) {

    fun execute(networkEid: String, messageType: MessageModel.Type): Observable<List<RecipientGroupResponse>> {
        return Observable.create { emitter ->

            val onSuccess: () -> Unit = {
                val allGroups = recipientsHelper.getAllGroups(messageType)
                emitter.tryOnNext(allGroups)
            }

            val onError: (Throwable) -> Unit = {
                emitter.tryOnError(it)
            }

            recipientsHelper.loadRecipientGroups(
                networkEid, messageType, onSuccess, onError,
            )
        }
    }

    fun executeCo(networkEid: String, messageType: MessageModel.Type): Flow<List<RecipientGroupResponse>> {
        return callbackFlow {
            val onSuccess: () -> Unit = {
                val allGroups = recipientsHelper.getAllGroups(messageType)
                trySend(allGroups)
                close()
            }

            val onError: (Throwable) -> Unit = {
                close(it)
            }

            recipientsHelper.loadRecipientGroups(
                networkEid, messageType, onSuccess, onError,
            )

            // Suspends until onSuccess or onError closes the channel; without it the callbackFlow
            // block would end before a callback runs and the flow would fail.
            awaitClose()
        }
    }
}
