/*
 * Two singleton states, ORIGINAL and TRANSLATED; as plain objects they compare by identity.
 */
package com.vallelix.ui.models

sealed class TranslationState {
    object ORIGINAL : TranslationState()
    object TRANSLATED : TranslationState()
}
