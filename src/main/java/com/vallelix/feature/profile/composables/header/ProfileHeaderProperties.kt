/*
 * Gives the header one set of fields to read, whichever kind of profile it shows. User and Group
 * take constructor arguments under their own names and map them onto the shared abstract
 * properties, with fixed values where a case never applies. A group is never deleted and never
 * shows see-more or add-description, and its title is built from a plain string, while a user's
 * title keeps the styled text it was given.
 */
package com.vallelix.feature.profile.composables.header

import androidx.compose.ui.text.AnnotatedString
import com.vallelix.feature.profile.group.GroupMembershipTypeUiModel
import com.vallelix.feature.profile.group.RequestGroupMembershipUiModel
import com.vallelix.ui.models.ProfileDetailOverviewUiModel
import com.vallelix.ui.models.UserOnlineStatusUiModel
import com.vallelix.usecase.ComposeOption

/**
 * What [ProfileHeader] shows for a user or a group profile.
 */
sealed class ProfileHeaderProperties {
    abstract val avatarUrl: String?
    abstract val coverImageUrl: String?
    abstract val title: AnnotatedString
    abstract val subtitle: String?
    abstract val subtitleTooltip: String?
    abstract val description: String?
    abstract val profileDetailOverviewList: List<ProfileDetailOverviewUiModel>
    abstract val composeOptions: List<ComposeOption>
    abstract val isDeleted: Boolean
    abstract val deletedAt: String?
    abstract val isShowSeeMore: Boolean
    abstract val isShowAddDescription: Boolean

    /**
     * Only status, the managed badge fields, hasSeePeopleFeature and editAccessibleSoon are
     * user-only. The other arguments feed the shared properties, and subtitleTooltip is always
     * null for a user.
     */
    class User(
        val status: UserOnlineStatusUiModel? = null,
        override val avatarUrl: String? = null,
        override val coverImageUrl: String? = null,
        name: AnnotatedString,
        jobTitle: String? = null,
        bio: String? = null,
        profileDetailOverview: List<ProfileDetailOverviewUiModel> = emptyList(),
        override val composeOptions: List<ComposeOption> = emptyList(),
        isDeletedOrAnonymized: Boolean = false,
        lastModifiedUTC: String? = null,
        override val isShowSeeMore: Boolean = false,
        isShowAddBioInProgress: Boolean = false,
        val showAsManaged: Boolean = false,
        val onManagedBadgeClick: (() -> Unit)? = null,
        val hasSeePeopleFeature: Boolean = true,
        val editAccessibleSoon: Boolean = false
    ) : ProfileHeaderProperties() {
        override val title: AnnotatedString = name
        override val subtitle: String? = jobTitle
        override val subtitleTooltip: String? = null
        override val description: String? = bio
        override val profileDetailOverviewList: List<ProfileDetailOverviewUiModel> = profileDetailOverview
        /**
         * Deleted and anonymized users both set isDeleted. deletedAt is taken from
         * lastModifiedUTC, since there is no separate deletion time argument.
         */
        override val isDeleted: Boolean = isDeletedOrAnonymized
        override val deletedAt: String? = lastModifiedUTC
        override val isShowAddDescription: Boolean = isShowAddBioInProgress
    }

    /**
     * The tabs, selectedTabIndex and the membership fields are group-only. avatarProfileUrl,
     * groupTypeDisplay and groupTypeDescription become avatarUrl, subtitle and subtitleTooltip.
     */
    class Group(
        val membershipType: GroupMembershipTypeUiModel,
        val requestMembership: RequestGroupMembershipUiModel? = null,
        val isNotificationsEnabled: Boolean = true,
        val showPagerTabs: Boolean = true,
        val selectedTabIndex: Int = 0,
        val tabs: List<String> = emptyList(),
        avatarProfileUrl: String? = null,
        override val coverImageUrl: String? = null,
        name: String,
        groupTypeDisplay: String? = null,
        groupTypeDescription: String? = null,
        override val description: String? = null,
        profileDetailOverview: List<ProfileDetailOverviewUiModel> = emptyList(),
        override val composeOptions: List<ComposeOption> = emptyList(),
        val showAsManaged: Boolean = false,
        val onManagedBadgeClick: (() -> Unit)? = null,
        val hasSeePeopleFeature: Boolean = true
    ) : ProfileHeaderProperties() {
        override val avatarUrl: String? = avatarProfileUrl
        /**
         * Wrapping the plain name gives an AnnotatedString with no spans, unlike a user's title,
         * which can arrive already styled.
         */
        override val title: AnnotatedString = AnnotatedString(name)
        override val subtitle: String? = groupTypeDisplay
        override val subtitleTooltip: String? = groupTypeDescription
        override val profileDetailOverviewList: List<ProfileDetailOverviewUiModel> = profileDetailOverview
        override val isDeleted: Boolean = false
        override val deletedAt: String? = null
        override val isShowSeeMore: Boolean = false
        override val isShowAddDescription: Boolean = false
    }
}
