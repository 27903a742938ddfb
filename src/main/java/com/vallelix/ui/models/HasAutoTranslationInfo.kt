package com.vallelix.ui.models

/**
 * Implemented by content that can show a translation instead of its original text.
 */
interface HasAutoTranslationInfo {

    /**
     * The original language code of the content.
     */
    val originalLanguage: String?

    /**
     * The language code of the translation.
     */
    val translationLanguage: String?

    /** Whether a content translation should be shown in the body or not. */
    val translationState: TranslationState
}
