/*
 * Maps a domain GroupModel, together with the group type responses used for labels, into UI models
 * for the group profile screen and the files group list. Localized text comes from the two string
 * providers and the date formatter. The membership request type comes from the timeline membership
 * tile mapper. The logger records groups that lack a files root folder eid. Apart from these
 * injected collaborators, both methods keep no state.
 */
package com.vallelix.util.mapper

import com.vallelix.controller.recipient.RecipientsStringProvider
import com.vallelix.feature.files.groups.list.FilesGroupUiModel
import com.vallelix.feature.profile.group.GroupMembershipTypeUiModel
import com.vallelix.feature.profile.group.GroupProfileUiModel
import com.vallelix.feature.profile.group.RequestGroupMembershipUiModel
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.ui.models.ProfileDetailOverviewUiModel
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers
import com.vallelix.usecase.StringProvider
import com.vallelix.util.DateUtil
import com.vallelix.util.Logger
import nl.vallelix.libema.R

class GroupUiMappers(
    private val stringProvider: StringProvider,
    private val recipientsStringProvider: RecipientsStringProvider,
    private val dateUtil: DateUtil,
    private val timelineUiMessageMappers: TimelineUiMessageMappers,
    private val logger: Logger
) {
    fun mapToGroupProfileUiModel(
        group: GroupModel,
        groupTypes: List<GroupTypeResponse>
    ): GroupProfileUiModel {
        // Creation text is built only when created is set, and then feeds both the overview list
        // and dateCreatedText.
        val dateCreated = when (group.created) {
            null -> null
            else -> stringProvider.getStringById(
                R.string.SINCE_DATE,
                dateUtil.formatDateLong(group.created!!.toLocalDate())
            )
        }

        val members = stringProvider.getMembers(group.numMembers)
        val membershipTile = timelineUiMessageMappers.mapToGroupMembershipTileUiModel(group, true)
        // Picks the request type whose type equals the membership tile's type; when nothing
        // matches, requestMembership stays null.
        val groupMembershipType = RequestGroupMembershipUiModel.RequestMembershipType.entries
            .find { it.type == membershipTile?.membershipType?.type }
        // The thumbnail prefers the small emblem and falls back to the default emblem thumbnail,
        // while the profile avatar prefers the big emblem and then uses that same value.
        val fullEmblemUrl = group.emblemUrlSmall ?: group.defaultEmblemThumbnailUrl
        val defaultEnableFilesFeature = ""
        // Without end-user metadata or a role, the membership type is NON_MEMBER and notifications
        // count as disabled.
        val groupProfileModel = GroupProfileUiModel(
            eid = group.eid,
            groupType = group.groupType,
            groupTypeDisplay = when {
                // Basic group types get their own name; other types are looked up in groupTypes as
                // a header.
                GroupType.isBasicGroup(group.groupType) -> recipientsStringProvider.getBasicGroupTypeName(group.groupType)
                else -> recipientsStringProvider.getGroupTypeHeader(group.groupType.type, groupTypes)
            },
            groupTypeDescription = when (group.groupType) {
                // Only private, restricted and secret groups get a membership description; all
                // other types get null.
                GroupType.PRIVATE -> stringProvider.getStringById(R.string.GROUP_PRIVATE_MEMBERSHIP_DESCRIPTION)
                GroupType.RESTRICTED -> stringProvider.getStringById(R.string.GROUP_LIMITED_ACCESS_MEMBERSHIP_DESCRIPTION)
                GroupType.SECRET -> stringProvider.getStringById(R.string.GROUP_SECRET_MEMBERSHIP_DESCRIPTION)
                else -> null
            },
            name = group.name,
            description = group.description,
            avatarProfileUrl = group.emblemUrlBig ?: fullEmblemUrl,
            avatarThumbnailUrl = fullEmblemUrl,
            coverImageUrl = group.headerBackgroundUrl,
            membershipType = group.endUserMetadata?.role
                ?.let { GroupMembershipTypeUiModel.fromGroupRole(it) }
                ?: GroupMembershipTypeUiModel.NON_MEMBER,
            isNotificationsEnabled = group.endUserMetadata?.notificationsEnabled ?: false,
            profileDetailOverview = buildList {
                // The overview lists the creation date first, if known, then the member count.
                dateCreated?.let { this.add(ProfileDetailOverviewUiModel.DateCreated(it)) }
                this.add(ProfileDetailOverviewUiModel.Members(members!!))
            },
            requestMembership = groupMembershipType?.let {
                RequestGroupMembershipUiModel(
                    groupEid = group.eid,
                    groupType = group.groupType,
                    requestMembershipType = groupMembershipType
                )
            },
            dateCreatedText = dateCreated,
            membersCountText = members,
            filesRootFolderEid = group.filesRootFolderEid.let {
                // A null or empty folder eid is reported and replaced by
                // defaultEnableFilesFeature.
                if (it.isNullOrEmpty()) {
                    logger.report("Group ${group.eid} has null or empty filesRootFolderEid")
                    defaultEnableFilesFeature
                } else it
            }
        )

        return groupProfileModel
    }

    fun mapToFilesGroupUiModel(
        group: GroupModel,
        groupTypes: List<GroupTypeResponse>
    ): FilesGroupUiModel {
        // Unlike the profile mapping, the type label here always uses the group type header, even
        // for basic groups.
        return FilesGroupUiModel(
            eid = group.eid,
            name = group.name,
            groupType = group.groupType,
            groupTypeDisplay = recipientsStringProvider.getGroupTypeHeader(group.groupType.type, groupTypes),
            iconRes = when (group.groupType) {
                // Organization, business unit and department types, local departments included,
                // get their own folder icons; every other type shares the generic group icon.
                GroupType.ORGANIZATION -> R.drawable.ic_file_folder_organization
                GroupType.BUSINESS_UNIT -> R.drawable.ic_file_folder_business_unit
                GroupType.DEPARTMENT, GroupType.LOCAL_DEPARTMENT -> R.drawable.ic_file_folder_department
                else -> R.drawable.ic_file_folder_group
            }
        )
    }
}
