/*
 * Models menu entries as a closed hierarchy. Each variant carries a numeric UI id, a title, an
 * icon and an entry type, and the variants differ in what they hold for opening: a navigation
 * target, an app entry, a URI, or nothing extra. A sealed interface groups the URI-bearing
 * variants so callers can handle them together.
 */
package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.AppEntry
import com.vallelix.module.data.model.domain.MenuItemEntryType
import com.vallelix.ui.navigation.NavigateTo
import java.net.URI

/**
 * Properties are open so each data subclass can redeclare them as its own constructor parameters
 * and forward them here. Equality and copy therefore come from the subclass fields.
 */
sealed class MenuItemUiModel(
    open val uiId: Int,
    open val title: String,
    open val icon: MenuIcon,
    open val menuEntryType: MenuItemEntryType,
) {

    data class LegacyFeatureEntry(
        override val title: String,
        override val icon: MenuIcon,
        override val uiId: Int,
        override val menuEntryType: MenuItemEntryType = MenuItemEntryType.UNKNOWN,
    ) : MenuItemUiModel(uiId, title, icon, menuEntryType)

    /**
     * The defaulted menuEntryType sits before uiId and navigateTo, so a caller that omits it must
     * pass the later arguments by name.
     */
    data class InternalDestinationEntry(
        override val title: String,
        override val icon: MenuIcon,
        override val menuEntryType: MenuItemEntryType = MenuItemEntryType.UNKNOWN,
        override val uiId: Int,
        val navigateTo: NavigateTo,
    ) : MenuItemUiModel(uiId, title, icon, menuEntryType)

    data class LegacyExternalAppEntry(
        override val title: String,
        override val icon: MenuIcon,
        override val uiId: Int,
        val appEntry: AppEntry,
        override val menuEntryType: MenuItemEntryType = MenuItemEntryType.UNKNOWN,
    ) : MenuItemUiModel(uiId, title, icon, menuEntryType)

    /**
     * Being sealed, a when over this interface is exhaustive with the two URI variants below.
     */
    sealed interface MenuItemWithUri {
        val uri: URI
    }

    data class MenuItemEntry(
        override val uri: URI,
        override val title: String,
        override val icon: MenuIcon,
        override val menuEntryType: MenuItemEntryType = MenuItemEntryType.UNKNOWN,
        override val uiId: Int,
    ) : MenuItemUiModel(uiId, title, icon, menuEntryType), MenuItemWithUri

    data class MenuItemAppEntry(
        val appEid: String,
        override val uri: URI,
        override val title: String,
        override val icon: MenuIcon,
        override val menuEntryType: MenuItemEntryType = MenuItemEntryType.UNKNOWN,
        override val uiId: Int,
        val isDynamic: Boolean = false,
    ) : MenuItemUiModel(uiId, title, icon, menuEntryType), MenuItemWithUri

    /**
     * NoIcon stands for the absence of an icon, so icon is never null.
     */
    sealed class MenuIcon {
        data object NoIcon : MenuIcon()

        data class UrlIcon(
            val url: String,
        ) : MenuIcon()

        data class ResourceIcon(
            val resourceId: Int,
        ) : MenuIcon()

        data class FontAwesomeIcon(
            val name: String,
        ) : MenuIcon()

        data class UnicodeIcon(
            val unicode: String,
        ) : MenuIcon()
    }
}
