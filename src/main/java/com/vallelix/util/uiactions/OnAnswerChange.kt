/*
 * Carries the new text for the answer at the given index, so both values are needed to apply it.
 */
package com.vallelix.util.uiactions

data class OnAnswerChange(
    val index: Int,
    val text: String
) : ComposerUiAction
