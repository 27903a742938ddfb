/*
 * Shows a themed screen that lists one channel's pinned messages through the chat SDK's
 * pinned-message view model, built for the given channel id. All navigation goes up through
 * onNavigateTo: the top bar's up action sends CloseScreen, and tapping a pinned message sends a
 * NavigateToStreamChat built from that message's channel, id and parent id.
 */
package com.vallelix.feature.stream.chat.ui.pinned

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.vallelix.composable.StatusBarHandler
import com.vallelix.feature.components.TopAppBar
import com.vallelix.feature.stream.chat.ui.theme.VallelixStreamChatTheme
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateToStreamChat

import io.getstream.chat.android.compose.ui.pinned.PinnedMessageList
import io.getstream.chat.android.compose.viewmodel.pinned.PinnedMessageListViewModel
import io.getstream.chat.android.compose.viewmodel.pinned.PinnedMessageListViewModelFactory
import io.getstream.chat.android.models.Message

import nl.vallelix.libema.R

@Suppress("FunctionName")
@Composable
fun PinnedMessagesScreen(modifier: Modifier = Modifier, channelId: String, onNavigateTo: (Any) -> Unit) {
    // Remembered per channelId, so recomposition reuses one factory instead of building a new one
    // every time.
    val factory = remember(channelId) { PinnedMessageListViewModelFactory(channelId) }
    // viewModel() scopes the model to the current ViewModelStoreOwner; the factory is only called
    // when no instance exists there yet.
    val model: PinnedMessageListViewModel = viewModel(factory = factory)
    VallelixStreamChatTheme() {
        StatusBarHandler()
        Scaffold(
            modifier = modifier,
            topBar = {
                TopAppBar(
                    title = stringResource(R.string.stream_ui_channel_info_option_pinned_messages),
                    onNavigateUp = { onNavigateTo(CloseScreen) }
                )
            },
            content = { padding ->
                PinnedMessageList(
                    viewModel = model,
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize(),
                    onPinnedMessageClick = {
                        openMessage(it, onNavigateTo)
                    },
                )
            }
        )
    }
}

/**
 * Forwards the message's channel cid, its id and its parentId, which is null for messages that are
 * not thread replies.
 */
private fun openMessage(message: Message, onNavigateTo: (Any) -> Unit) {
    onNavigateTo(NavigateToStreamChat(message.cid, message.id, message.parentId))
}
