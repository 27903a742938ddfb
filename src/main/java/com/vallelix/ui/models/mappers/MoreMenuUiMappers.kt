/*
 * Turns domain menu models into UI menu entries for a more-menu, keyed by an integer UI id.
 * mapToUiModel branches on each item's runtime type. Legacy external apps and legacy features keep
 * the uiId they already carry. MenuItemModel items get a newly generated id that is used as both
 * the map key and the entry's uiId. Legacy features get a localized title from stringProvider and
 * a drawable icon chosen by their type. Any other IMenuModel kind is dropped.
 */
package com.vallelix.ui.models.mappers

import com.vallelix.model.domain.LegacyFeatureMenuModel
import com.vallelix.model.domain.LegacyMainMenuAppEntry
import com.vallelix.module.data.model.domain.IMenuModel
import com.vallelix.module.data.model.domain.MenuItemModel
import com.vallelix.storage.repository.menu.MenuRepository.MenuItems
import com.vallelix.ui.models.MenuItemUiModel
import com.vallelix.ui.models.MenuItemUiModel.InternalDestinationEntry
import com.vallelix.ui.models.MenuItemUiModel.LegacyExternalAppEntry
import com.vallelix.ui.models.MenuItemUiModel.LegacyFeatureEntry
import com.vallelix.ui.models.MenuItemUiModel.MenuIcon
import com.vallelix.ui.models.MenuItemUiModel.MenuItemAppEntry
import com.vallelix.ui.models.MenuItemUiModel.MenuItemEntry
import com.vallelix.ui.navigation.toNavigation
import com.vallelix.usecase.StringProvider
import com.vallelix.util.UiUtils
import nl.vallelix.libema.R

class MoreMenuUiMappers(private val stringProvider: StringProvider) {
    /**
     * toMap keeps the list's order, and on a duplicate key the later pair wins, so two models with
     * the same uiId leave one entry. An empty list gives an empty map.
     */
    fun mapToUiModel(menuList: List<IMenuModel>): Map<Int, MenuItemUiModel> {
        return menuList.mapNotNull { menuItem ->
            when (menuItem) {
                is LegacyMainMenuAppEntry -> menuItem.uiId to toLegacyExternalAppEntry(menuItem)
                is LegacyFeatureMenuModel -> menuItem.uiId to toLegacyFeatureEntry(menuItem)
                is MenuItemModel -> {
                    // The id comes from UiUtils.generateViewId and not from the model. It is
                    // fetched once, before the inner when, so the key and the entry's uiId are the
                    // same value.
                    val uiId = UiUtils.generateViewId()
                    // Only App carries an eid and an isDynamic flag. InternalDestination has no
                    // uri and gets its target from urlType.toNavigation(). Every other
                    // MenuItemModel becomes a plain MenuItemEntry holding the uri.
                    when (menuItem) {
                        is MenuItemModel.App -> uiId to MenuItemAppEntry(
                            appEid = menuItem.eid,
                            uri = menuItem.uri,
                            title = menuItem.title,
                            icon = menuItem.icon.toMenuIconUiModel(),
                            menuEntryType = menuItem.menuEntryType,
                            uiId = uiId,
                            isDynamic = menuItem.isDynamic,
                        )

                        is MenuItemModel.InternalDestination -> uiId to InternalDestinationEntry(
                            title = menuItem.title,
                            icon = menuItem.icon.toMenuIconUiModel(),
                            menuEntryType = menuItem.menuEntryType,
                            uiId = uiId,
                            navigateTo = menuItem.urlType.toNavigation(),
                        )

                        else -> uiId to MenuItemEntry(
                            uri = menuItem.uri,
                            title = menuItem.title,
                            icon = menuItem.icon.toMenuIconUiModel(),
                            menuEntryType = menuItem.menuEntryType,
                            uiId = uiId,
                        )
                    }
                }

                else -> null
            }
        }.toMap()
    }

    /**
     * The local extension reads uiId from its receiver, so each legacy feature entry keeps the
     * model's own id. That id matches the key mapToUiModel pairs it with.
     */
    private fun toLegacyFeatureEntry(model: LegacyFeatureMenuModel): LegacyFeatureEntry {
        fun LegacyFeatureMenuModel.toEntry(
            name: String,
            iconRes: Int,
        ) = LegacyFeatureEntry(
            title = name,
            icon = MenuIcon.ResourceIcon(iconRes),
            uiId = uiId,
        )

        // This when is used as an expression with no else branch, so it must cover every MenuItems
        // value. A new constant will not compile until it gets a branch here.
        return when (model.type) {
            MenuItems.FEATURED -> model.toEntry(
                stringProvider.getStringById(R.string.MENU_ITEM_FEATURED),
                R.drawable.ic_star_regular,
            )

            MenuItems.FILES -> model.toEntry(
                stringProvider.getStringById(R.string.MENU_ITEM_FILES),
                R.drawable.ic_file_alt_regular,
            )

            MenuItems.PEOPLE -> model.toEntry(
                stringProvider.getStringById(R.string.MENU_ITEM_PERSONS),
                R.drawable.ic_user_regular,
            )

            MenuItems.GROUPS -> model.toEntry(
                stringProvider.getStringById(R.string.MENU_ITEM_GROUPS),
                R.drawable.ic_users_regular,
            )

            MenuItems.EVENTS -> model.toEntry(
                stringProvider.getStringById(R.string.MENU_ITEM_EVENTS),
                R.drawable.ic_calendar_alt_regular,
            )

            MenuItems.ORGANIZATION -> model.toEntry(
                stringProvider.getStringById(R.string.MENU_ITEM_ORGANIZATION),
                R.drawable.ic_building_regular,
            )

            // This title comes from the CHAT_ARCHIVE string rather than a MENU_ITEM_ string.
            MenuItems.ARCHIVED_CHAT -> model.toEntry(
                stringProvider.getStringById(R.string.CHAT_ARCHIVE),
                R.drawable.ic_chat,
            )
        }
    }

    /**
     * Only a null icon becomes NoIcon. Any non-null string, even an empty one, is wrapped as a
     * UnicodeIcon. This differs from toMenuIconUiModel, which treats an empty value as absent.
     */
    private fun toLegacyExternalAppEntry(entry: LegacyMainMenuAppEntry): LegacyExternalAppEntry = LegacyExternalAppEntry(
        title = entry.name,
        icon =
            entry.icon?.let {
                MenuIcon.UnicodeIcon(it)
            } ?: MenuIcon.NoIcon,
        uiId = entry.uiId,
        appEntry = entry.appEntry,
    )
}
