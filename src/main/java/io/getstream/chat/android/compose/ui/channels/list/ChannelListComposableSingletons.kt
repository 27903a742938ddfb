/*
 * Holds six shared composable lambdas for the channel list. Each one renders a single slot through
 * the component factory read from ChatTheme, and it reads the factory each time it composes, so a
 * changed theme factory is used.
 */
package io.getstream.chat.android.compose.ui.channels.list

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.getstream.chat.android.compose.ui.theme.ChatTheme

object `ComposableSingletons$ChannelListKt` {
    /**
     * Box-scoped slot for the factory's helper content; the with block makes the factory the
     * receiver for the call, next to the lambda's BoxScope receiver.
     */
    internal val lambda_1: @Composable (BoxScope.() -> Unit) =
        @Composable {
            with(ChatTheme.componentFactory) {
                ChannelListHelperContent()
            }
        }

    /**
     * Lazy-item slot that draws the factory's loading-more row.
     */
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

    /**
     * Lambdas 4 to 6 have the same receiver types and bodies as 1 to 3, so each pair renders
     * identical content.
     */
    internal val lambda_4: @Composable (BoxScope.() -> Unit) =
        @Composable {
            with(ChatTheme.componentFactory) {
                ChannelListHelperContent()
            }
        }

    internal val lambda_5: @Composable (LazyItemScope.() -> Unit) =
        @Composable {
            with(ChatTheme.componentFactory) {
                ChannelListLoadingMoreItemContent()
            }
        }

    internal val lambda_6: @Composable (LazyItemScope.() -> Unit) =
        @Composable {
            with(ChatTheme.componentFactory) {
                ChannelListDividerItem()
            }
        }
}
