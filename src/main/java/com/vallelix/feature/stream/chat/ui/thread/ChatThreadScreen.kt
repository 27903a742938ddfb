/*
 * Shows a chat conversation, either for a given channel id or for a channel created on first load
 * from a list of users. With an id, ChatThreadScreen normalizes it and renders SetupContent
 * directly. With users, it asks ChatThreadViewModel to create the channel, then shows a spinner,
 * an error dialog or SetupContent once a cid arrives. SetupContent builds one
 * MessagesViewModelFactory for three Stream view models and the MessagesScreen, and forwards
 * typing, sent-message and navigation events between them and the view model. Channels of type
 * "bot" get their own reaction icons, hidden reaction options, a conditional composer and a
 * disclaimer footer.
 */
package com.vallelix.feature.stream.chat.ui.thread

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.vallelix.composable.ExecuteOnFirstLoad
import com.vallelix.composable.StatusBarHandler
import com.vallelix.composable.dialog.BasicAlertDialog
import com.vallelix.feature.stream.chat.ui.theme.VallelixStreamChatTheme
import com.vallelix.feature.stream.chat.utils.compositionlocal.LocalTopBarColorsOverride
import com.vallelix.feature.stream.chat.utils.compositionlocal.TopBarColorsOverride
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToStreamDirectChannelInfo
import com.vallelix.ui.navigation.NavigateToStreamGroupChannelInfo
import com.vallelix.util.ColorUtil
import com.vallelix.util.compositionlocal.LocalChatBotStreamReactionIconFactory
import com.vallelix.util.compositionlocal.LocalChatClientProvider
import com.vallelix.util.compositionlocal.LocalStreamReactionIconFactory
import io.getstream.chat.android.compose.ui.messages.MessagesScreen
import io.getstream.chat.android.compose.ui.messages.composer.MessageComposer as StreamMessageComposer
import io.getstream.chat.android.compose.ui.util.isOneToOne
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessagesViewModelFactory
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.ReactionSortingByLastReactionAt
import io.getstream.chat.android.ui.common.state.messages.list.DeletedMessageVisibility
import nl.vallelix.libema.R

@Composable
fun ChatThreadScreen(
    channelId: String? = null,
    users: List<String>? = null,
    isGroupChat: Boolean = false,
    messageId: String? = null,
    parentMessageId: String? = null,
    onNavigateTo: (NavigateTo) -> Unit = { /* do nothing */ },
) {
    // The view model is obtained through Hilt and its uiState is observed as Compose state, so
    // every branch below recomposes when it changes.
    val model: ChatThreadViewModel = hiltViewModel()
    val state by model.observeUiState()
    // Keyed on Unit, so init runs once each time this composable enters the composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        model.init()
    }
    // A channel id wins over users when both are passed; if both are null the screen renders
    // nothing.
    if (channelId != null) {
        // Recomputed only when channelId changes, for example "abc" becomes "messaging:abc" while
        // "bot:abc" is kept as is.
        val normalizedChannelId = remember(channelId) {
            normalizeChannelId(channelId)
        }
        SetupContent(
            state = state,
            channelId = normalizedChannelId,
            messageId = messageId,
            parentMessageId = parentMessageId,
            onLinkClick = { url -> model.handleMessageLinkClick(url) },
            onTypingUsersChanged = model::onTypingUsersChanged,
            onNavigateTo = onNavigateTo,
            onUserSentMessage = model::onUserSentMessage,
        )
    } else if (users != null) {
        // The key uses a sorted copy, so ["b","a"] and ["a","b"] with the same isGroupChat give an
        // equal key and do not count as a new load.
        val firstLoadKey = remember(users, isGroupChat) {
            Pair(users.toList().sorted(), isGroupChat)
        }
        ExecuteOnFirstLoad(key = firstLoadKey) {
            model.createChannel(users = users, isGroupChat = isGroupChat)
        }
        // Kept in saved state so a shown error dialog survives configuration changes.
        var errorToShow: String? by rememberSaveable { mutableStateOf(null) }
        // Resolved here because stringResource is composable and cannot be called inside the
        // LaunchedEffect below.
        val fallbackErrorText = stringResource(R.string.ERROR_SUBTITLE)
        // When the error has no message, the generic subtitle text is shown instead; a null error
        // leaves any current dialog as it is.
        LaunchedEffect(state.onError) {
            val error = state.onError.get(state)
            if (error != null) {
                errorToShow = error.message ?: fallbackErrorText
            }
        }
        // Saved so a created channel is reused after recreation; it is only ever set to a non-null
        // cid, never cleared back.
        var createdChannelId: String? by rememberSaveable {
            mutableStateOf(null)
        }
        // Copies each non-null cid read from the state into createdChannelId, which then switches
        // the when below to the chat content.
        LaunchedEffect(state.channelCid) {
            val cid = state.channelCid.get(state)
            if (cid != null) {
                createdChannelId = cid
            }
        }
        when {
            // Branch order matters: a created channel is shown even while loading or after an
            // error, and the error dialog appears only when not loading.
            createdChannelId != null -> {
                SetupContent(
                    state = state,
                    channelId = createdChannelId!!,
                    onLinkClick = { url -> model.handleMessageLinkClick(url) },
                    onTypingUsersChanged = model::onTypingUsersChanged,
                    onNavigateTo = onNavigateTo,
                    onUserSentMessage = model::onUserSentMessage,
                )
            }
            state.isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = VallelixTheme.colorScheme.bgBrandPrimarySolid,
                    )
                }
            }
            errorToShow != null -> {
                // Confirming clears the stored error first and then closes the screen.
                BasicAlertDialog(
                    title = stringResource(R.string.ERROR_TITLE),
                    text = errorToShow ?: stringResource(R.string.ERROR_SUBTITLE),
                    confirmButtonText = stringResource(R.string.BACK),
                    confirmButtonColor = VallelixTheme.colorScheme.textPrimary,
                    onConfirm = {
                        errorToShow = null
                        onNavigateTo(CloseScreen)
                    },
                )
            }
        }
    }
}

/**
 * Renders the chat UI for one resolved channel id and wires its callbacks to the caller and to the
 * Stream view models.
 */
@Composable
private fun SetupContent(
    state: ChatThreadState,
    channelId: String,
    messageId: String? = null,
    parentMessageId: String? = null,
    onLinkClick: (String) -> Unit,
    onTypingUsersChanged: (Boolean, Boolean) -> Unit,
    onNavigateTo: (NavigateTo) -> Unit,
    onUserSentMessage: (Boolean) -> Unit,
) {
    // Requires an ancestor to provide a chat client; a null value throws here.
    val chatClient = LocalChatClientProvider.current!!
    val context = LocalContext.current
    // Remembered without keys, so the lambda keeps the chatClient and onNavigateTo from the first
    // composition. One-to-one channels open the direct info screen, all others the group info
    // screen.
    val onOpenChannelInfo = remember {
        { channel: Channel ->
            if (channel.isOneToOne(chatClient.getCurrentUser())) {
                onNavigateTo(NavigateToStreamDirectChannelInfo(channel.cid))
            } else {
                onNavigateTo(NavigateToStreamGroupChannelInfo(channel.cid))
            }
        }
    }
    // System back always closes the screen rather than being left to inner handlers.
    BackHandler(enabled = true, onBack = {
        onNavigateTo(CloseScreen)
    })
    // Rebuilt only when one of the three ids changes. viewModel() returns an existing instance of
    // a class from the same store owner when there is one, so the factory only matters for the
    // first creation of each view model.
    val factory =
        remember(channelId, messageId, parentMessageId) {
            MessagesViewModelFactory(
                context = context,
                channelId = channelId,
                messageId = messageId,
                parentMessageId = parentMessageId,
                autoTranslationEnabled = false,
                deletedMessageVisibility = DeletedMessageVisibility.ALWAYS_VISIBLE,
                isComposerLinkPreviewEnabled = true,
                isComposerDraftMessageEnabled = true,
            )
        }
    val messageListViewModel: MessageListViewModel = viewModel(factory = factory)
    // Marks channels whose type is exactly "bot"; this flag drives reactions, the composer and the
    // footer.
    val isBotChannel = remember(messageListViewModel.channel.type) {
        messageListViewModel.channel.type == "bot"
    }
    val messageComposerViewModel: MessageComposerViewModel = viewModel(factory = factory)
    val attachmentsPickerViewModel: AttachmentsPickerViewModel = viewModel(factory = factory)
    // snapshotFlow re-reads typingUsers on snapshot changes and emits only when the emptiness flag
    // changes; the effect restarts if the view model or the bot flag changes.
    LaunchedEffect(messageListViewModel, isBotChannel) {
        snapshotFlow {
            messageListViewModel.typingUsers.isNotEmpty()
        }.collect { isTyping ->
            onTypingUsersChanged(isBotChannel, isTyping)
        }
    }
    // Passes each non-null navigation target from the state on to the caller.
    LaunchedEffect(state.navigateTo) {
        val to = state.navigateTo.get(state)
        if (to != null) {
            onNavigateTo(to)
        }
    }
    val topBarColor = VallelixTheme.colorScheme.bgBrandSecondarySolid
    // The foreground color is derived from the top bar's ARGB value through ColorUtil and reused
    // for the remaining three override slots.
    val onTopBarColor = remember(topBarColor) {
        topBarColor.toArgb().let { Color(ColorUtil.getForegroundForColor(it)) }
    }
    CompositionLocalProvider(
        LocalTopBarColorsOverride provides TopBarColorsOverride(
            topBarColor,
            onTopBarColor,
            onTopBarColor,
            onTopBarColor,
        ),
    ) {
        StatusBarHandler()
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Drawn first in the TopStart box, so it sits under the status bar and paints that
            // inset in the same color as the top bar.
            StatusBar()
            VallelixStreamChatTheme(
                reactionIconFactory = if (messageListViewModel.channel.type == "bot") {
                    LocalChatBotStreamReactionIconFactory.current
                } else {
                    LocalStreamReactionIconFactory.current
                },
                reactionOptionsTheme = { it.copy(areReactionOptionsVisible = !isBotChannel) },
            ) {
                // Receives the same factory as the three view models above, and routes back,
                // header, avatar and link clicks into this screen's callbacks. The composer is
                // shown for non-bot channels always, and for bot channels only while
                // state.isComposerVisible is true.
                MessagesScreen(
                    viewModelFactory = factory,
                    reactionSorting = ReactionSortingByLastReactionAt,
                    onBackPressed = {
                        onNavigateTo(CloseScreen)
                    },
                    onHeaderTitleClick = onOpenChannelInfo,
                    onChannelAvatarClick = {
                        onOpenChannelInfo(messageListViewModel.channel)
                    },
                    onMessageLinkClick = { _, url ->
                        onLinkClick(url)
                    },
                    bottomBarContent = {
                        if (!isBotChannel || state.isComposerVisible) {
                            MessageComposer(
                                messageComposerViewModel = messageComposerViewModel,
                                attachmentsPickerViewModel = attachmentsPickerViewModel,
                                messageListViewModel = messageListViewModel,
                                onUserSentMessage = {
                                    onUserSentMessage(isBotChannel)
                                },
                                isBotChannel = isBotChannel,
                            )
                        }
                    },
                )
            }
        }
    }
}

/**
 * Adds the "messaging:" type prefix unless the id already starts with "messaging:" or "bot:". For
 * example "42" becomes "messaging:42", while "bot:42" is returned unchanged.
 */
private fun normalizeChannelId(channelId: String): String {
    return if (
        channelId.startsWith("messaging:").not() &&
        channelId.startsWith("bot:").not()
    ) {
        "messaging:$channelId"
    } else {
        channelId
    }
}

@Composable
private fun StatusBar() {
    // Its height equals the status bar inset, so it takes no space where that inset is zero.
    Spacer(
        Modifier
            .fillMaxWidth()
            .windowInsetsTopHeight(WindowInsets.statusBars)
            .background(VallelixTheme.colorScheme.bgBrandSecondarySolid),
    )
}

/**
 * Wraps the Stream composer with this screen's callbacks, and adds a disclaimer footer for bot
 * channels.
 */
@Composable
private fun MessageComposer(
    messageComposerViewModel: MessageComposerViewModel,
    attachmentsPickerViewModel: AttachmentsPickerViewModel,
    messageListViewModel: MessageListViewModel,
    onUserSentMessage: () -> Unit,
    isBotChannel: Boolean = false,
) {
    StreamMessageComposer(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        viewModel = messageComposerViewModel,
        onAttachmentsClick = remember(attachmentsPickerViewModel) {
            {
                attachmentsPickerViewModel.changeAttachmentState(true)
            }
        },
        onCommandsClick = remember(messageComposerViewModel) {
            {
                messageComposerViewModel.toggleCommandsVisibility()
            }
        },
        onCancelAction = remember(messageListViewModel, messageComposerViewModel) {
            {
                // Both calls are needed, so that the action state of the message list and of the
                // composer is cleared together.
                messageListViewModel.dismissAllMessageActions()
                messageComposerViewModel.dismissMessageActions()
            }
        },
        onSendMessage = remember(messageComposerViewModel, isBotChannel) {
            { message: Message ->
                onUserSentMessage()
                // The copy sets skipPushNotification and skipEnrichUrl to false, so those flags
                // are always false on the message that is sent.
                messageComposerViewModel.sendMessage(
                    message.copy(skipPushNotification = false, skipEnrichUrl = false),
                )
            }
        },
        footerContent = {
            if (isBotChannel) {
                Text(
                    text = stringResource(R.string.AI_ASSISTANT_DISCLAIMER),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = VallelixTheme.spacing.spacingXs),
                    color = VallelixTheme.colorScheme.textTertiary,
                    textAlign = TextAlign.Center,
                    style = VallelixTheme.typography.textXsRegular,
                )
            }
        },
    )
}
