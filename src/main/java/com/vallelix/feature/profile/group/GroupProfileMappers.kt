/*
 * Turns a group domain model and the list of known group type responses into the UI model for a
 * group profile screen. The date text and member-count text are built once through the string
 * provider. Each is then shared between the overview list and its own field. The timeline mappers'
 * membership tile decides whether a membership-request section is built.
 */
package com.vallelix.feature.profile.group

import com.vallelix.controller.recipient.RecipientsStringProvider
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.ui.models.ProfileDetailOverviewUiModel
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers
import com.vallelix.usecase.StringProvider
import com.vallelix.util.DateUtil
import nl.vallelix.libema.R

class GroupProfileMappers(
    private val stringProvider: StringProvider,
    private val recipientsStringProvider: RecipientsStringProvider,
    private val dateUtil: DateUtil,
    private val timelineUiMessageMappers: TimelineUiMessageMappers,
) {

    fun mapToGroupProfileUiModel(group: GroupModel, groupTypes: List<GroupTypeResponse>): GroupProfileUiModel {
        // Null when the group has no creation timestamp; then the overview list leaves out the
        // date entry and the dateCreated field stays null.
        val dateCreated = group.created?.toLocalDate()?.let {
            stringProvider.getStringById(R.string.SINCE_DATE, dateUtil.formatDateLong(it))
        }
        val members = stringProvider.getMembers(group.numMembers)
        val groupMembershipTile = timelineUiMessageMappers
            .mapToGroupMembershipTileUiModel(group, includeGroupMembershipState = true)
        // Matches the tile's membership type against the request enum entries. If no entry
        // matches, find returns null, requestMembershipData below becomes null and no request
        // section is built.
        val requestGroupMembership = RequestGroupMembershipUiModel.RequestMembershipType.entries
            .find { it.type == groupMembershipTile?.membershipType?.type }

        // Small emblem URL with the default thumbnail as fallback; the same value is the fallback
        // for the big emblem.
        val basicGroupName = group.emblemUrlSmall ?: group.defaultEmblemThumbnailUrl
        return GroupProfileUiModel(
            eid = group.eid,
            groupType = group.groupType,
            basicGroupName = if (GroupType.isBasicGroup(group.groupType)) {
                // Basic group types use their own type name. Any other type has its header
                // resolved from its type string against the supplied group type list.
                recipientsStringProvider.getBasicGroupTypeName(group.groupType)
            } else {
                recipientsStringProvider.getGroupTypeHeader(group.groupType.type, groupTypes)
            },
            groupTypeDescription = when (group.groupType) {
                // Only these three types carry a membership description; every other type yields
                // null.
                GroupType.PRIVATE -> stringProvider.getStringById(R.string.GROUP_PRIVATE_MEMBERSHIP_DESCRIPTION)
                GroupType.RESTRICTED -> stringProvider.getStringById(R.string.GROUP_LIMITED_ACCESS_MEMBERSHIP_DESCRIPTION)
                GroupType.SECRET -> stringProvider.getStringById(R.string.GROUP_SECRET_MEMBERSHIP_DESCRIPTION)
                else -> null
            },
            groupName = group.name,
            groupDescription = group.description,
            bigEmblemUrl = group.emblemUrlBig ?: basicGroupName,
            smallEmblemUrl = basicGroupName,
            headerBackgroundUrl = group.headerBackgroundUrl,
            selectedMembershipType = group.endUserMetadata?.role?.let { GroupMembershipTypeUiModel.fromGroupRole(it) }
                ?: GroupMembershipTypeUiModel.NON_MEMBER,
            isSubscribed = group.endUserMetadata?.notificationsEnabled ?: false,
            overviewData = buildList {
                // The list holds one or two entries: the date entry first when it is known, then
                // the member count in every case.
                dateCreated?.let {
                    add(ProfileDetailOverviewUiModel.DateCreated(dateCreated = dateCreated))
                }
                add(ProfileDetailOverviewUiModel.Members(numberOfMembers = members))
            },
            requestMembershipData = requestGroupMembership?.let {
                RequestGroupMembershipUiModel(
                    groupEid = group.eid,
                    groupType = group.groupType,
                    membershipRequestType = requestGroupMembership,
                )
            },
            dateCreated = dateCreated,
            numberOfMembers = members,
        )
    }

}
