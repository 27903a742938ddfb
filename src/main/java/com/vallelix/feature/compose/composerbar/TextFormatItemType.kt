/*
 * Lists the five text formats the composer bar can toggle, each paired with its drawable icon. The
 * reducers iterate these entries in declaration order.
 */
package com.vallelix.feature.compose.composerbar

import androidx.annotation.DrawableRes
import nl.vallelix.libema.R

enum class TextFormatItemType(@param:DrawableRes val iconRes: Int) {
    BOLD(R.drawable.ic_text_format_bold),
    ITALIC(R.drawable.ic_text_format_italic),
    STRIKETHROUGH(R.drawable.ic_text_format_strikethrough),
    UNORDERED_LIST(R.drawable.ic_text_format_list),
    ORDERED_LIST(R.drawable.ic_text_format_numbered_list)
}
