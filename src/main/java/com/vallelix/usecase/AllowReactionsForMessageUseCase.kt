/*
 * Changes whether a message accepts reactions, updating both the server and the locally stored
 * message. The order of the two writes depends on the direction, and any failure rewrites the
 * stored message to the opposite state before rethrowing.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.IDBHandler

class AllowReactionsForMessageUseCase(
    private val vallelixServiceCo: VallelixServiceCo,
    private val dbHandler: IDBHandler
) {

    /**
     * Allow or disallow reactions to be given on a message. This updates the message
     * permissions and its reactable flag; the local change is reverted when the request fails.
     */
    suspend fun execute(networkEid: String, messageEid: String, allowReactions: Boolean) {
        // The cached message is read once and reused for both updates inside the try block.
        val messageResponse = dbHandler.getMessage(messageEid)
        try {
            if (allowReactions) {
                // When allowing, the server is updated first, so the local copy only turns
                // reactable once the request succeeds.
                vallelixServiceCo.setMessageReactable(networkEid, messageEid, true)
                updateMessage(messageResponse, allowReactions = true)
            } else {
                // When disallowing, the local copy changes first, so reactions are hidden before
                // the server confirms.
                updateMessage(messageResponse, allowReactions = false)
                vallelixServiceCo.setMessageReactable(networkEid, messageEid, false)
            }
        } catch (throwable: Throwable) {
            // Re-reads the stored message, because the local update may already have run, and sets
            // it to the state opposite the requested one.
            updateMessage(dbHandler.getMessage(messageEid), allowReactions = !allowReactions)
            throw throwable
        }
    }

    private fun updateMessage(messageResponse: MessageResponse?, allowReactions: Boolean) {
        // Skips the write when the stored flag already matches, for example a failed allow whose
        // local copy is still unreactable.
        if (messageResponse == null || messageResponse.isReactable != allowReactions) {
            val endUserMetadata = messageResponse?.endUserMetadata ?: MessageResponse.EndUserMetadata()
            // Sets the reactable flag and adds or removes the LIKE permission in the same copy, so
            // both always agree.
            val updatedMessageModel = messageResponse?.copy(
                isReactable = allowReactions,
                endUserMetadata = endUserMetadata.copy(
                    permissions = endUserMetadata.addOrRemovePermission(MessageModel.MessagePermission.LIKE.permission, allowReactions)
                )
            )
            dbHandler.addMessage(updatedMessageModel)
        }
    }
}
