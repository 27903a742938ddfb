/*
 * Asks to remove the answer at the given index, the same index used by OnAnswerChange.
 */
package com.vallelix.util.uiactions

data class OnRemoveAnswer(
    val index: Int
) : ComposerUiAction
