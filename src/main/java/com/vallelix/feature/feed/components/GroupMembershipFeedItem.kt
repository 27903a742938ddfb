/*
 * Renders a feed tile that tells the user their access to a group is limited and may offer one
 * membership action button. GroupMembershipFeedItem resolves two string resource ids from the tile
 * model through the private mappers at the end, caching each with remember. It then lays out an
 * icon-and-title row, a description and the optional button. The group type drives colour and
 * wording: PRIVATE gets error colours and the private description, and every other type gets
 * warning colours and the limited-access description. Button clicks reach the caller only while
 * the model is enabled.
 */
package com.vallelix.feature.feed.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.secondary.SecondaryButton
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.GroupMembershipTileUiModel
import com.vallelix.ui.models.MembershipType
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun GroupMembershipFeedItem(
    modifier: Modifier,
    groupMembership: GroupMembershipTileUiModel,
    onClick: (GroupMembershipTileUiModel) -> Unit = { }
) {
    // Keyed on groupType alone, so the id is looked up again only when the type changes. A null
    // id, which comes from any type the mapper does not list, leaves the group name blank in the
    // title.
    val groupTypeString by remember(groupMembership.groupType) {
        mutableStateOf(getGroupTypeStringId(groupMembership.groupType))
    }

    // Keyed on membershipType alone, which is the only field getMembershipButtonStringId reads.
    // Changes to other fields, such as isEnabled, do not need a new lookup here.
    val membershipString by remember(groupMembership.membershipType) {
        mutableStateOf(getMembershipButtonStringId(groupMembership))
    }

    // The outer padding spaces the tile from its neighbours in the feed. The bottom uses spacingXs
    // rather than spacingLg, so consecutive tiles sit closer vertically than the side margins.
    Box(
        modifier = modifier
            .padding(
                start = VallelixTheme.spacing.spacingLg,
                top = VallelixTheme.spacing.spacingLg,
                end = VallelixTheme.spacing.spacingLg,
                bottom = VallelixTheme.spacing.spacingXs
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    VallelixTheme.colorScheme.bgPrimaryAlt,
                    shape = RoundedCornerShape(VallelixTheme.radius.radiusMd)
                )
                .padding(
                    start = VallelixTheme.spacing.spacingLg,
                    top = VallelixTheme.spacing.spacingLg,
                    end = VallelixTheme.spacing.spacingLg,
                    bottom = VallelixTheme.spacing.spacingMd,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_lock_03),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = if (groupMembership.groupType == GroupType.PRIVATE) {
                        VallelixTheme.colorScheme.fgErrorPrimary
                    } else {
                        VallelixTheme.colorScheme.fgWarningPrimary
                    },
                )

                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = stringResource(
                        R.string.GROUP_LIMITED_MEMBERSHIP_TITLE,
                        groupTypeString?.let { stringResource(it) } ?: ""
                    ),
                    color = if (groupMembership.groupType == GroupType.PRIVATE) {
                        VallelixTheme.colorScheme.textErrorPrimary
                    } else {
                        VallelixTheme.colorScheme.textWarningPrimary
                    },
                    style = VallelixTheme.typography.textSmSemibold
                )
            }

            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingSm))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = if (groupMembership.groupType == GroupType.PRIVATE) {
                    stringResource(R.string.GROUP_PRIVATE_MEMBERSHIP_DESCRIPTION)
                } else {
                    stringResource(R.string.GROUP_LIMITED_ACCESS_MEMBERSHIP_DESCRIPTION)
                },
                color = VallelixTheme.colorScheme.textSecondary,
                style = VallelixTheme.typography.textXsRegular
            )

            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))

            // The button appears only when the mapper returns an id: for REQUEST_MEMBERSHIP,
            // PENDING_MEMBERSHIP and JOIN_GROUP. MEMBER and NON_MEMBER map to null, so the tile
            // ends after the description and spacer.
            membershipString?.let { stringId ->
                SecondaryButton(
                    modifier = Modifier.alpha(if (groupMembership.isEnabled) 1f else 0.3f),
                    text = stringResource(stringId),
                    size = ButtonSize.SM
                ) {
                    // A disabled tile still shows the button, dimmed to 0.3 alpha, and the button
                    // still receives taps. This check drops those taps so that onClick never fires
                    // for a disabled model.
                    if (groupMembership.isEnabled) {
                        onClick(groupMembership)
                    }
                }
            }
        }
    }
}

/**
 * Previews a private group in the request state. It shows error colours, the private description
 * and the request-membership button.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        GroupMembershipFeedItem(
            modifier = Modifier.fillMaxWidth(),
            groupMembership = GroupMembershipTileUiModel(
                groupEid = "groupEid",
                groupType = GroupType.PRIVATE,
                isEnabled = true,
                membershipType = MembershipType.REQUEST_MEMBERSHIP,
            ),
        )
    }
}

/**
 * Maps membership state to a button label, where null means no button is shown. Every
 * MembershipType value named here is handled without an else branch.
 */
@StringRes
private fun getMembershipButtonStringId(groupMembership: GroupMembershipTileUiModel): Int? {
    return when (groupMembership.membershipType) {
        MembershipType.REQUEST_MEMBERSHIP -> R.string.GROUP_ACTION_REQUEST_MEMBERSHIP
        MembershipType.PENDING_MEMBERSHIP -> R.string.GROUP_MEMBERSHIP_REQUEST_PENDING
        MembershipType.JOIN_GROUP -> R.string.GROUP_TIMELINE_MEMBERSHIP_JOIN_ACTION
        MembershipType.MEMBER,
        MembershipType.NON_MEMBER -> null
    }
}

/**
 * Maps a group type to its display label for the title. PRIVATE and the three organisational types
 * on the lines below all share the private label. Any type not named falls to else and yields
 * null, which the title renders as an empty name.
 */
@StringRes
private fun getGroupTypeStringId(groupType: GroupType): Int? {
    return when (groupType) {
        GroupType.PUBLIC -> R.string.GROUP_TYPE_PUBLIC
        GroupType.SECRET -> R.string.GROUP_TYPE_SECRET
        GroupType.RESTRICTED -> R.string.GROUP_TYPE_RESTRICTED
        GroupType.PRIVATE,
        GroupType.BUSINESS_UNIT,
        GroupType.LOCAL_DEPARTMENT,
        GroupType.DEPARTMENT -> R.string.GROUP_TYPE_PRIVATE
        else -> null
    }
}
