/*
 * Holds composable lambdas as top-level values, so each is created once and reused: a list
 * separator, an avatar online indicator, and three no-argument blocks for the loading,
 * collapsed-members and expanded-members states.
 */
package io.getstream.chat.android.compose.ui.channel.info

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.getstream.chat.android.compose.state.OnlineIndicatorAlignment
import io.getstream.chat.android.compose.ui.components.avatar.DefaultOnlineIndicator
import io.getstream.chat.android.compose.ui.theme.ChatTheme

/**
 * Passes its LazyItemScope receiver on, so the current ChatTheme's component factory draws the
 * separator.
 */
internal val lambda_1: @Composable LazyItemScope.() -> Unit = @Composable {
    ChatTheme.componentFactory.ChannelInfoSeparatorItem(this)
}

// Online indicator drawn in the top-end corner of a member avatar.
internal val lambda_2: @Composable BoxScope.() -> Unit = @Composable {
    DefaultOnlineIndicator(OnlineIndicatorAlignment.TopEnd)
}

/**
 * Unlike the two lambdas above, this and the next two are public.
 */
val lambda_3: @Composable () -> Unit = @Composable {
    GroupChannelInfoLoading()
}

val lambda_4: @Composable () -> Unit = @Composable {
    GroupChannelInfoCollapsedMembers()
}

val lambda_5: @Composable () -> Unit = @Composable {
    GroupChannelInfoExpandedMembers()
}
