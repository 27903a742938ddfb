/*
 * Turns comments on or off for a message, keeping the locally stored copy and the server in step.
 * Enabling waits for the server before writing locally, while disabling writes locally first and
 * then calls the server. On any failure the local copy is rewritten with the opposite value and
 * the error is rethrown. The separateCommentsAndReaction toggle decides whether reactability
 * follows the comment setting.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import kotlinx.coroutines.flow.first

class AllowCommentsForMessageUseCase(
    private val vallelixServiceCo: VallelixServiceCo,
    private val dbHandler: IDBHandler,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo
) {
    suspend fun execute(networkEid: String, messageEid: String, allowComments: Boolean) {
        // The message is read once, before any change; the revert path reads it again so it starts
        // from whatever was last written locally.
        val oldMessage = dbHandler.getMessage(messageEid)
        val featureToggles = featureToggleRepositoryCo.getCombinedTogglesFlow().first()
        try {
            if (allowComments) {
                // Enable comments on the server first
                vallelixServiceCo.setMessageCommentable(networkEid, messageEid, allowComments)

                // Make update locally
                updateMessage(oldMessage, allowComments, isSeparateCommentsReaction = featureToggles.separateCommentsAndReaction)
            } else {
                // Immediately make update locally
                updateMessage(oldMessage, allowComments, isSeparateCommentsReaction = featureToggles.separateCommentsAndReaction)

                // Then disable comments on the server
                vallelixServiceCo.setMessageCommentable(networkEid, messageEid, allowComments)
            }
        } catch (e: Throwable) {
            // Revert the local change
            updateMessage(dbHandler.getMessage(messageEid), !allowComments, isSeparateCommentsReaction = featureToggles.separateCommentsAndReaction)
            throw e
        }
    }

    private fun updateMessage(
        message: MessageResponse?,
        enableComments: Boolean,
        isSeparateCommentsReaction: Boolean
    ) {
        // No write happens when the stored flag already matches, e.g. enabling comments on a
        // message that is already commentable.
        if (message != null && enableComments == message.isCommentable) {
            return
        }
        val updatedEndUserMetadata = message?.endUserMetadata
            ?: MessageResponse.EndUserMetadata()
        // With the toggle off, isReactable mirrors the new comment setting; with it on, the stored
        // value is kept. When message is null, ?.copy yields null, so addMessage receives null.
        val updatedResponse = message?.copy(
            isCommentable = enableComments,
            isReactable = if (!isSeparateCommentsReaction) enableComments else message.isReactable,
            endUserMetadata = updatedEndUserMetadata.copy(
                permissions = updatedEndUserMetadata.addOrRemovePermission(
                    MessageModel.MessagePermission.COMMENT.permission,
                    enableComments
                )
            )
        )

        dbHandler.addMessage(
            updatedResponse
        )
    }
}
