package com.vallelix.composable.dropdownmenu

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Pairs a menu item icon's painter with an optional tint colour, which defaults to null.
 */
data class DropDownMenuItemIcon(val painter: Painter, val tint: Color? = null)
