/*
 * Display data for one organization row, with the member count already given as text.
 */
package com.vallelix.feature.profile.user.organizations

data class UserProfileOrganizationUiModel(
    val eid: String,
    val name: String,
    val iconRes: Int,
    val membersCountText: String
)
