/*
 * Renders one row of a group chat's member list: an avatar with an optional presence dot, the
 * member's name with an optional last-seen line, and a role label at the end. The
 * LocalUserOnlineStatusEnabled flag controls both the avatar's presence dot and the last-seen
 * line. Banned members get the error accent colour on their name and status. The row responds to
 * clicks only when onClick is non-null.
 */
package com.vallelix.feature.stream.chat.ui.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.vallelix.feature.stream.chat.utils.getLastSeenText
import com.vallelix.feature.stream.chat.utils.shouldShowOnlineIndicator
import com.vallelix.util.compositionlocal.LocalUserOnlineStatusEnabled

import io.getstream.chat.android.compose.state.OnlineIndicatorAlignment
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User

import nl.vallelix.libema.R

@Composable
fun GroupChatInfoMemberItem(
    modifier: Modifier,
    currentUser: User?,
    member: Member,
    isOwner: Boolean,
    onClick: (() -> Unit)?
) {
    val userOnlineStatusEnabled = LocalUserOnlineStatusEnabled.current
    // With a null onClick, no clickable is added, so the row has no click handling or ripple.
    // minimumInteractiveComponentSize still applies either way.
    val clickModifier = if (onClick != null) {
        modifier.clickable(
            onClick = onClick
        )
    } else {
        modifier
    }
    Row(
        modifier = clickModifier
            .minimumInteractiveComponentSize()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ChatTheme.componentFactory.UserAvatar(
            modifier = Modifier.size(ChatTheme.dimens.channelAvatarSize),
            user = member.user,
            textStyle = ChatTheme.typography.title3Bold,
            showOnlineIndicator = if (userOnlineStatusEnabled) {
                member.user.shouldShowOnlineIndicator(
                    userPresence = ChatTheme.userPresence,
                    currentUser = currentUser
                )
            } else {
                false
            },
            onlineIndicator = {
                PresenceIndicator(
                    OnlineIndicatorAlignment.TopEnd,
                    member.user
                )
            }
        )
        // weight(1f) gives the name column all remaining width, so the role label stays at the
        // row's end and long names are ellipsized instead of pushing it out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A blank name, whether empty or whitespace only, falls back to the user id. For
            // example, a name of "  " shows the id instead.
            val username = member.user.name.ifBlank { member.user.id }
            val textStyle = ChatTheme.typography.bodyBold
            Text(
                text = username,
                color = if (member.banned) {
                    ChatTheme.colors.errorAccent
                } else {
                    ChatTheme.colors.textHighEmphasis
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle,
            )

            if (userOnlineStatusEnabled) {
                val context = LocalContext.current
                val status = member.user.getLastSeenText(context)
                Text(
                    text = status,
                    color = if (member.banned) {
                        ChatTheme.colors.errorAccent
                    } else {
                        ChatTheme.colors.textLowEmphasis
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ChatTheme.typography.footnote,
                )
            }
        }

        // The label starts as the raw channelRole. Owner status overrides any role with the owner
        // string. "channel_member" becomes empty text, and "channel_moderator" becomes its
        // localized string. Any other role, for example "admin", is shown as the raw role string.
        var roleText = member.channelRole
        if (isOwner) {
            roleText = stringResource(id = R.string.stream_ui_channel_info_member_owner)
        } else {
            when (member.channelRole) {
                "channel_member" -> roleText = ""
                "channel_moderator" -> roleText = stringResource(id = R.string.stream_ui_channel_info_member_moderator)
            }
        }
        // The when leaves a null channelRole untouched, so the elvis operator turns it into empty
        // text.
        Text(
            text = roleText ?: "",
            color = ChatTheme.colors.textLowEmphasis,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ChatTheme.typography.footnote,
        )
    }
}
