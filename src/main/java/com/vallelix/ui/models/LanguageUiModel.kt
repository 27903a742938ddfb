/*
 * Pairs a language code with the label shown to users.
 */
package com.vallelix.ui.models

data class LanguageUiModel(
    val code: String,
    val humanReadableLabel: String,
)
