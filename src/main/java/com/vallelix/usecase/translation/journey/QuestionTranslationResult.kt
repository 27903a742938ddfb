/*
 * Bundles a question's title, description and choice text pairs with its translation state, both
 * languages, the auto-translation flag and an instant manual-translation trigger.
 */
package com.vallelix.usecase.translation.journey

import com.vallelix.ui.models.TranslationState

data class QuestionTranslationResult(
    val title: String?,
    val description: String?,
    val choiceTexts: List<Pair<String?, String?>>,
    val translationState: TranslationState,
    val shouldApplyAutoTranslation: Boolean,
    val originalLanguage: String?,
    val translationLanguage: String?,
    val triggerInstantManualTranslation: Boolean
)
