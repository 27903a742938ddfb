/*
 * A GroupProfileUiAction carrying the membership request of the tapped button.
 */
package com.vallelix.feature.profile.group

data class OnGroupMembershipButtonClick(
    val requestGroupMembership: RequestGroupMembershipUiModel
) : GroupProfileUiAction
