/*
 * Renders one selectable user row for a chat user picker: an avatar with a presence dot, the name,
 * an optional presence line, and a check badge when the user is selected. UserSelectionItem reads
 * everything from a UserUiModel. It passes the avatar, state and presence fields to the private
 * AvatarWithStatus, which picks a dot color from the DND flag and the Status. Taps go to the
 * caller's onClick, and selection is not toggled here, so the caller must update isSelected to
 * change the badge. A preview renders one online, unselected user at several font scales.
 */
package com.vallelix.feature.stream.chat.ui.users

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vallelix.composable.avatar.AvatarDefaults
import com.vallelix.composable.avatar.Avatar
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.service.Status
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.UserUiModel
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * Disabled rows ignore taps and draw at half opacity. The caller's modifier is applied before the
 * row's own width, click and padding.
 */
@Composable
fun UserSelectionItem(
    modifier: Modifier = Modifier,
    user: UserUiModel,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the padded area is part of the touch target; moving
    // padding earlier would shrink it to the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) { onClick() }
            .alpha(if (enabled) 1f else 0.5f)
            .padding(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = VallelixTheme.spacing.spacingLg
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        AvatarWithStatus(
            avatarUri = user.avatarUri,
            status = user.onlineStatus,
            isDnd = user.isDnd,
            avatarSize = 40.dp,
            state = user.userState
        )

        Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingLg))

        // weight(1f) gives the text column the leftover width, which pushes the check badge to the
        // far end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = user.name,
                style = VallelixTheme.typography.textMdMedium,
                color = VallelixTheme.colorScheme.textPrimary
            )

            // Online shows a fixed localized label, and Offline and Idle show their lastOnline
            // text. Any other status, or a null one, yields null, so no second line is drawn.
            val statusText = when (val status = user.onlineStatus) {
                is Status.Online -> stringResource(id = R.string.stream_compose_user_status_online)
                is Status.Offline -> status.lastOnline
                is Status.Idle -> status.lastOnline
                else -> null
            }

            statusText?.let {
                Text(
                    text = statusText,
                    style = VallelixTheme.typography.textSmRegular,
                    color = VallelixTheme.colorScheme.textSecondary
                )
            }
        }

        // RoundedCornerShape(20) takes a percentage, so on this 20dp box the corners round by 4dp.
        if (user.isSelected) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(
                        color = VallelixTheme.colorScheme.buttonPrimaryBg,
                        shape = RoundedCornerShape(20)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "✓",
                    style = VallelixTheme.typography.textXsRegular,
                    color = VallelixTheme.colorScheme.buttonPrimaryFg
                )
            }
        }
    }
}

/**
 * Draws the avatar at avatarSize and overlays a presence dot on its top-end corner. avatarSize
 * also feeds AvatarDefaults.config, so the image and its box share one size.
 */
@Composable
private fun AvatarWithStatus(
    avatarUri: String?,
    state: UserModel.UserState,
    status: Status?,
    isDnd: Boolean,
    avatarSize: Dp,
    modifier: Modifier = Modifier
) {
    // DND is checked first and wins over any presence status. Offline, other statuses and null
    // give no color, so no dot is drawn for them.
    val statusColor: Color? = when {
        isDnd -> colorResource(R.color.status_dnd)
        status is Status.Online -> colorResource(R.color.status_online)
        status is Status.Idle -> colorResource(R.color.status_idle)
        else -> null
    }

    Box(
        modifier = modifier.size(avatarSize),
        contentAlignment = Alignment.TopStart
    ) {
        Avatar(
            imageUrl = avatarUri,
            userState = state,
            config = AvatarDefaults.config(avatarSize)
        )

        // Status dot in the top-right corner of the avatar
        if (statusColor != null) {
            // The 12dp outer circle is filled with the page background, and its 2dp padding leaves
            // an 8dp colored dot inside. The result is a ring that separates the dot from the
            // avatar image.
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .clip(CircleShape)
                    .background(VallelixTheme.colorScheme.bgPrimary)
                    .padding(2.dp)
                    .align(Alignment.TopEnd),
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .background(statusColor)
                )
            }
        }
    }
}

/**
 * PreviewFontScale renders the row at several font scales to check that the text and badge layout
 * still fit.
 */
@PreviewFontScale
@Composable
private fun UserSelectionItemPreview() {
    VallelixPreviewTheme {
        UserSelectionItem(
            user = UserUiModel(
                eid = "1",
                name = "John Doe",
                avatarUri = null,
                userState = UserModel.UserState.ACTIVE,
                onlineStatus = Status.Online,
                isSelected = false,
                isDnd = false
            ),
            onClick = {}
        )
    }
}
