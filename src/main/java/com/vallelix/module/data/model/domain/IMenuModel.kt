package com.vallelix.module.data.model.domain

import java.net.URI

/**
 * An entry of the more menu. Menu items from the server carry a uri, title, icon and entry type
 * and get their view id when mapped; the legacy entries carry only their view id.
 */
interface IMenuModel {
    val uiId: Int get() = 0
    val uri: URI? get() = null
    val title: String? get() = null
    val icon: Any? get() = null
    val menuEntryType: MenuItemEntryType get() = MenuItemEntryType.UNKNOWN
}
