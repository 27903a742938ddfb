/*
 * Picks one icon form from an IconModel in priority order: unicode, then name, then url, otherwise
 * NoIcon. JvmName fixes the Java-facing class name.
 */
@file:JvmName("MoreMenuUiMappersKt")

package com.vallelix.ui.models.mappers

import com.vallelix.module.data.model.domain.IconModel
import com.vallelix.ui.models.MenuItemUiModel.MenuIcon

internal fun IconModel.toMenuIconUiModel(): MenuIcon {
    // Local copies let the null checks below smart-cast these values to String.
    val unicode = unicode
    val name = name
    val url = url
    return when {
        !unicode.isNullOrEmpty() -> MenuIcon.UnicodeIcon(unicode)
        !name.isNullOrEmpty() -> MenuIcon.FontAwesomeIcon(name)
        !url.isNullOrEmpty() -> MenuIcon.UrlIcon(url)
        else -> MenuIcon.NoIcon
    }
}
