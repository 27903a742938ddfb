/*
 * Holds reusable composable lambdas for a channel files list. Each one reads
 * ChatTheme.componentFactory when it composes and hands off to the matching factory slot with a
 * bare Modifier, so swapping the factory in the theme changes every piece. The box-scoped lambdas
 * cover whole-list states (loading, empty, error), while the item-scoped ones draw header, divider
 * and loading rows inside a lazy list.
 */
package io.getstream.chat.android.compose.ui.channel.attachments

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.getstream.chat.android.compose.ui.theme.ChatTheme

/**
 * The label is passed straight through by position, leaving its text and styling to the factory
 * slot.
 */
internal val channelFilesHeaderLambda:
    @Composable
    LazyItemScope.(label: String) -> Unit =
    { label ->
        with(ChatTheme.componentFactory) {
            ChannelFilesAttachmentsHeaderItem(
                Modifier,
                label,
            )
        }
    }

/**
 * This calls the factory directly rather than through with, which has the same effect.
 */
internal val channelFilesLoadingIndicatorLambda:
    @Composable
    BoxScope.() -> Unit =
    {
        ChatTheme.componentFactory.ChannelFilesAttachmentsLoadingIndicator(
            modifier = Modifier,
        )
    }

internal val channelFilesEmptyContentLambda:
    @Composable
    BoxScope.() -> Unit =
    {
        with(ChatTheme.componentFactory) {
            ChannelFilesAttachmentsEmptyContent(
                modifier = Modifier,
            )
        }
    }

internal val channelFilesErrorContentLambda:
    @Composable
    BoxScope.() -> Unit =
    {
        with(ChatTheme.componentFactory) {
            ChannelFilesAttachmentsErrorContent(
                modifier = Modifier,
            )
        }
    }

/**
 * The item index is forwarded unchanged to the factory's divider slot.
 */
internal val channelFilesItemDividerLambda:
    @Composable
    LazyItemScope.(index: Int) -> Unit =
    { index ->
        with(ChatTheme.componentFactory) {
            ChannelFilesAttachmentsItemDivider(
                Modifier,
                index,
            )
        }
    }

/**
 * Unlike the box-scoped loading indicator above, this is item-scoped, so it is emitted as a row of
 * the lazy list.
 */
internal val channelFilesLoadingItemLambda:
    @Composable
    LazyItemScope.() -> Unit =
    {
        with(ChatTheme.componentFactory) {
            ChannelFilesAttachmentsLoadingItem(
                modifier = Modifier,
            )
        }
    }
