package com.vallelix.feature.moremenu.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The more-menu screens that MoreMenuNavigationActivity opens from a menu item; travels to it as a
 * Parcelable intent extra.
 */
sealed class Navigation : Parcelable {
    @Parcelize
    data object Featured : Navigation()

    @Parcelize
    data object People : Navigation()

    @Parcelize
    data class Files(val rootFolderEid: String) : Navigation()

    @Parcelize
    data object BasicGroups : Navigation()

    @Parcelize
    data object ExternalUserGroups : Navigation()

    @Parcelize
    data object Events : Navigation()

    @Parcelize
    data object Organization : Navigation()

    @Parcelize
    data object ArchivedChat : Navigation()

    @Parcelize
    data object Settings : Navigation()

    @Parcelize
    data object About : Navigation()
}
