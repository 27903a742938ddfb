/*
 * Shows a channel's file attachments full screen in the app theme, with a snackbar pinned to the
 * bottom. A view model built from a factory limited to "file" attachments emits events, and a
 * load-more error turns into a visible snackbar state that a second effect hides after three
 * seconds. The same factory is also handed to the library screen, and its back press closes the
 * screen through onNavigateTo.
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
import androidx.lifecycle.viewmodel.compose.viewModel

import com.vallelix.composable.StatusBarHandler
import com.vallelix.feature.stream.chat.ui.theme.VallelixStreamChatTheme
import com.vallelix.ui.composable.snackbar.Snackbar
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.util.UiSize

import io.getstream.chat.android.compose.ui.channel.attachments.ChannelFilesAttachmentsScreen
import io.getstream.chat.android.compose.viewmodel.channel.ChannelAttachmentsViewModel
import io.getstream.chat.android.compose.viewmodel.channel.ChannelAttachmentsViewModelFactory
import io.getstream.chat.android.ui.common.feature.channel.attachments.ChannelAttachmentsViewEvent

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

import nl.vallelix.libema.R

@Composable
fun FilesAttachmentsScreen(
    modifier: Modifier = Modifier,
    channelId: String,
    onNavigateTo: (NavigateTo) -> Unit,
) {
    // The whole snackbar state is held in one value, so the effect below restarts whenever that
    // value changes.
    var snackbarState by remember { mutableStateOf(SnackbarState()) }
    // Hide a visible snackbar again after a few seconds
    LaunchedEffect(snackbarState) {
        if (snackbarState.isVisible) {
            // If a new, unequal state is assigned during the wait, this coroutine is cancelled and
            // the three-second count starts again.
            delay(3000)
            snackbarState = snackbarState.copy(isVisible = false)
        }
    }

    // Resolved here because stringResource is composable and cannot be called inside the event
    // coroutine below.
    val loadMoreErrorMessage = stringResource(id = R.string.channel_attachments_files_loading_more_error)

    val factory = ChannelAttachmentsViewModelFactory(
        channelId = channelId,
        attachmentTypes = listOf("file"),
    )

    // The factory is only used when no view model exists yet, so rebuilding it on recomposition
    // does not create a new instance.
    val model: ChannelAttachmentsViewModel = viewModel(factory = factory)
    // Keyed on the model, so events are collected once per view model instance, not on every
    // recomposition.
    LaunchedEffect(model) {
        model.events.collectLatest { event ->
            when (event) {
                is ChannelAttachmentsViewEvent.LoadMoreError -> {
                    snackbarState = SnackbarState(
                        isVisible = true,
                        data = SnackbarData(message = loadMoreErrorMessage)
                    )
                }
            }
        }
    }

    VallelixStreamChatTheme {
        StatusBarHandler()
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            ChannelFilesAttachmentsScreen(
                modifier = modifier,
                factory = factory,
                onBackPressed = {
                    onNavigateTo(CloseScreen)
                },
            )

            // Placed after the attachments screen so it draws on top of it, and the negative
            // offset lifts it above the bottom edge.
            Snackbar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = -UiSize.snackbarYOffset),
                state = snackbarState
            )
        }
    }
}
