/*
 * Gives the top bar one shape for user and group profiles and normalizes the inputs, so the bar
 * gets a non-null cover URL and an AnnotatedString title in both cases. A group never shows as
 * deleted, and it shows the options button only when isMember is true.
 */
package com.vallelix.feature.profile.composables.topbar

import androidx.compose.ui.text.AnnotatedString
import com.vallelix.ui.models.UserOnlineStatusUiModel
import com.vallelix.usecase.ComposeOption

/**
 * What [ProfileTopBar] shows for a user or a group profile.
 */
sealed class ProfileTopBarProperties {
    abstract val title: AnnotatedString
    abstract val subtitle: String?
    abstract val avatarThumbnailUrl: String?
    abstract val coverImageUrl: String
    abstract val composeOptions: List<ComposeOption>
    abstract val isDeleted: Boolean
    abstract val isShowOptionsButton: Boolean

    class User(
        val status: UserOnlineStatusUiModel? = null,
        title: CharSequence,
        override val subtitle: String? = null,
        override val avatarThumbnailUrl: String? = null,
        coverImageUrl: String? = null,
        override val composeOptions: List<ComposeOption> = emptyList(),
        override val isDeleted: Boolean = false,
        override val isShowOptionsButton: Boolean = true,
        val isEmailUser: Boolean = false
    ) : ProfileTopBarProperties() {
        /**
         * A CharSequence that is already an AnnotatedString keeps its spans. Any other text, such
         * as a String, goes through toString and loses any styling.
         */
        override val title: AnnotatedString = title as? AnnotatedString ?: AnnotatedString(title.toString())
        /**
         * A null cover URL becomes an empty string, which keeps coverImageUrl non-null.
         */
        override val coverImageUrl: String = coverImageUrl.orEmpty()
    }

    class Group(
        profileName: String,
        membershipType: String? = null,
        avatarUrl: String? = null,
        coverImageUrl: String? = null,
        override val composeOptions: List<ComposeOption> = emptyList(),
        val isReadOnly: Boolean = false,
        val isMember: Boolean = false
    ) : ProfileTopBarProperties() {
        override val title: AnnotatedString = AnnotatedString(profileName)
        override val subtitle: String? = membershipType
        override val avatarThumbnailUrl: String? = avatarUrl
        override val coverImageUrl: String = coverImageUrl.orEmpty()
        override val isDeleted: Boolean = false
        override val isShowOptionsButton: Boolean = isMember
    }
}
