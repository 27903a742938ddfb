/*
 * Lists every outcome the more-menu logic can report as one sealed hierarchy: a failure, a loaded
 * user profile with three visibility flags, a loaded menu, a navigation target, an external URL to
 * open, a permission request and refreshed badge counts.
 */
package com.vallelix.feature.moremenu

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.IMenuModel
import com.vallelix.module.data.model.domain.MenuItemEntryType
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.navigation.NavigateTo

sealed class MoreMenuResult {
    data class Error(val error: Throwable) : MoreMenuResult()
    data class UserProfileLoaded(
        val userModel: UserModel,
        val network: NetworkResponse,
        val canSeeOrganization: Boolean,
        val canSeeFiles: Boolean,
        val canSeeEvents: Boolean
    ) : MoreMenuResult()

    data class MenuLoaded(
        val menuItems: List<IMenuModel>,
        val showBadges: Boolean
    ) : MoreMenuResult()

    data class Navigation(
        val navigateTo: NavigateTo
    ) : MoreMenuResult()

    data class OpenExternalUrl(
        val url: String
    ) : MoreMenuResult()

    /**
     * Carries no data, so one shared instance serves every emission.
     */
    data object PermissionNeeded : MoreMenuResult()

    data class BadgeUpdated(
        val badgeCounts: Map<MenuItemEntryType, Int>
    ) : MoreMenuResult()
}
