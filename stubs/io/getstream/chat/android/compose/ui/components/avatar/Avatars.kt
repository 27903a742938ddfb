// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.components.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import io.getstream.chat.android.compose.state.OnlineIndicatorAlignment
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.utils.extensions.initials

/** The image at [imageUrl], or [initials] on a plain background when there is none. */
@Composable
fun Avatar(
    imageUrl: String,
    initials: String,
    modifier: Modifier = Modifier,
    shape: Shape = ChatTheme.shapes.avatar,
    textStyle: TextStyle = ChatTheme.typography.title3Bold,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
) {
    val clickable = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Box(
        modifier = modifier
            .clip(shape)
            .background(ChatTheme.colors.disabled)
            .then(clickable),
        contentAlignment = Alignment.Center,
    ) {
        // The initials sit on the fixed disabled color. The SDK's initials avatar paints a
        // gradient derived from the initials.
        if (imageUrl.isBlank()) {
            Text(text = initials, style = textStyle, color = ChatTheme.colors.textHighEmphasisInverse)
        } else {
            AsyncImage(
                model = imageUrl,
                contentDescription = contentDescription,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/** A user's avatar, with [onlineIndicator] drawn over it when [showOnlineIndicator] and the user is online. */
@Composable
fun UserAvatar(
    user: User,
    modifier: Modifier = Modifier,
    shape: Shape = ChatTheme.shapes.avatar,
    initialsTextStyle: TextStyle = ChatTheme.typography.title3Bold,
    contentDescription: String? = null,
    showOnlineIndicator: Boolean = true,
    onlineIndicatorAlignment: OnlineIndicatorAlignment = OnlineIndicatorAlignment.TopEnd,
    onlineIndicator: @Composable BoxScope.() -> Unit = { DefaultOnlineIndicator(onlineIndicatorAlignment) },
    onClick: (() -> Unit)? = null,
) {
    Box(modifier = modifier) {
        Avatar(
            imageUrl = user.image,
            initials = user.initials,
            modifier = Modifier.fillMaxSize(),
            shape = shape,
            textStyle = initialsTextStyle,
            contentDescription = contentDescription,
            onClick = onClick,
        )
        if (showOnlineIndicator && user.online) {
            onlineIndicator()
        }
    }
}

/** A channel's image; without one, the avatar of the other member (one-to-one) or the channel's initials. */
@Composable
fun ChannelAvatar(
    channel: Channel,
    user: User?,
    modifier: Modifier = Modifier,
    shape: Shape = ChatTheme.shapes.avatar,
    textStyle: TextStyle = ChatTheme.typography.title3Bold,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
) {
    val others = channel.getOtherUsers(user)
    when {
        // Any channel without an image and with other than exactly one other member falls back to
        // initials here. The SDK instead draws a group avatar made from several members' avatars
        // when there are more members.
        channel.image.isNotBlank() || others.size != 1 -> Avatar(
            imageUrl = channel.image,
            initials = ChatTheme.channelNameFormatter.formatChannelName(channel, user)
                .split(' ', ',').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() },
            modifier = modifier,
            shape = shape,
            textStyle = textStyle,
            contentDescription = contentDescription,
            onClick = onClick,
        )
        else -> UserAvatar(
            user = others.first(),
            modifier = modifier,
            shape = shape,
            initialsTextStyle = textStyle,
            contentDescription = contentDescription,
            onClick = onClick,
        )
    }
}

/** A small dot in the accent color at [onlineIndicatorAlignment]. */
@Composable
fun BoxScope.DefaultOnlineIndicator(onlineIndicatorAlignment: OnlineIndicatorAlignment) {
    Box(
        modifier = Modifier
            .align(onlineIndicatorAlignment.alignment)
            .size(12.dp)
            .background(ChatTheme.colors.appBackground, CircleShape)
            .padding(2.dp)
            .background(ChatTheme.colors.infoAccent, CircleShape),
    )
}
