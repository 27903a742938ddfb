/*
 * Holds three shared composable lambdas that draw helper content, a loading-more item and a
 * divider item. Each one calls the component factory that it reads from ChatTheme when it
 * composes.
 */
package io.getstream.chat.android.compose.ui.channels.list

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.getstream.chat.android.compose.ui.theme.ChatTheme

object `ComposableSingletons$ChannelsKt` {
    /**
     * The with block brings the factory into scope as a receiver together with BoxScope.
     */
    internal val lambda_1: @Composable (BoxScope.() -> Unit) =
        @Composable {
            with(ChatTheme.componentFactory) {
                ChannelListHelperContent()
            }
        }

    internal val lambda_2: @Composable (LazyItemScope.() -> Unit) =
        @Composable {
            with(ChatTheme.componentFactory) {
                ChannelListLoadingMoreItemContent()
            }
        }

    internal val lambda_3: @Composable (LazyItemScope.() -> Unit) =
        @Composable {
            with(ChatTheme.componentFactory) {
                ChannelListDividerItem()
            }
        }
}
