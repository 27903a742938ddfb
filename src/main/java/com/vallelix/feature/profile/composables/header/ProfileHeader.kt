/*
 * Builds the profile header as a cover image, then a details area with the avatar pulled up over
 * the cover, then a tab row for groups only. ProfileHeader takes a ProfileHeaderProperties and
 * branches on its User or Group subtype: groups get badges, a membership request and tabs, while
 * users get an online status on the avatar. Every click and option event is passed straight up
 * through callbacks and no state is kept here, so loading flags and which image-options menu is
 * open must come from the caller. The avatar overlap depends on two fractions of
 * UiSize.profileAvatarExpandedSize that must add up to 1: the avatar is shifted up by 0.7 of it
 * and the details are pushed down by 0.3 of it.
 */
package com.vallelix.feature.profile.composables.header

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.vallelix.composable.CoverImage
import com.vallelix.composable.LoadingAnimationWrapper
import com.vallelix.composable.MoreCount
import com.vallelix.composable.TabRow
import com.vallelix.composable.TooltipBox
import com.vallelix.composable.avatar.Avatar
import com.vallelix.composable.avatar.AvatarDefaults
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.feature.profile.composables.GroupMemberBadge
import com.vallelix.feature.profile.composables.ProfileDetailsOverviewLoading
import com.vallelix.feature.profile.composables.ProfileImageOptions
import com.vallelix.feature.profile.group.RequestGroupMembershipUiModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.ProfileDetailOverviewUiModel
import com.vallelix.ui.models.UserOnlineStatusUiModel
import com.vallelix.usecase.ComposeOption
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.uiactions.ChangeImageType

import nl.vallelix.libema.R

/**
 * Size of the bordered square behind each detail icon. SeeMore also uses it so its icon lines up
 * with the detail rows above it.
 */
private val DETAILS_OVERVIEW_ICON_CONTAINER_SIZE = 24.dp
/**
 * Glyph size inside that square, which leaves a 6.dp margin on each side of the 24.dp box.
 */
private val DETAILS_OVERVIEW_ICON_SIZE = 12.dp

/**
 * Entry point for the header. Only properties is required, and every callback defaults to a no-op.
 * The three loading flags are separate, so the cover, the avatar and the details can each show a
 * loading state on their own.
 */
@Composable
fun ProfileHeader(
    modifier: Modifier = Modifier,
    properties: ProfileHeaderProperties,
    loading: Boolean = false,
    showCoverOptions: Boolean = false,
    coverLoading: Boolean = false,
    avatarLoading: Boolean = false,
    showAvatarOptions: Boolean = false,
    onCoverClick: (String?) -> Unit = {},
    onCoverReset: () -> Unit = {},
    onCoverView: (String) -> Unit = {},
    onCoverChange: (ChangeImageType) -> Unit = {},
    onAvatarClick: (String?) -> Unit = {},
    onAvatarReset: () -> Unit = {},
    onAvatarView: (String) -> Unit = {},
    onAvatarChange: (ChangeImageType) -> Unit = {},
    onComposeOptionClick: (ComposeOption) -> Unit = {},
    onDetailOverviewClick: (ProfileDetailOverviewUiModel) -> Unit = {},
    onDescriptionClick: () -> Unit = {},
    onAddBioClick: () -> Unit = {},
    onTabChange: (tabIndex: Int) -> Unit = {},
    onRequestMembershipClick: (RequestGroupMembershipUiModel) -> Unit = {}
) {
    // Puts the cover, the details and avatar box, and the optional tabs in a top-aligned column,
    // in that order.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProfileCoverImage(
            coverUrl = if (!properties.isDeleted) {
                properties.coverImageUrl
            } else {
                null
            },
            showImageOptions = showCoverOptions,
            isLoading = coverLoading,
            onCoverClick = onCoverClick,
            onReset = onCoverReset,
            onView = onCoverView,
            onChange = onCoverChange
        )

        // The details and the avatar share this Box, so the avatar can overlap them. Children draw
        // in order, and the avatar is composed last, so it draws on top of the details and the
        // group badges.
        Box(
            modifier = Modifier
                .background(VallelixTheme.colorScheme.bgPrimaryAlt)
                .padding(
                    start = VallelixTheme.spacing.spacingLg,
                    top = VallelixTheme.spacing.spacingMd,
                    end = VallelixTheme.spacing.spacingLg
                )
        ) {
            // Group badges sit in the top-end corner of the details area, opposite the avatar on
            // the start side.
            if (properties is ProfileHeaderProperties.Group) {
                Row(
                    modifier = Modifier.align(Alignment.TopEnd),
                    horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The bell-off icon appears only when notifications are disabled. The member
                    // badge is always shown for a group.
                    if (!properties.isNotificationsEnabled) {
                        GroupNotificationsOffBadge()
                    }
                    GroupMemberBadge(membershipType = properties.membershipType)
                }
            }

            ProfileDetails(
                title = properties.title,
                subtitle = properties.subtitle,
                subtitleTooltip = properties.subtitleTooltip,
                description = properties.description,
                profileDetailOverviewList = properties.profileDetailOverviewList,
                deleted = properties.isDeleted,
                deletedAt = properties.deletedAt,
                loading = loading,
                showSeeMore = properties.isShowSeeMore,
                showAddDescription = properties.isShowAddDescription,
                composeOptions = properties.composeOptions,
                requestMembership = (properties as? ProfileHeaderProperties.Group)?.requestMembership,
                onComposeOptionClick = onComposeOptionClick,
                onDetailOverviewClick = onDetailOverviewClick,
                onDescriptionClick = onDescriptionClick,
                onAddBioClick = onAddBioClick,
                onRequestMembershipClick = onRequestMembershipClick
            )

            // Composed after ProfileDetails so that it draws above them.
            ProfileAvatar(
                avatarUrl = properties.avatarUrl,
                status = (properties as? ProfileHeaderProperties.User)?.status,
                isDeleted = properties.isDeleted,
                showImageOptions = showAvatarOptions,
                isLoading = avatarLoading,
                onAvatarClick = onAvatarClick,
                onReset = onAvatarReset,
                onView = onAvatarView,
                onChange = onAvatarChange
            )
        }

        // Tabs appear only for groups, and the selected index comes from the properties, so tab
        // changes must come back through onTabChange.
        if (properties is ProfileHeaderProperties.Group) {
            TabRow(
                modifier = Modifier.fillMaxWidth(),
                selectedTabIndex = properties.selectedTabIndex,
                items = properties.tabs,
                onTabSelected = onTabChange
            )
        }
    }
}

@Composable
private fun ProfileDetails(
    title: AnnotatedString,
    subtitle: String?,
    subtitleTooltip: String?,
    description: String?,
    profileDetailOverviewList: List<ProfileDetailOverviewUiModel>,
    deleted: Boolean,
    deletedAt: String?,
    loading: Boolean = false,
    showSeeMore: Boolean = false,
    showAddDescription: Boolean = false,
    composeOptions: List<ComposeOption>,
    requestMembership: RequestGroupMembershipUiModel?,
    onComposeOptionClick: (ComposeOption) -> Unit,
    onDetailOverviewClick: (ProfileDetailOverviewUiModel) -> Unit,
    onDescriptionClick: () -> Unit,
    onAddBioClick: () -> Unit,
    onRequestMembershipClick: (RequestGroupMembershipUiModel) -> Unit
) {
    // This reserves space for the part of the avatar that hangs below the cover. The avatar is
    // shifted up by 0.7 of its expanded size, so 0.3 of it still sits inside this area. If the
    // size were 100.dp, 30.dp would be reserved here. The remember has no keys, so the value is
    // computed once per composition.
    val topPadding = remember { UiSize.profileAvatarExpandedSize * 0.3f }

    // The title starts spacingMd below the reserved avatar overhang.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = VallelixTheme.spacing.spacingMd + topPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textXlSemibold
        )

        // Without a subtitle, nothing is emitted, including the small spacer the subtitle adds
        // above itself.
        subtitle?.let {
            ProfileDetailsSubtitle(
                subtitle = subtitle,
                subtitleTooltip = subtitleTooltip
            )
        }

        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingSm))

        // Branch order matters: loading beats deleted. A deleted profile that is still loading
        // shows the loading placeholder, not the removal notice.
        when {
            loading -> ProfileDetailsOverviewLoading()

            deleted -> ProfileDetailsDeletedUser(deletedAt)

            else -> ProfileButtonsAndDetailsOverview(
                description = description,
                detailOverviewList = profileDetailOverviewList,
                showAddDescription = showAddDescription,
                showSeeMore = showSeeMore,
                composeOptions = composeOptions,
                requestMembership = requestMembership,
                onComposeOptionClick = onComposeOptionClick,
                onDetailOverviewClick = onDetailOverviewClick,
                onDescriptionClick = onDescriptionClick,
                onAddBioClick = onAddBioClick,
                onRequestMembershipClick = onRequestMembershipClick
            )
        }
    }
}

/**
 * This has no container of its own. It emits its children straight into the caller's Column, so
 * their order here is their vertical order.
 */
@Composable
private fun ProfileButtonsAndDetailsOverview(
    description: String?,
    detailOverviewList: List<ProfileDetailOverviewUiModel>,
    showAddDescription: Boolean,
    showSeeMore: Boolean,
    composeOptions: List<ComposeOption>,
    requestMembership: RequestGroupMembershipUiModel?,
    onComposeOptionClick: (ComposeOption) -> Unit,
    onDetailOverviewClick: (ProfileDetailOverviewUiModel) -> Unit,
    onDescriptionClick: () -> Unit,
    onAddBioClick: () -> Unit,
    onRequestMembershipClick: (RequestGroupMembershipUiModel) -> Unit
) {
    ProfileButtons(
        composeOptions = composeOptions,
        model = requestMembership,
        onComposeOptionClick = onComposeOptionClick,
        onGroupMembershipClick = onRequestMembershipClick
    )

    // The gap between the buttons and the description.
    Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingSm))

    ProfileDescription(
        description = description,
        showAddDescription = showAddDescription,
        onDescriptionClick = onDescriptionClick,
        onAddBioClick = onAddBioClick
    )

    // "See more" and each row's more-count both reuse onDescriptionClick, so they lead to the same
    // place as tapping the description.
    ProfileDetailsOverview(
        list = detailOverviewList,
        showSeeMore = showSeeMore,
        onDetailOverviewClick = onDetailOverviewClick,
        onSeeMoreClick = onDescriptionClick
    )

    // The bottom gap of the whole details block.
    Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))
}

/**
 * Has three outcomes: the add-bio button, the description text, or nothing at all when the
 * description is empty and adding one is not allowed.
 */
@Composable
private fun ProfileDescription(description: String?, showAddDescription: Boolean, onDescriptionClick: () -> Unit, onAddBioClick: () -> Unit) {
    when {
        // A null description and an empty one are treated the same way.
        description.isNullOrEmpty() && showAddDescription -> {
            AddBioButton(onClick = onAddBioClick)
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))
        }

        // Because of the isNullOrEmpty contract, description is smart-cast to a non-null String
        // inside this branch.
        !description.isNullOrEmpty() -> {
            // Long descriptions are cut to three lines with an ellipsis. The whole text area is
            // clickable without a ripple.
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableNoRipple(onClick = onDescriptionClick),
                color = VallelixTheme.colorScheme.textSecondary,
                style = VallelixTheme.typography.textXsRegular,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )

            // Each branch adds its own bottom gap, so the empty case adds no space.
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))
        }
    }
}

/**
 * Draws the secondary line under the title, with an optional help icon that shows a tooltip.
 */
@Composable
private fun ProfileDetailsSubtitle(
    subtitle: String,
    subtitleTooltip: String?
) {
    // Sits outside the Row, so it adds space above the subtitle only when ProfileDetails calls
    // this function.
    Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXxs))

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = subtitle,
            color = VallelixTheme.colorScheme.textSecondary,
            style = VallelixTheme.typography.textSmRegular
        )

        // The help icon and its leading gap appear only when a tooltip text exists. The same text
        // is used as the icon's content description.
        subtitleTooltip?.let {
            Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingXs))
            TooltipBox(
                tooltipText = it
            ) { toolTipModifier ->
                Icon(
                    modifier = Modifier
                        .size(16.dp)
                        .clickableNoRipple(toolTipModifier)
                        .alpha(.4f),
                    painter = painterResource(R.drawable.ic_help_circle),
                    contentDescription = it,
                    tint = VallelixTheme.colorScheme.fgQuarterary
                )
            }
        }
    }
}

/**
 * Shown in place of the buttons and overview for a deleted profile.
 */
@Composable
private fun ProfileDetailsDeletedUser(deletedAt: String?) {
    // The bottom padding is applied before the background, so it stays outside the tinted rounded
    // box. The second padding is applied after it, so it insets the text inside the box.
    Column(
        modifier = Modifier
            .padding(bottom = VallelixTheme.spacing.spacingLg)
            .fillMaxWidth()
            .background(
                color = VallelixTheme.colorScheme.bgTertiary,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusMd)
            )
            .padding(VallelixTheme.spacing.spacingLg),
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingSm),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.USER_REMOVED_FROM_SYSTEM),
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textSmSemibold
        )

        // A null deletedAt is formatted as an empty string, so the resource is still filled in.
        Text(
            text = stringResource(R.string.PROFILE_NO_LONGER_ACTIVE, deletedAt.orEmpty()),
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textSmRegular
        )
    }
}

/**
 * Draws the avatar shifted up over the cover, with an options menu anchored to it.
 */
@Composable
private fun ProfileAvatar(
    avatarUrl: String?,
    status: UserOnlineStatusUiModel? = null,
    isDeleted: Boolean,
    showImageOptions: Boolean,
    isLoading: Boolean,
    onAvatarClick: (String?) -> Unit,
    onReset: () -> Unit,
    onView: (String) -> Unit,
    onChange: (ChangeImageType) -> Unit
) {
    // Upward shift of the avatar, 0.7 of its expanded size. It must stay consistent with the 0.3
    // padding in ProfileDetails.
    val imagePositionY = remember { UiSize.profileAvatarExpandedSize * 0.7f }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The wrapper supplies an alpha that is applied to the avatar while isLoading animates.
        LoadingAnimationWrapper(isLoading) { alpha ->
            if (isLoading) {
                // While loading, a light gray circle fills the same bounds and is shifted by the
                // same amount. It sits behind the fading avatar, so a placeholder stays visible.
                Spacer(
                    modifier = Modifier
                        .matchParentSize()
                        .offset(y = -imagePositionY)
                        .clip(CircleShape)
                        .background(Color.LightGray, CircleShape)
                )
            }
            // The selection overlay is added with circle = true so it matches the round avatar.
            Avatar(
                modifier = showImageSelectionState(
                    Modifier
                        .offset(y = -imagePositionY)
                        .alpha(alpha),
                    showImageOptions,
                    true
                ),
                imageUrl = avatarUrl,
                isDeleted = isDeleted,
                model = status,
                config = AvatarDefaults.config(UiSize.profileAvatarExpandedSize),
                onClick = { if (!isLoading) onAvatarClick(avatarUrl) }
            )
        }

        // The menu's vertical offset subtracts the same shift, so the menu opens relative to the
        // avatar's visual position, not its layout slot.
        ProfileImageOptions(
            expanded = showImageOptions,
            imageUrl = avatarUrl,
            offset = DpOffset(0.dp, VallelixTheme.spacing.spacingMd - imagePositionY),
            viewPhotoText = stringResource(R.string.VIEW_PHOTO),
            removeText = stringResource(R.string.ACTION_REMOVE),
            onDismiss = onReset,
            onViewImageClick = onView,
            onChangeImageClick = onChange
        )
    }
}

/**
 * One overview row: an icon in a bordered box, a single-line text, and an optional more-count. A
 * tap on the row and a tap on the count go to different callbacks.
 */
@Composable
private fun DetailOverview(icon: Int, text: String, moreCount: Int? = null, onClick: () -> Unit, onMoreClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickableNoRipple(onClick),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingSm),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(DETAILS_OVERVIEW_ICON_CONTAINER_SIZE)
                .border(
                    width = 0.5.dp,
                    color = VallelixTheme.colorScheme.borderPrimary,
                    shape = RoundedCornerShape(VallelixTheme.radius.radiusXs)
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier.size(DETAILS_OVERVIEW_ICON_SIZE),
                painter = painterResource(icon),
                contentDescription = null,
                tint = VallelixTheme.colorScheme.fgTertiary
            )
        }

        // Weight with fill = false lets long text shrink and ellipsize so the more-count stays
        // visible, while short text keeps its natural width instead of stretching.
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = text,
            color = VallelixTheme.colorScheme.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = VallelixTheme.typography.textXsMedium
        )

        // With a null moreCount, no counter is shown.
        moreCount?.let {
            MoreCount(count = it, onClick = onMoreClick)
        }
    }
}

/**
 * Shown when there is no description and adding one is allowed. The whole row is the tap target.
 */
@Composable
private fun AddBioButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableNoRipple(onClick)
            .padding(
                horizontal = VallelixTheme.spacing.spacingXxs,
                vertical = VallelixTheme.spacing.spacingXs
            ),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier.size(16.dp),
            painter = painterResource(R.drawable.ic_pencil_line),
            contentDescription = null,
            tint = VallelixTheme.colorScheme.buttonTertiaryFg
        )

        Text(
            text = stringResource(R.string.ADD_BIO),
            color = VallelixTheme.colorScheme.textSecondary,
            style = VallelixTheme.typography.textSmSemibold
        )
    }
}

/**
 * Renders every overview entry in list order, then an optional "see more" row. With an empty list
 * and showSeeMore false, the column is empty.
 */
@Composable
private fun ProfileDetailsOverview(
    list: List<ProfileDetailOverviewUiModel>,
    showSeeMore: Boolean,
    onDetailOverviewClick: (ProfileDetailOverviewUiModel) -> Unit,
    onSeeMoreClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        horizontalAlignment = Alignment.Start
    ) {
        list.forEach {
            DetailOverview(
                icon = it.icon,
                text = it.text,
                moreCount = it.moreCount,
                onClick = { onDetailOverviewClick(it) },
                onMoreClick = onSeeMoreClick
            )
        }
        // This depends only on the flag, not on the list size.
        if (showSeeMore) {
            SeeMore(onClick = onSeeMoreClick)
        }
    }
}

/**
 * Its icon box uses the detail icon-container size with 2.5.dp padding, leaving a 19.dp glyph
 * area, so it lines up with the detail rows.
 */
@Composable
private fun SeeMore(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableNoRipple(onClick),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingSm),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier
                .size(DETAILS_OVERVIEW_ICON_CONTAINER_SIZE)
                .padding(2.5.dp),
            painter = painterResource(R.drawable.ic_dots_horizontal),
            contentDescription = null,
            tint = VallelixTheme.colorScheme.fgQuinary
        )

        Text(
            text = stringResource(R.string.SEE_MORE),
            color = VallelixTheme.colorScheme.textTertiary,
            style = VallelixTheme.typography.textXsSemibold
        )
    }
}

/**
 * Only the width is fixed. The icon's height comes from the painter's aspect ratio within the row.
 */
@Composable
private fun GroupNotificationsOffBadge() {
    Icon(
        modifier = Modifier.width(16.dp),
        painter = painterResource(R.drawable.ic_bell_off),
        contentDescription = null,
        tint = VallelixTheme.colorScheme.utilityGray600
    )
}

/**
 * Draws the cover image and the options menu anchored to it.
 */
@Composable
private fun ProfileCoverImage(
    coverUrl: String?,
    showImageOptions: Boolean,
    isLoading: Boolean,
    onCoverClick: (String?) -> Unit,
    onReset: () -> Unit,
    onView: (String) -> Unit,
    onChange: (ChangeImageType) -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The cover uses a ripple clickable, unlike the avatar. Clicks are ignored while loading.
        LoadingAnimationWrapper(isLoading) { alpha ->
            CoverImage(
                showImageSelectionState(
                    Modifier
                        .clickable {
                            if (!isLoading) onCoverClick(coverUrl)
                        }
                        .alpha(alpha),
                    showImageOptions
                ),
                image = coverUrl.orEmpty()
            )
        }

        ProfileImageOptions(
            expanded = showImageOptions,
            imageUrl = coverUrl,
            offset = DpOffset(-VallelixTheme.spacing.spacingLg, VallelixTheme.spacing.spacingMd),
            viewPhotoText = stringResource(R.string.VIEW_COVER),
            removeText = stringResource(R.string.RESET_TO_DEFAULT),
            onDismiss = onReset,
            onViewImageClick = onView,
            onChangeImageClick = onChange
        )
    }
}

/**
 * When show is true, this adds a translucent white layer drawn over the content to mark the image
 * as selected. Otherwise it returns the modifier unchanged.
 */
@Composable
private fun showImageSelectionState(modifier: Modifier, show: Boolean, circle: Boolean = false): Modifier {
    // The theme color is read here in composition because the draw lambda below runs outside
    // composition, where theme values cannot be read.
    val alphaWhite40 = VallelixTheme.colorScheme.alphaWhite40
    return if (show) {
        modifier.then(
            Modifier.drawWithCache {
                // drawContent runs first, so the overlay is drawn on top of the image and not
                // under it.
                this.onDrawWithContent {
                    drawContent()
                    if (circle) {
                        // With default arguments, drawCircle is centered and its radius is half
                        // the smaller side, so it covers a round avatar exactly.
                        drawCircle(color = alphaWhite40)
                    } else {
                        drawRect(color = alphaWhite40, size = size)
                    }
                }
            }
        )
    } else {
        modifier
    }
}

/**
 * Previews the header without loading and with the cover options closed, using the supplied
 * properties.
 */
@ThemePreview
@Composable
private fun Preview(properties: ProfileHeaderProperties) {
    VallelixPreviewTheme {
        ProfileHeader(
            properties = properties,
            loading = false,
            showCoverOptions = false
        )
    }
}
