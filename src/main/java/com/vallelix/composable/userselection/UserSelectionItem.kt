/*
 * Renders one selectable user row with an avatar and presence badge, the name, an optional status
 * line, and a check badge when the user is selected. The avatar badge and the status text are
 * derived separately from the same user: the badge honours the do-not-disturb flag, while the text
 * only follows the raw Status. A disabled row stays visible at half opacity and ignores taps. A
 * themed preview renders a selected offline user.
 */
package com.vallelix.composable.userselection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallelix.composable.avatar.AvatarDefaults
import com.vallelix.composable.avatar.Avatar
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.service.Status
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.StatusUiModel
import com.vallelix.ui.models.UserOnlineStatusUiModel
import com.vallelix.ui.models.UserUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun UserSelectionItem(
    modifier: Modifier = Modifier,
    user: UserUiModel,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the whole padded row is the touch target, and alpha dims
    // both the content and the ripple when disabled.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                enabled = enabled,
                onClick = onClick,
            ).alpha(if (enabled) 1f else 0.5f)
            .padding(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = VallelixTheme.spacing.spacingLg,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar badge model is rebuilt only when isDnd or onlineStatus changes. Offline and
        // any other status yield null, so the avatar shows no presence badge.
        val onlineStatus = remember(user.isDnd, user.onlineStatus) {
            when {
                // DND is checked first, so a DND user who is Offline still gets an Online model
                // with isDndEnabled set to true.
                user.isDnd -> UserOnlineStatusUiModel(
                    isDndEnabled = true,
                    status = StatusUiModel.Online,
                )
                user.onlineStatus is Status.Online -> UserOnlineStatusUiModel(
                    isDndEnabled = false,
                    status = StatusUiModel.Online,
                )
                user.onlineStatus is Status.Idle -> UserOnlineStatusUiModel(
                    isDndEnabled = false,
                    status = StatusUiModel.Idle(),
                )
                else -> null
            }
        }
        Avatar(
            imageUrl = user.avatarUri,
            userState = user.userState,
            model = onlineStatus,
            config = AvatarDefaults.config(40.dp),
        )
        Spacer(Modifier.width(VallelixTheme.spacing.spacingLg))
        // weight(1f) gives the text column all the width left over, which pushes the check badge
        // to the trailing edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = user.name,
                color = VallelixTheme.colorScheme.textPrimary,
                style = VallelixTheme.typography.textMdMedium,
            )
            // This ignores isDnd, so a DND user still shows their raw status text. Online uses a
            // localized string, while Offline and Idle show their lastOnline text.
            val status = when (val onlineStatus = user.onlineStatus) {
                is Status.Online ->
                    stringResource(R.string.stream_compose_user_status_online)
                is Status.Offline ->
                    onlineStatus.lastOnline
                is Status.Idle ->
                    onlineStatus.lastOnline
                else -> null
            }
            // Any other status kind gives null, and then no second line is drawn.
            status?.let {
                Text(
                    text = it,
                    color = VallelixTheme.colorScheme.textSecondary,
                    style = VallelixTheme.typography.textSmRegular,
                )
            }
        }
        if (user.isSelected) {
            // The badge is a 20dp square with corners rounded at 20 percent of its size.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(
                        color = VallelixTheme.colorScheme.buttonPrimaryBg,
                        shape = RoundedCornerShape(20),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    // Check mark sign
                    text = "\u2713",
                    color = VallelixTheme.colorScheme.buttonPrimaryFg,
                    style = VallelixTheme.typography.textXsRegular,
                )
            }
        }
    }
}

@Composable
@ThemePreview
private fun UserSelectionItemPreview() {
    VallelixPreviewTheme {
        // Uses a selected Offline user, so both the lastOnline text and the check badge appear.
        // The empty avatarUri means no image URL is supplied.
        UserSelectionItem(
            onClick = { },
            user =
            UserUiModel(
                eid = "jane.doe",
                name = "Jane Doe",
                avatarUri = "",
                isSelected = true,
                onlineStatus = Status.Offline(lastOnline = "Online 5 min ago"),
                userState = UserModel.UserState.ACTIVE,
            ),
        )
    }
}
