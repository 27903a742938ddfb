package com.vallelix.util.uiactions

/**
 * Represents the event after the text of an EditText has changed.
 *
 * @property text The text after the change
 */
public data class AfterTextChanged(
    val text: CharSequence,
) : ComposerUiAction
