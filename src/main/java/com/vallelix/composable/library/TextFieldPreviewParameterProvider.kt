/*
 * Feeds five text-field cases to the preview: Base and Outlined each with their defaults and with
 * a 255-character limit plus more minimum lines, and Title between them.
 */
package com.vallelix.composable.library

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class TextFieldPreviewParameterProvider : PreviewParameterProvider<TextFieldPreviewType> {
    override val values: Sequence<TextFieldPreviewType>
        get() = sequenceOf(
            TextFieldPreviewType.Base(),
            TextFieldPreviewType.Base(maxLength = 255, minLines = 5),
            TextFieldPreviewType.Title,
            TextFieldPreviewType.Outlined(),
            TextFieldPreviewType.Outlined(maxLength = 255, minLines = 10),
        )
}
