/*
 * Lists the button variants for a parameterized button preview. Primary and secondary buttons
 * appear with and without an icon at sizes XS, SM and MD, followed by four tertiary entries.
 */
package com.vallelix.composable.library

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.vallelix.composable.button.ButtonSize

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class ButtonPreviewParameterProvider : PreviewParameterProvider<ButtonPreviewType> {
    /**
     * A new sequence is built on each read. It has 16 entries in all: 4 variants times 3 sizes
     * gives 12, plus TertiaryDefault with every combination of its two boolean arguments.
     */
    override val values: Sequence<ButtonPreviewType>
        get() = sequenceOf(
            ButtonPreviewType.PrimaryDefault(ButtonSize.XS),
            ButtonPreviewType.PrimaryDefault(ButtonSize.SM),
            ButtonPreviewType.PrimaryDefault(ButtonSize.MD),
            ButtonPreviewType.PrimaryWithIcon(ButtonSize.XS),
            ButtonPreviewType.PrimaryWithIcon(ButtonSize.SM),
            ButtonPreviewType.PrimaryWithIcon(ButtonSize.MD),
            ButtonPreviewType.SecondaryDefault(ButtonSize.XS),
            ButtonPreviewType.SecondaryDefault(ButtonSize.SM),
            ButtonPreviewType.SecondaryDefault(ButtonSize.MD),
            ButtonPreviewType.SecondaryWithIcon(ButtonSize.XS),
            ButtonPreviewType.SecondaryWithIcon(ButtonSize.SM),
            ButtonPreviewType.SecondaryWithIcon(ButtonSize.MD),
            ButtonPreviewType.TertiaryDefault(false, false),
            ButtonPreviewType.TertiaryDefault(true, false),
            ButtonPreviewType.TertiaryDefault(false, true),
            ButtonPreviewType.TertiaryDefault(true, true),
        )
}
