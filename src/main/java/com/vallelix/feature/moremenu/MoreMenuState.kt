/*
 * Holds one immutable snapshot of the more-menu screen; the OneShot fields carry events, and the
 * other fields describe what is displayed.
 */
package com.vallelix.feature.moremenu

import com.vallelix.module.data.model.domain.MenuItemEntryType
import com.vallelix.ui.models.MenuItemUiModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Each construction, copy() included, creates its own UiStateWithIdDelegate; openExternalUrl
 * defaults to OneShot.empty(), so callers may omit it.
 */
data class MoreMenuState(
    val userProfile: UserProfileUiModel,
    val isOrganizationItemVisible: Boolean,
    val isFilesItemVisible: Boolean,
    val isEventsItemVisible: Boolean,
    val menuItems: Map<Int, MenuItemUiModel>,
    val isLoading: Boolean,
    val error: OneShot<Throwable>,
    val navigateTo: OneShot<NavigateTo>,
    val askForStoragePermission: OneShot<Unit>,
    val badgeCountMap: Map<MenuItemEntryType, Int>,
    val showBadges: Boolean,
    val openExternalUrl: OneShot<String> = OneShot.empty(),
) : UiStateWithId by UiStateWithIdDelegate() {
}
