/*
 * Builds a centred chat header for a Stream channel, with the other participant's name as the
 * title, the channel avatar as the trailing action and a back callback. The container colour and
 * the title colour both come from the same brand background.
 */
package com.vallelix.composable.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.ColorUtil

import io.getstream.chat.android.compose.ui.components.avatar.ChannelAvatar
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

@Composable
fun StreamChatBotTopBar(
    channel: Channel,
    user: User?,
    onBackPressed: () -> Unit,
) {
    BasicCenterAlignedTopBar(
        modifier = Modifier.padding(vertical = VallelixTheme.spacing.spacingXs),
        containerColor = VallelixTheme.colorScheme.bgBrandSecondarySolid,
        title = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Takes the first member whose user id differs from the current user's id. With
                // members [me, bot] and user = me, this yields the bot's name. If user is null, no
                // id equals null, so the first member is picked. With no such member, the title is
                // an empty string.
                val name = channel.members.firstOrNull { it.user.id != user?.id }?.user?.name.orEmpty()
                // The text colour is derived from the same background that is passed as
                // containerColor above.
                Text(
                    text = name,
                    color = ColorUtil.getForegroundForColor(VallelixTheme.colorScheme.bgBrandSecondarySolid),
                    style = VallelixTheme.typography.textLgRegular,
                )
            }
        },
        actions = {
            ChannelAvatar(
                channel = channel,
                user = user,
                modifier = Modifier.size(40.dp),
                shape = CircleShape,
            )
        },
        onBackClick = onBackPressed,
    )
}
