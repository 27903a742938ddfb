package com.vallelix.util.uiactions

import com.vallelix.feature.compose.composerbar.TextFormatItemType

/**
 * Represents the user action to apply a style property to a text element.
 */
public data class OnTextFormatItemClick(
    val type: TextFormatItemType,
    val isChecked: Boolean,
) : ComposerUiAction
