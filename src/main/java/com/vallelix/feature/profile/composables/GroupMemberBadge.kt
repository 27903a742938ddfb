/*
 * Draws a rounded pill badge with a check icon and a label for a group membership. NON_MEMBER
 * draws nothing. ADMIN gets gray colors and the admin label, and any other value gets success
 * colors and the member label. Colors, spacing, radius and text style come from VallelixTheme, and
 * a themed preview renders each value the provider supplies.
 */
package com.vallelix.feature.profile.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.vallelix.feature.profile.group.GroupMembershipTypeUiModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
internal fun GroupMemberBadge(
    modifier: Modifier = Modifier,
    membershipType: GroupMembershipTypeUiModel
) {
    // Returns before any layout is emitted, so a non-member takes no space and the modifier goes
    // unused.
    if (membershipType == GroupMembershipTypeUiModel.NON_MEMBER) return
    // Holds whether the type is ADMIN. It is keyed on membershipType, so a new type recomputes it,
    // and the saved value survives recreation; nothing writes to it afterwards.
    val type by rememberSaveable(membershipType) {
        mutableStateOf(membershipType == GroupMembershipTypeUiModel.ADMIN)
    }

    val borderColor: Color
    val backgroundColor: Color
    val iconColor: Color
    val text: String
    val textColor: Color
    // The five values have no initial values and are set in both branches, so Kotlin checks that
    // each is assigned exactly once.
    if (type) {
        borderColor = VallelixTheme.colorScheme.utilityGrayNeutral200
        backgroundColor = VallelixTheme.colorScheme.utilityGrayNeutral50
        iconColor = VallelixTheme.colorScheme.utilityGrayNeutral500
        text = stringResource(R.string.ADMIN)
        textColor = VallelixTheme.colorScheme.utilityGrayNeutral700
    } else {
        val member = stringResource(R.string.MEMBER)
        borderColor = VallelixTheme.colorScheme.utilitySuccess200
        backgroundColor = VallelixTheme.colorScheme.utilitySuccess50
        iconColor = VallelixTheme.colorScheme.utilitySuccess700
        // Capitalizes only the first character of the member string, so "member" becomes "Member";
        // the admin label is used as it is.
        text = member.replaceFirstChar { it.titlecase() }
        textColor = VallelixTheme.colorScheme.utilitySuccess700
    }

    // The same shape is used for the border and the background, so the fill stays inside the
    // rounded outline.
    val shape = RoundedCornerShape(VallelixTheme.radius.radiusFull)
    Row(
        modifier = modifier
            .border(1.dp, borderColor, shape)
            .background(backgroundColor, shape)
            .padding(
                start = VallelixTheme.spacing.spacingSm,
                top = VallelixTheme.spacing.spacingXxs,
                end = VallelixTheme.spacing.spacingSm,
                bottom = VallelixTheme.spacing.spacingXxs
            ),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative icon with no content description, so screen readers announce only the label.
        Icon(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.width(12.dp),
            tint = iconColor
        )
        Text(
            text = text,
            color = textColor,
            style = VallelixTheme.typography.textXsMedium
        )
    }
}

/**
 * Rendered once for each value from GroupMembershipTypePreviewProvider, inside the preview theme.
 */
@Composable
@ThemePreview
private fun Preview(
    @PreviewParameter(GroupMembershipTypePreviewProvider::class)
    model: GroupMembershipTypeUiModel
) {
    VallelixPreviewTheme {
        GroupMemberBadge(membershipType = model)
    }
}
