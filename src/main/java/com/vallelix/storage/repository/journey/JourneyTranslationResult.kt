/*
 * Describes one eid's translation result: a nullable state, a nullable translation model, and a
 * check for whether a translation exists.
 */
package com.vallelix.storage.repository.journey

import com.vallelix.module.data.model.domain.JourneyTranslationModel
import com.vallelix.ui.models.TranslationState

interface JourneyTranslationResult {
    val eid: String
    val state: TranslationState?
    val translation: JourneyTranslationModel?
    fun isTranslationExist(): Boolean
}
