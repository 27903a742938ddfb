package com.vallelix.util.ui.compose

/**
 * Models the text changes captured by [TextWatcher.onTextChanged].
 */
data class TextFieldValueChanges(
    /**
     * The text of this EditText after the change has occurred.
     */
    val sequence: CharSequence,

    /**
     * The index of the start of the range where the text has been replaced.
     */
    val start: Int,

    /**
     * The number of characters that have been replaced.
     */
    val before: Int,

    /**
     * The quantity of new characters.
     */
    val count: Int
)
