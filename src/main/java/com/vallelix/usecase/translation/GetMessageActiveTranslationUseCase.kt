/*
 * Turns the stored translations of one message into a stream that emits the translation model only
 * while its state is TRANSLATED, and null otherwise.
 */
package com.vallelix.usecase.translation

import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.ui.models.TranslationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetMessageActiveTranslationUseCase(private val messageTranslationRepository: MessageTranslationRepository) {

    fun execute(messageEid: String): Flow<TranslationModel?> =
        messageTranslationRepository.getTranslationsByEidFlowNew(messageEid).map {
            // Any other state, or a null result from toNullable, maps to null.
            it.toNullable()?.takeIf { it.second == TranslationState.TRANSLATED }?.first
        }
}
