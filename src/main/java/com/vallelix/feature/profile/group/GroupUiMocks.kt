/*
 * Builds group UI models filled with hard-coded values: a full GroupProfileUiModel and a smaller
 * FilesGroupUiModel. The preview in ComposableSingletons draws the details screen content from
 * createGroupProfileUiModel. Each call returns a new instance, and the two functions share no
 * state.
 */
package com.vallelix.feature.profile.group

import com.vallelix.feature.files.groups.list.FilesGroupUiModel
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.ui.models.ProfileDetailOverviewUiModel
import java.util.UUID
import nl.vallelix.libema.R

internal object GroupUiMocks {

    /**
     * Every field is a literal, so repeated calls give equal values. requestMembership.groupEid
     * repeats the top-level eid. dateCreatedText and membersCountText repeat the strings of the
     * two overview entries.
     */
    fun createGroupProfileUiModel(): GroupProfileUiModel {
        return GroupProfileUiModel(
            eid = "group-eid",
            groupType = GroupType.BUSINESS_UNIT,
            groupTypeDisplay = "Business Unit",
            groupTypeDescription = "Membership is by invitation only. Non-members cannot access any content " +
                "and will not see the group in public listings.",
            name = "Group Name",
            description = "This is a sample group description.",
            avatarProfileUrl = "https://randomuser.me/api/portraits/lego/1.jpg",
            avatarThumbnailUrl = "https://randomuser.me/api/portraits/lego/1.jpg",
            coverImageUrl = "coverImageUrl",
            membershipType = GroupMembershipTypeUiModel.MEMBER,
            isNotificationsEnabled = true,
            profileDetailOverview = listOf(
                ProfileDetailOverviewUiModel.DateCreated("Since 12 Oct 2020"),
                ProfileDetailOverviewUiModel.Members("84 members")
            ),
            requestMembership = RequestGroupMembershipUiModel(
                groupEid = "group-eid",
                groupType = GroupType.PRIVATE,
                requestMembershipType = RequestGroupMembershipUiModel.RequestMembershipType.REQUEST_MEMBERSHIP
            ),
            dateCreatedText = "Since 12 Oct 2020",
            membersCountText = "84 members",
            filesRootFolderEid = "files-root-folder-eid"
        )
    }

    fun createFilesGroupUiModel(): FilesGroupUiModel {
        // The eid is a fresh random UUID on each call, so every result carries a different eid.
        return FilesGroupUiModel(
            eid = UUID.randomUUID().toString(),
            name = "Group Name",
            groupType = GroupType.BUSINESS_UNIT,
            groupTypeDisplay = "Business Unit",
            iconRes = nl.vallelix.libema.R.drawable.ic_file_folder_business_unit
        )
    }
}
