/*
 * Fetches a message translation from the translation service and stores it in the translation
 * repository, tagged with a hash of the stored message's edit date. In redesign mode, a cached
 * translation whose hash still matches is reused: the code only marks its state translated.
 * Otherwise, and always outside redesign mode, the translation is fetched, mapped into a
 * TranslationModel and saved.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.TranslationService
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.AnswerTranslationModel
import com.vallelix.module.data.model.domain.EditableModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.ui.models.TranslationState
import kotlinx.coroutines.flow.firstOrNull

class TranslateMessageUseCase(
    private val translationService: TranslationService,
    private val messageTranslationRepository: MessageTranslationRepository,
    private val messageRepository: MessageRepository
) {

    /**
     * Reads the locally stored message before any network call so the hash reflects the message as
     * stored; parentEid and parentCommentEid are only copied into the saved model.
     */
    suspend fun execute(
        networkEid: String,
        messageEid: String,
        parentEid: String? = null,
        parentCommentEid: String? = null,
        isRedesign: Boolean = true
    ) {
        val messageModel = messageRepository.getMessageByEidFlow(messageEid).firstOrNull()?.toNullable()
        // If the message is missing, is not an EditableModel or has a null editedDate, the safe
        // call yields null and Kotlin's null hashCode() is 0, so the hash is the string "0".
        val originalContentHash = (messageModel as? EditableModel)?.editedDate.hashCode().toString()

        // Without the redesign the cached translation is not checked and the translation is always fetched.
        if (!isRedesign) {
            val translationResponse = translationService.getTranslation(
                networkEid = networkEid,
                messageEid = messageEid
            )
            // The model's messageEid comes from the response eid, while the repository key is the
            // requested messageEid; a null body becomes an empty string and null answers become an
            // empty list.
            val translationModel = TranslationModel(
                messageEid = translationResponse.eid,
                body = translationResponse.translation.body.orEmpty(),
                title = translationResponse.translation.title,
                parentEid = parentEid,
                parentCommentEid = parentCommentEid,
                answers = translationResponse.translation.answers?.map {
                    AnswerTranslationModel(
                        apiId = it.eid,
                        answer = it.answer,
                    )
                }.orEmpty(),
                mentions = MessageResponse.Mention.toDomain(translationResponse.translation.mentions),
                contentHash = originalContentHash
            )
            // Saved without an explicit state, unlike the redesign path below, which passes
            // TRANSLATED.
            messageTranslationRepository.save(
                messageEid = messageEid,
                translationModel = translationModel
            )
            return
        }

        // Only the first component of the cached value is used for the hash comparison.
        val cachedTranslation = messageTranslationRepository.getTranslationsByEidFlowNew(messageEid).firstOrNull()?.toNullable()
        if (shouldInvalidateCache(cachedTranslation?.first, originalContentHash).not()) {
            // On a cache hit no network call is made; only the stored state is set to TRANSLATED.
            messageTranslationRepository.updateState(messageEid, TranslationState.TRANSLATED)
            return
        }

        val translationResponse = translationService.getTranslation(
            networkEid = networkEid,
            messageEid = messageEid
        )
        val translationModel = TranslationModel(
            messageEid = translationResponse.eid,
            body = translationResponse.translation.body.orEmpty(),
            title = translationResponse.translation.title,
            parentEid = parentEid,
            parentCommentEid = parentCommentEid,
            answers = translationResponse.translation.answers?.map {
                AnswerTranslationModel(
                    apiId = it.eid,
                    answer = it.answer,
                )
            }.orEmpty(),
            mentions = MessageResponse.Mention.toDomain(translationResponse.translation.mentions),
            contentHash = originalContentHash
        )
        messageTranslationRepository.save(
            messageEid = messageEid,
            translationModel = translationModel,
            state = TranslationState.TRANSLATED
        )
    }

    /**
     * Returns true when nothing is cached or the hashes differ. A cached "0" against a current "0"
     * keeps the cache, while a changed editedDate forces a refetch.
     */
    private fun shouldInvalidateCache(cachedTranslation: TranslationModel?, originalContentHash: String): Boolean {
        return cachedTranslation == null || cachedTranslation.contentHash != originalContentHash
    }
}
