/*
 * Holds two shared composable lambdas for a search result row. One hands a search result state to
 * the ChatTheme component factory to draw trailing content, and the other draws the default online
 * indicator.
 */
package io.getstream.chat.android.compose.ui.channels.list

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import io.getstream.chat.android.compose.state.OnlineIndicatorAlignment
import io.getstream.chat.android.compose.state.channels.list.ItemState
import io.getstream.chat.android.compose.ui.components.avatar.DefaultOnlineIndicator
import io.getstream.chat.android.compose.ui.theme.ChatTheme

object `ComposableSingletons$SearchResultItemKt` {
    internal val lambda_1: @Composable (RowScope.(ItemState.SearchResultItemState) -> Unit) =
        @Composable {
            with(ChatTheme.componentFactory) {
                // Forwards the SearchResultItemState argument unchanged to the factory.
                SearchResultItemTrailingContent(it)
            }
        }

    internal val lambda_2: @Composable (BoxScope.() -> Unit) =
        @Composable {
            // Places the indicator at the top end of the enclosing box.
            DefaultOnlineIndicator(OnlineIndicatorAlignment.TopEnd)
        }
}
