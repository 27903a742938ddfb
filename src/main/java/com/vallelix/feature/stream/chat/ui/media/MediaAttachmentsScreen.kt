/*
 * Shows a channel's image and video attachments in the Stream chat media screen, inside the app
 * theme, with a snackbar overlaid at the bottom. One factory, built from the channel id and the
 * two attachment types, serves both the view model read here for its events and the library
 * screen. Load-more errors from the view model and missing files from the screen both replace one
 * shared snackbar state, and a keyed effect hides it three seconds later. Back presses reach the
 * caller as CloseScreen.
 */
package com.vallelix.feature.stream.chat.ui.media

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.vallelix.composable.StatusBarHandler
import com.vallelix.feature.stream.chat.ui.theme.VallelixStreamChatTheme
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.composable.snackbar.Snackbar
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.util.UiSize
import io.getstream.chat.android.compose.ui.channel.attachments.ChannelMediaAttachmentsScreen
import io.getstream.chat.android.compose.ui.util.adaptivelayout.AdaptiveLayoutInfo
import io.getstream.chat.android.compose.viewmodel.channel.ChannelAttachmentsViewModel
import io.getstream.chat.android.compose.viewmodel.channel.ChannelAttachmentsViewModelFactory
import io.getstream.chat.android.ui.common.feature.channel.attachments.ChannelAttachmentsViewEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import nl.vallelix.libema.R

@Composable
fun MediaAttachmentsScreen(modifier: Modifier = Modifier, channelId: String, onNavigateTo: (Any) -> Unit) {
    var snackbarState by remember { mutableStateOf(SnackbarState()) }
    // Both messages are resolved here because stringResource is composable and cannot be called
    // inside the coroutine or callback lambdas below.
    val loadMoreError = stringResource(R.string.channel_attachments_media_loading_more_error)
    val videoDisplayError = stringResource(R.string.stream_ui_message_list_video_display_error)

    val factory = ChannelAttachmentsViewModelFactory(
        channelId = channelId,
        attachmentTypes = listOf("image", "video" ),
    )

    // viewModel returns the instance already stored for this owner, so the factory rebuilt on each
    // recomposition only takes effect when no instance exists yet.
    val model: ChannelAttachmentsViewModel = viewModel(factory = factory)

    // automatically dismiss the snackbar after some time
    LaunchedEffect(snackbarState) {
        // The effect is keyed on the state, so each new message restarts it and cancels any
        // pending delay, giving that message the full three seconds; the hiding copy relaunches it
        // and it stops here.
        if (!snackbarState.isVisible) return@LaunchedEffect
        delay(3000)
        snackbarState = snackbarState.copy(isVisible = false)
    }

    LaunchedEffect(model) {
        // Only LoadMoreError is acted on, and it overwrites whatever snackbar is showing.
        model.events.collectLatest { event: ChannelAttachmentsViewEvent ->
            when (event) {
                is ChannelAttachmentsViewEvent.LoadMoreError -> {
                    snackbarState = SnackbarState(true, SnackbarData(null, loadMoreError))

                }
            }
        }
    }

    VallelixStreamChatTheme {
        StatusBarHandler()
        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // A single-pane window passes null for columnCount, any other window passes 4.
            ChannelMediaAttachmentsScreen(
                modifier = modifier,
                columnCount = if (AdaptiveLayoutInfo.singlePaneWindow()) null else 4,
                onBackPressed = { onNavigateTo(CloseScreen) },
                onFileMissing = {
                    snackbarState = SnackbarState(true, SnackbarData(null, videoDisplayError))
                },
                factory = factory
            )
            // Drawn after the attachment screen in the same Box, so it sits on top of it.
            Snackbar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = -UiSize.snackbarYOffset),
                snackbarState
            )
        }
    }
}
