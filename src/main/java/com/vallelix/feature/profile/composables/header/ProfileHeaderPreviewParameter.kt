/*
 * Supplies sample ProfileHeaderProperties for Compose previews: a user header and a group header,
 * filled from the UserUiMocks and GroupUiMocks factories. Because values is a getter, the mock
 * models are built again each time it is read. The sequence has two entries, so a preview using
 * this provider renders once for each.
 */
package com.vallelix.feature.profile.composables.header

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.vallelix.feature.profile.group.GroupMembershipTypeUiModel
import com.vallelix.feature.profile.group.GroupUiMocks
import com.vallelix.feature.profile.user.UserUiMocks
import com.vallelix.ui.models.StatusUiModel
import com.vallelix.ui.models.UserOnlineStatusUiModel
import com.vallelix.usecase.ComposeOption

@Suppress("MaxLineLength")
internal class ProfileHeaderPreviewParameter : PreviewParameterProvider<ProfileHeaderProperties> {
    override val values: Sequence<ProfileHeaderProperties>
        get() {
            val user = UserUiMocks.createUserProfileUiModel()
            // The sample user is shown online with do-not-disturb turned off.
            val userOnlineStatus = UserOnlineStatusUiModel(isDndEnabled = false, status = StatusUiModel.Online)
            val group = GroupUiMocks.createGroupProfileUiModel()

            // The user's options include ComposePrivateMessage, so ProfileButtons would show both
            // an add-post and a send-message button for it. The group's two options have no
            // private message, so add-post would open a dropdown instead.
            return sequenceOf(
                ProfileHeaderProperties.User(
                    status = userOnlineStatus,
                    avatarUrl = user.avatarProfileUrl,
                    coverImageUrl = user.coverImageUrl,
                    name = AnnotatedString(user.name),
                    jobTitle = user.jobTitle,
                    bio = user.bio,
                    profileDetailOverview = user.profileDetailOverview,
                    composeOptions = listOf(ComposeOption.ComposeUpdate, ComposeOption.ComposePrivateMessage),
                    showAsManaged = false,
                    onManagedBadgeClick = null,
                    hasSeePeopleFeature = true,
                    editAccessibleSoon = false
                ),
                ProfileHeaderProperties.Group(
                    membershipType = GroupMembershipTypeUiModel.ADMIN,
                    requestMembership = group.requestMembership,
                    showPagerTabs = false,
                    selectedTabIndex = 0,
                    tabs = listOf("Feed", "Featured", "Members", "Files"),
                    avatarProfileUrl = group.avatarProfileUrl,
                    coverImageUrl = group.coverImageUrl,
                    name = group.name,
                    groupTypeDisplay = group.groupTypeDisplay,
                    groupTypeDescription = group.groupTypeDescription,
                    description = group.description,
                    profileDetailOverview = group.profileDetailOverview,
                    composeOptions = listOf(ComposeOption.ComposeUpdate, ComposeOption.ComposeNews),
                    showAsManaged = false,
                    onManagedBadgeClick = null,
                    hasSeePeopleFeature = true
                )
            )
        }
}
