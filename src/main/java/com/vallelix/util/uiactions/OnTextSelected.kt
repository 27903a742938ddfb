package com.vallelix.util.uiactions

/**
 * Represents the event where a section of text has been selected
 * in an EditText.
 */
public data object OnTextSelected : ComposerUiAction
