/*
 * Selects which text field a preview shows. Base and Outlined default to an Int.MAX_VALUE length
 * limit and 3 minimum lines.
 */
package com.vallelix.composable.library

internal sealed class TextFieldPreviewType {
    data class Base(
        val maxLength: Int = Int.MAX_VALUE,
        val minLines: Int = 3,
    ) : TextFieldPreviewType()

    data object Title : TextFieldPreviewType()

    data class Outlined(
        val maxLength: Int = Int.MAX_VALUE,
        val minLines: Int = 3,
    ) : TextFieldPreviewType()
}
