/*
 * Empties both translation caches, message translations first and journey translations second, as
 * plain calls with no result or error handling.
 */
package com.vallelix.usecase

import com.vallelix.storage.repository.journey.JourneyTranslationRepository
import com.vallelix.storage.repository.message.MessageTranslationRepository

class ClearTranslationCacheUseCase(
    private val messageTranslationRepository: MessageTranslationRepository,
    private val journeyTranslationRepository: JourneyTranslationRepository
) {
    fun executeCo() {
        messageTranslationRepository.clearAll()
        journeyTranslationRepository.clearAll()
    }
}
