/*
 * Shows each top bar the app uses in the IDE preview, one preview per value of TopBarType.
 * TopBarsPreviewParameterProvider yields six values, and the preview tool calls Preview once with
 * each. The when block then maps that value to a single top bar composable. Each branch fills its
 * bar with mock UI models, fixed literals and empty callbacks, so nothing here reaches real data
 * or navigation.
 */
package com.vallelix.composable.library

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.vallelix.composable.topbar.CenterAlignedTopBar
import com.vallelix.composable.topbar.ComposerTopBar
import com.vallelix.composable.topbar.DetailsTopBar
import com.vallelix.feature.comment.CommentUiMocks
import com.vallelix.feature.event.details.EventDetailsTopBar
import com.vallelix.feature.feed.FeedUiMocks
import com.vallelix.feature.main.MainTopBarContent
import com.vallelix.feature.main.topbar.MainTopBarState
import com.vallelix.feature.profile.composables.topbar.ProfileTopBar
import com.vallelix.feature.profile.composables.topbar.ProfileTopBarProperties
import com.vallelix.feature.profile.user.UserUiMocks
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.StatusUiModel
import com.vallelix.ui.models.UserOnlineStatusUiModel
import com.vallelix.usecase.ComposeOption
import com.vallelix.util.CommonUtils
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * Gets its type argument from TopBarsPreviewParameterProvider through the PreviewParameter
 * annotation; being private and taking no callbacks, it serves only as a preview.
 */
@ThemePreview
@Composable
private fun Preview(
    @PreviewParameter(TopBarsPreviewParameterProvider::class) type: TopBarType
) {
    // VallelixPreviewTheme supplies the theme values read below, such as VallelixTheme.colorScheme
    // and VallelixTheme.typography, so those reads must stay inside this block.
    VallelixPreviewTheme {
        // Each branch matches one value listed by the provider; a value added there also needs a
        // branch here to render a bar.
        when (type) {
            TopBarType.MainTopBar -> {
                // The bare null is passed by position as the fifth argument among named ones,
                // which Kotlin allows only while it sits in that parameter's slot, so reordering
                // MainTopBarState's parameters changes what it fills.
                MainTopBarContent(
                    state = MainTopBarState(
                        title = "Feed",
                        isProfileButtonVisible = true,
                        isAddButtonVisible = true,
                        isNetworksButtonVisible = true,
                        null,
                        featureAnnouncement = MainTopBarState.FeatureAnnouncement(
                            announcementId = null,
                            hasUnreadAnnouncement = true,
                        ),
                        composeOptions = listOf(
                            ComposeOption.ComposeUpdate,
                            ComposeOption.ComposeNews,
                            ComposeOption.ComposePoll,
                            ComposeOption.ComposePublicEvent,
                        ),
                    ),
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = VallelixTheme.colorScheme.bgBrandSecondarySolid,
                    ),
                )
            }

            // Uses an update tile mock forced to the LOCKED restriction state, with editedVisible
            // set and an empty back action.
            TopBarType.DetailsTopBar ->
                DetailsTopBar(
                    consumableModel = FeedUiMocks.createUpdateTileUiModel(
                        state = RestrictableModel.State.LOCKED,
                    ),
                    editedVisible = true,
                    navigateBack = {},
                )

            // isReply = false asks the mock for a top-level comment rather than a reply.
            TopBarType.CenterAlignedTopBar ->
                CenterAlignedTopBar(
                    consumableModel = CommentUiMocks.createCommentUiModel(isReply = false),
                    onBackNavigationClick = {},
                )

            // rememberLazyListState gives a fresh state at the first item with zero offset, kept
            // across recompositions, since no real list is attached.
            TopBarType.EventDetailsTopBar -> {
                EventDetailsTopBar(
                    lazyListState = rememberLazyListState(),
                    consumableModel = FeedUiMocks.createEventTileUiModel(),
                )
            }

            // The title is read from string resources, so it follows the preview's locale.
            TopBarType.ComposerTopBar ->
                ComposerTopBar(
                    title = stringResource(R.string.COMPOSE_UPDATE),
                    isPublishEnabled = true,
                )

            TopBarType.ProfileTopBar -> {
                // Built once per run of this branch, so name, pronoun and image URLs all come from
                // the same mock.
                val userProfile = UserUiMocks.createUserProfileUiModel()
                // The pronoun is styled with the theme's small regular text style, and a null
                // avatar URL becomes an empty string.
                ProfileTopBar(
                    properties = ProfileTopBarProperties.User(
                        status = UserOnlineStatusUiModel(false, StatusUiModel.Online),
                        title = CommonUtils.buildUserNameAnnotatedString(
                            name = userProfile.name,
                            pronoun = userProfile.pronoun,
                            pronounSpanStyle = VallelixTheme.typography.textSmRegular.toSpanStyle(),
                        ),
                        subtitle = "Subtitle",
                        avatarThumbnailUrl = userProfile.avatarThumbnailUrl ?: "",
                        coverImageUrl = userProfile.coverImageUrl,
                        composeOptions = listOf(
                            ComposeOption.ComposeUpdate,
                            ComposeOption.ComposeNews,
                            ComposeOption.ComposePoll,
                            ComposeOption.ComposePublicEvent,
                        ),
                        isEmailUser = false,
                    ),
                    alpha = 1f,
                )
            }
        }
    }
}

/**
 * The order of values here sets the order of the generated previews.
 */
private class TopBarsPreviewParameterProvider : PreviewParameterProvider<TopBarType> {
    override val values: Sequence<TopBarType>
        get() = sequenceOf(
            TopBarType.MainTopBar,
            TopBarType.DetailsTopBar,
            TopBarType.CenterAlignedTopBar,
            TopBarType.EventDetailsTopBar,
            TopBarType.ComposerTopBar,
            TopBarType.ProfileTopBar,
        )
}
