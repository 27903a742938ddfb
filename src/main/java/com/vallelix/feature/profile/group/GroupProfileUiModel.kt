/*
 * Holds the values a group profile screen shows, as one immutable data class with generated
 * equality and copy.
 */
package com.vallelix.feature.profile.group

import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.ui.models.ProfileDetailOverviewUiModel

/**
 * Only the two avatar URLs default to null, so every other property, the nullable ones included,
 * must be passed explicitly when an instance is built.
 */
data class GroupProfileUiModel(
    val eid: String,
    val groupType: GroupType,
    val groupTypeDisplay: String?,
    val groupTypeDescription: String?,
    val name: String,
    val description: String?,
    val avatarProfileUrl: String? = null,
    val avatarThumbnailUrl: String? = null,
    val coverImageUrl: String?,
    val membershipType: GroupMembershipTypeUiModel,
    val isNotificationsEnabled: Boolean,
    val profileDetailOverview: List<ProfileDetailOverviewUiModel>,
    val requestMembership: RequestGroupMembershipUiModel?,
    val dateCreatedText: String?,
    val membersCountText: String,
    val filesRootFolderEid: String
)
