/*
 * Immutable snapshot of the composer bar: formatter visibility, per-format check flags and whether
 * media buttons are enabled.
 */
package com.vallelix.feature.compose.composerbar

data class ComposerBarState(
    val isTextFormatActive: Boolean = false,
    val textFormatCheckState: Map<TextFormatItemType, Boolean> = emptyMap(),

    val isImageButtonsEnabled: Boolean = false,
    val isVideoButtonEnabled: Boolean = false
)
