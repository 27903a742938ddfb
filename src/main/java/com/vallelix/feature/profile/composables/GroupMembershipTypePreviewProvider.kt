/*
 * Supplies ADMIN and MEMBER to the badge preview, which renders once per value; NON_MEMBER is left
 * out, and the badge would draw nothing for it.
 */
package com.vallelix.feature.profile.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.vallelix.feature.profile.group.GroupMembershipTypeUiModel

class GroupMembershipTypePreviewProvider :
    PreviewParameterProvider<GroupMembershipTypeUiModel> {
    override val values: Sequence<GroupMembershipTypeUiModel> = sequenceOf(
        GroupMembershipTypeUiModel.ADMIN,
        GroupMembershipTypeUiModel.MEMBER
    )
}
