package com.vallelix.util.uiactions

/**
 * Represents the event where the text of an EditText changes.
 * This change could be reflected in the UI as a new CharSequence.
 *
 * @property sequence The new text (as a CharSequence)
 * @property start The start index of the text changed
 * @property before The length of the sequence from [start] before the changes occurred
 * @property count The number of characters from [start] that replaced the old text
 */
public data class OnTextChanged(
    val sequence: CharSequence,
    val start: Int,
    val before: Int,
    val count: Int,
) : ComposerUiAction
