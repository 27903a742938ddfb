/*
 * Builds the center of a chat screen's top bar: a one-line title above a status line. The title is
 * the formatted channel name in normal mode or a thread title in thread mode. The status line
 * depends on the connection state. When connected it shows who is typing, or else the channel's
 * member status text. While connecting it shows a loading indicator, and when offline it shows a
 * disconnected label. rememberUserOnlineResId supplies the "online" string for that status text
 * and swaps in a do-not-disturb string for one-to-one chats.
 */
package com.vallelix.feature.stream.chat.ui.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelix.feature.stream.chat.utils.isDnDEnabled
import com.vallelix.util.compositionlocal.LocalUserOnlineStatusEnabled

import io.getstream.chat.android.compose.ui.components.NetworkLoadingIndicator
import io.getstream.chat.android.compose.ui.components.TypingIndicator
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.compose.ui.util.isOneToOne
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.uiutils.extension.getMembersStatusText

import nl.vallelix.libema.R

/**
 * When onClick is null the column gets no click handling; otherwise a tap passes the same channel
 * back to the caller.
 */
@Composable
fun MessageTopBarCenterContent(
    modifier: Modifier,
    channel: Channel,
    user: User?,
    connectionState: ConnectionState,
    typingUsers: List<User>,
    messageMode: MessageMode,
    onClick: ((Channel) -> Unit)?,
) {
    val channelName = ChatTheme.channelNameFormatter.formatChannelName(channel, user)
    // In thread mode the channel name is not dropped; it moves into the thread subtitle below.
    val title = when (messageMode) {
        MessageMode.Normal -> channelName
        is MessageMode.MessageThread -> stringResource(R.string.stream_compose_thread_title)
    }
    // Checking if online status enabled
    val userOnlineStatusEnabled = LocalUserOnlineStatusEnabled.current

    // Define the resId for online status based on the user's presence
    val onlineResId = rememberUserOnlineResId(channel, user)

    // Logic to determine the subtitle, depending if it is oneToOne and if online status is enabled
    val subtitle = when (messageMode) {
        // A one-to-one chat with online status disabled gets a null subtitle, so the line stays
        // empty unless someone is typing. For other channels with status disabled, both presence
        // flags are forced to false, so members are not counted as online even though the status
        // text is still built.
        MessageMode.Normal ->
            if (!userOnlineStatusEnabled && channel.isOneToOne(user)) {
                null
            } else {
                val context = LocalContext.current
                channel.getMembersStatusText(
                    context,
                    user,
                    if (userOnlineStatusEnabled) ChatTheme.userPresence.currentUser.countAsOnlineMember else false,
                    if (userOnlineStatusEnabled) ChatTheme.userPresence.otherUsers.countAsOnlineMember else false,
                    onlineResId,
                    R.string.stream_compose_user_status_last_seen_just_now,
                    R.string.stream_compose_user_status_last_seen,
                    R.plurals.stream_compose_member_count,
                    R.string.stream_compose_member_count_online,
                )
            }
        is MessageMode.MessageThread -> stringResource(R.string.stream_compose_thread_subtitle, channelName)
    }
    // Only the font size is overridden; every other attribute comes from the theme's title3Bold
    // style.
    val titleStyle = ChatTheme.typography.title3Bold.copy(
        // Custom font size
        fontSize = 20.sp,
    )
    // IntrinsicSize.Max sizes the column to its tallest intrinsic content, so the clickable area
    // covers both text lines.
    Column(
        modifier = if (onClick != null) {
            modifier
                .height(IntrinsicSize.Max)
                .clickable { onClick.invoke(channel) }
        } else {
            modifier.height(IntrinsicSize.Max)
        },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = title,
            color = ChatTheme.colors.textHighEmphasis,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = titleStyle,
        )
        // The computed subtitle and typing users are shown only in the Connected branch; the other
        // two states ignore them.
        when (connectionState) {
            is ConnectionState.Connected -> {
                MessageListHeaderSubtitle(
                    text = subtitle,
                    users = typingUsers,
                    color = ChatTheme.colors.textLowEmphasis,
                )
            }
            is ConnectionState.Connecting -> {
                NetworkLoadingIndicator(
                    Modifier.wrapContentHeight(),
                    12.dp,
                    ChatTheme.typography.footnote,
                    ChatTheme.colors.textLowEmphasis,
                )
            }
            is ConnectionState.Offline -> {
                Text(
                    text = stringResource(R.string.stream_compose_disconnected),
                    color = ChatTheme.colors.textLowEmphasis,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = ChatTheme.typography.footnote,
                )
            }
        }
    }
}

/**
 * Typing users take precedence over the status text. If the list is empty and the text is null,
 * nothing is drawn.
 */
@Composable
private fun MessageListHeaderSubtitle(text: String?, users: List<User>, color: Color) {
    val textStyle = ChatTheme.typography.footnote
    when {
        users.isEmpty() -> {
            if (text != null) {
                Text(
                    modifier = Modifier.testTag("Stream_ParticipantsInfo"),
                    text = text,
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = textStyle,
                )
            }
        }
        else -> Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Pluralization message for number of users typing
            val typingAbbreviatedStatusText =
                LocalResources.current.getQuantityString(
                    R.plurals.stream_compose_message_list_header_typing_users,
                    users.size,
                    users.first().name,
                    users.size - 1,
                )

            // The label beside the indicator is pluralized by the typing count, with the first
            // user's name and the number of others as arguments. For example, three typing users
            // give quantity 3 with the first user's name and 2. The else branch only runs for a
            // non-empty list, so users.first() has an element.
            TypingIndicator()
            Text(
                modifier = Modifier.testTag("Stream_MessageListTypingIndicator"),
                text = typingAbbreviatedStatusText,
                color = color,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = textStyle,
            )
        }
    }
}

@Composable
private fun rememberUserOnlineResId(
    channel: Channel,
    user: User?,
): Int {
    // The resource id is cached per channel and user and is recomputed only when either key
    // changes.
    return remember(channel, user) {
        // Only the first other member is checked for do-not-disturb; any non-one-to-one channel
        // falls through to the plain online string.
        val isOneToOne = channel.isOneToOne(user)
        when {
            // In a one-to-one chat, show do-not-disturb when the other user has it enabled
            isOneToOne && channel.getOtherUsers(user).firstOrNull()?.isDnDEnabled() == true -> R.string.ONLINE_DO_NOT_DISTURB
            else -> R.string.stream_compose_user_status_online
        }
    }
}
