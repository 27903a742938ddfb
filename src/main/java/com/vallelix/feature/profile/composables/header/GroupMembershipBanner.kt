/*
 * Renders the membership call-to-action in a group profile header, and the group's type decides
 * its form. A public group gets one small full-width join button. Every other type gets a rounded
 * expandable banner with a lock icon. Its title, body and colors are picked per type, and a
 * secondary button's label comes from the request state. Both controls pass the same model back
 * through onRequestMembership, so the caller decides what a tap does. Two private extensions map
 * the enums to string resource ids.
 */
package com.vallelix.feature.profile.composables.header

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.vallelix.composable.banner.expandable.BannerButtonArrangement
import com.vallelix.composable.banner.expandable.ExpandableBanner
import com.vallelix.composable.banner.expandable.ExpandableBannerDefaults
import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.secondary.SecondaryButton
import com.vallelix.feature.profile.group.RequestGroupMembershipUiModel
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun GroupMembershipBanner(
    modifier: Modifier,
    requestMembership: RequestGroupMembershipUiModel,
    onRequestMembership: (RequestGroupMembershipUiModel) -> Unit = {}
) {
    // Keyed on the enum values, so each id is recomputed only when that value changes. The
    // group-type id can be null for types without a label.
    val groupTypeStringId by remember(requestMembership.groupType) { mutableStateOf(requestMembership.groupType.getGroupTypeStringId()) }
    val membershipButtonStringId by remember(requestMembership.requestMembershipType) {
        mutableStateOf(requestMembership.requestMembershipType.getMembershipButtonStringId())
    }

    when (requestMembership.groupType) {
        // This branch never reads the remembered ids; its label is fixed to the join action.
        GroupType.PUBLIC -> SecondaryButton(
            modifier = modifier.fillMaxWidth(),
            text = stringResource(R.string.GROUP_TIMELINE_MEMBERSHIP_JOIN_ACTION),
            size = ButtonSize.XS,
            onClick = { onRequestMembership(requestMembership) }
        )

        else -> ExpandableBanner(
            modifier = modifier
                .clip(RoundedCornerShape(VallelixTheme.radius.radiusMd)),
            icon = painterResource(id = R.drawable.ic_lock_03),
            title = stringResource(R.string.GROUP_LIMITED_MEMBERSHIP_TITLE, groupTypeStringId?.let { stringResource(id = groupTypeStringId!!) }.orEmpty()),
            body = when (requestMembership.groupType) {
                // Only PRIVATE gets its own description. RESTRICTED, SECRET and all other
                // non-public types share the limited-access text.
                GroupType.PRIVATE -> stringResource(R.string.GROUP_PRIVATE_MEMBERSHIP_DESCRIPTION)
                else -> stringResource(R.string.GROUP_LIMITED_ACCESS_MEMBERSHIP_DESCRIPTION)
            },
            secondaryButtonText = membershipButtonStringId?.let { stringResource(id = it) },
            colors = ExpandableBannerDefaults.colors(
                containerColor = when (requestMembership.groupType) {
                    // RESTRICTED gets a warning tint and PRIVATE an error tint. Any other type,
                    // such as SECRET, falls back to the alternate primary background.
                    GroupType.RESTRICTED -> VallelixTheme.colorScheme.utilityWarning50
                    GroupType.PRIVATE -> VallelixTheme.colorScheme.utilityError50
                    else -> VallelixTheme.colorScheme.bgPrimaryAlt
                },
                titleTextColor = VallelixTheme.colorScheme.textPrimary,
                iconColor = when (requestMembership.groupType) {
                    // Follows the same per-type split as the container color, using the darker
                    // shade of each tint.
                    GroupType.RESTRICTED -> VallelixTheme.colorScheme.utilityWarning700
                    GroupType.PRIVATE -> VallelixTheme.colorScheme.utilityError700
                    else -> VallelixTheme.colorScheme.textPrimary
                }
            ),
            config = ExpandableBannerDefaults.config(
                buttonArrangement = BannerButtonArrangement.VerticalFullWidth
            ),
            secondaryButtonClick = { onRequestMembership(requestMembership) }
        )
    }
}

/**
 * Every request type maps to a label, so the banner's secondary button text is never null. A
 * pending request turns the button into a cancel action.
 */
@StringRes
private fun RequestGroupMembershipUiModel.RequestMembershipType.getMembershipButtonStringId() = when (this) {
    RequestGroupMembershipUiModel.RequestMembershipType.REQUEST_MEMBERSHIP -> R.string.GROUP_ACTION_REQUEST_MEMBERSHIP
    RequestGroupMembershipUiModel.RequestMembershipType.PENDING_MEMBERSHIP -> R.string.CANCEL_REQUEST
    RequestGroupMembershipUiModel.RequestMembershipType.JOIN_GROUP -> R.string.GROUP_TIMELINE_MEMBERSHIP_JOIN_ACTION
}

/**
 * LOCAL_DEPARTMENT, BUSINESS_UNIT and DEPARTMENT reuse the private label. For the null types, such
 * as NETWORK, the banner title is formatted with an empty string.
 */
@StringRes
private fun GroupType.getGroupTypeStringId() = when (this) {
    GroupType.PUBLIC -> R.string.GROUP_TYPE_PUBLIC
    GroupType.PRIVATE, GroupType.LOCAL_DEPARTMENT, GroupType.BUSINESS_UNIT, GroupType.DEPARTMENT -> R.string.GROUP_TYPE_PRIVATE
    GroupType.SECRET -> R.string.GROUP_TYPE_SECRET
    GroupType.RESTRICTED -> R.string.GROUP_TYPE_RESTRICTED
    GroupType.UNKNOWN, GroupType.NETWORK, GroupType.BASIC, GroupType.ORGANIZATION -> null
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // With SECRET and REQUEST_MEMBERSHIP this shows the banner with the secret title, the
        // limited-access body, the alternate background and a request-membership button.
        GroupMembershipBanner(
            Modifier,
            requestMembership = RequestGroupMembershipUiModel(
                "123",
                requestMembershipType = RequestGroupMembershipUiModel.RequestMembershipType.REQUEST_MEMBERSHIP,
                groupType = GroupType.SECRET
            )
        )
    }
}
