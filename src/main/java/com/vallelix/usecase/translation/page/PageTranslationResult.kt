/*
 * Carries a page's title and body with its translation state, languages and flags for automatic or
 * instant manual translation.
 */
package com.vallelix.usecase.translation.page

import com.vallelix.ui.models.TranslationState

data class PageTranslationResult(
    val title: String?,
    val body: String?,
    val translationState: TranslationState,
    val shouldApplyAutoTranslation: Boolean,
    val originalLanguage: String?,
    val translationLanguage: String?,
    val triggerInstantManualTranslation: Boolean,
)
