/*
 * Stores the first translation of each message, taken either from server message responses or from
 * auto translations already attached to models, in the message translation repository. Nothing is
 * stored unless the active profile user has auto translation switched on. Every path runs that
 * check first, builds or picks out a TranslationModel, and passes it to save. Save keeps any state
 * already stored for that message eid, or uses TRANSLATED. executeBlocking runs the single-message
 * path inside runBlocking for callers outside coroutines.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.HasAutoTranslationModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.ui.models.TranslationState
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

class SaveMessageAutoTranslationUseCase(
    private val messageTranslationRepository: MessageTranslationRepository,
    private val dbHandler: IDBHandler,
) {
    /**
     * Blocks the calling thread until execute has finished both the repository read and the write.
     */
    fun executeBlocking(message: MessageResponse) {
        runBlocking { execute(message) }
    }

    //  Saves the auto translations already attached to the given models
    suspend fun executeModels(messages: List<HasAutoTranslationModel>) {
        if (!isAutoTranslationsEnabled()) return

        // Models with a null autoTranslation are skipped, and an empty list saves nothing.
        messages.mapNotNull {
            it.autoTranslation
        }.forEach { translationModel ->
            save(translationModel)
        }
    }

    suspend fun execute(messages: List<MessageResponse>) {
        if (!isAutoTranslationsEnabled()) return

        // Only the first translation of each response is used, and responses with null or empty
        // translations add nothing. contentHash is the hash code of lastEdited as a string, or "0"
        // when lastEdited is null.
        buildList {
            messages.forEach { messageResponse ->
                messageResponse.translations
                    ?.firstOrNull()
                    ?.let { translationResponse ->
                        translationResponse.toModel(
                            messageEid = messageResponse.eid,
                            originalLanguage = messageResponse.language,
                            contentHash = (messageResponse.lastEdited?.hashCode() ?: 0).toString(),
                        )
                    }
                    ?.let { add(it) }
            }
        }.forEach { translationModel ->
            save(translationModel)
        }
    }

    /**
     * Single-message form of the list overload, with the same first-translation and contentHash
     * rules.
     */
    suspend fun execute(message: MessageResponse) {
        if (!isAutoTranslationsEnabled()) return

        message.translations
            ?.firstOrNull()
            ?.let { translationResponse ->
                translationResponse.toModel(
                    messageEid = message.eid,
                    originalLanguage = message.language,
                    contentHash = (message.lastEdited?.hashCode() ?: 0).toString(),
                )
            }
            ?.let { translationModel ->
                save(translationModel)
            }
    }

    private suspend fun save(translationModel: TranslationModel) {
        // Reads one emission of the stored-translation flow and reuses the second value of its
        // pair, so a stored state is carried over. If the emission, its toNullable value or that
        // state is missing, TRANSLATED is used.
        val translationState =
            messageTranslationRepository.getTranslationsByEidFlowNew(translationModel.messageEid).firstOrNull()
                ?.toNullable()
                ?.second
                ?: TranslationState.TRANSLATED

        messageTranslationRepository.save(
            messageEid = translationModel.messageEid,
            translationModel = translationModel,
            state = translationState,
        )
    }

    /**
     * False when there is no active profile user or when their autoTranslation is null or false.
     */
    private fun isAutoTranslationsEnabled() = dbHandler.getActiveProfileUser()?.autoTranslation == true
}
