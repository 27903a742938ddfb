/*
 * Holds composable lambdas for a channel media grid, each delegating to a
 * ChatTheme.componentFactory slot at composition time. All of them are BoxScope extensions, drawn
 * inside a container box: a floating header plus the loading, empty and error states.
 */
package io.getstream.chat.android.compose.ui.channel.attachments

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.getstream.chat.android.compose.ui.theme.ChatTheme

/**
 * Modifier.align only resolves because the receiver is BoxScope. It pins the header to the top
 * centre of the enclosing box.
 */
internal val channelMediaFloatingHeaderLambda:
    @Composable
    BoxScope.(label: String) -> Unit =
    { label ->
        with(ChatTheme.componentFactory) {
            ChannelMediaAttachmentsFloatingHeader(
                Modifier.align(Alignment.TopCenter),
                label,
            )
        }
    }

/**
 * Unlike the header, these state lambdas pass an unaligned Modifier, which leaves placement to the
 * factory and the box.
 */
internal val channelMediaLoadingIndicatorLambda:
    @Composable
    BoxScope.() -> Unit =
    {
        ChatTheme.componentFactory.ChannelMediaAttachmentsLoadingIndicator(
            modifier = Modifier,
        )
    }

internal val channelMediaEmptyContentLambda:
    @Composable
    BoxScope.() -> Unit =
    {
        with(ChatTheme.componentFactory) {
            ChannelMediaAttachmentsEmptyContent(
                modifier = Modifier,
            )
        }
    }

internal val channelMediaErrorContentLambda:
    @Composable
    BoxScope.() -> Unit =
    {
        with(ChatTheme.componentFactory) {
            ChannelMediaAttachmentsErrorContent(
                modifier = Modifier,
            )
        }
    }
