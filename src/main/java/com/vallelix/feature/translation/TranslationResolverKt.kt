/*
 * Defines logical negation on TranslationState, flipping translated and original; !ORIGINAL yields
 * TRANSLATED.
 */
package com.vallelix.feature.translation

import com.vallelix.ui.models.TranslationState

operator fun TranslationState.not(): TranslationState = when (this) {
    TranslationState.TRANSLATED -> TranslationState.ORIGINAL
    TranslationState.ORIGINAL -> TranslationState.TRANSLATED
}
