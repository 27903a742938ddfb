/*
 * Supplies both reaction button styles, BUTTON then TEXT, so a parameterised Compose preview
 * renders once per style.
 */
package com.vallelix.composable.button.reaction

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class ButtonTypePreviewParameter : PreviewParameterProvider<ReactionButtonType> {

    override val values: Sequence<ReactionButtonType>
        get() = sequenceOf(ReactionButtonType.BUTTON, ReactionButtonType.TEXT)
}
