/*
 * Shows a user's avatar, display name and, when online status is enabled, last-seen text in a
 * centered column, and opens the user's profile screen on tap. Two composition locals supply the
 * app config and the online-status switch, and that switch gates both the presence dot and the
 * last-seen line. The redesign flag is collected as state so the click handler passes its current
 * value along with the user id.
 */
package com.vallelix.feature.stream.chat.ui.composable

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.vallelix.feature.stream.chat.utils.getLastSeenText
import com.vallelix.feature.stream.chat.utils.shouldShowOnlineIndicator
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.compositionlocal.LocalUserOnlineStatusEnabled

import io.getstream.chat.android.compose.state.OnlineIndicatorAlignment
import io.getstream.chat.android.compose.ui.components.avatar.UserAvatar
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.User

@Composable
fun DirectChatInfoAvatarContainer(user: User) {
    // Reads false until the config flow emits, so a tap before the first emission opens the
    // profile with the flag off.
    val profileRedesignEnabled by LocalAppConfig
        .current
        .isProfileRedesignEnabled()
        .collectAsState(false)
    val onlineStatusEnabled = LocalUserOnlineStatusEnabled.current
    val context = LocalContext.current

    Column(
        modifier = Modifier.clickable { startUserActivity(context, user, profileRedesignEnabled) },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The presence dot needs both the global switch and the user's own presence check, which
        // is passed null as its second argument.
        UserAvatar(
            modifier = Modifier.size(72.dp),
            user = user,
            initialsTextStyle = ChatTheme.typography.title3Bold,
            showOnlineIndicator = onlineStatusEnabled && user.shouldShowOnlineIndicator(ChatTheme.userPresence, null),
            onlineIndicator = { PresenceIndicator(OnlineIndicatorAlignment.TopEnd, user) }
        )
        // A blank name such as "  " becomes null through ifBlank, so the elvis falls back to the
        // user id.
        Text(
            text = user.name.ifBlank { null } ?: user.id,
            style = ChatTheme.typography.title3Bold,
            color = ChatTheme.colors.textHighEmphasis,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (onlineStatusEnabled) {
            Text(
                text = user.getLastSeenText(LocalContext.current),
                style = ChatTheme.typography.footnote,
                color = ChatTheme.colors.textLowEmphasis,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * The intent carries only the user id and the flag, and the composition's LocalContext starts it.
 */
private fun startUserActivity(context: Context, user: User, profileRedesignEnabled: Boolean) {
    context.startActivity(UserActivity.getStartIntent(context, user.id, profileRedesignEnabled))
}
