/*
 * Holds one top-bar filter: an icon, optional label and accessibility text, a selection flag, a
 * click callback, and optional dropdown content composed in a column.
 */
package com.vallelix.composable.topbarfilters

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

data class TopBarFilterUiModel(
    val id: String,
    val icon: Painter,
    val label: String? = null,
    val isSelected: Boolean = false,
    val onClick: () -> Unit,
    val contentDescription: String? = null,
    val dropdownContent: (@Composable ColumnScope.() -> Unit)? = null,
)
