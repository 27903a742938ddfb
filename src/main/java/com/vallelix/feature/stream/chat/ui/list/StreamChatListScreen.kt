/*
 * Shows the chat tab: a top bar above either a Stream channel list or a placeholder, chosen by the
 * Stream client's initialization state and by whether a network and current user are known.
 * StreamChatListScreen reads the shared MainViewModel for the network id, snackbar requests and
 * connection errors. It also consumes a user-selection result left on its back stack entry and
 * forwards it as a navigation event. ChannelsScreen builds a ChannelListViewModel from the factory
 * that createChannelsViewModelFactory returns, then adds search, a long-press channel menu and
 * confirmation dialogs. All navigation leaves through the onNavigateTo callback.
 */
package com.vallelix.feature.stream.chat.ui.list

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.saveable.rememberSaveable
import com.vallelix.composable.StatusBarHandler
import com.vallelix.composable.navigation.RootNavController
import com.vallelix.feature.main.MainTopBar
import com.vallelix.feature.main.MainViewModel
import com.vallelix.feature.main.topbar.MainRoute
import com.vallelix.feature.stream.chat.ui.UserSelected
import com.vallelix.feature.stream.chat.ui.composable.ChatListEmptyContent
import com.vallelix.feature.stream.chat.ui.theme.VallelixStreamChatTheme
import com.vallelix.ui.composable.snackbar.SnackbarAction
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.composable.snackbar.Snackbar
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.navigation.Feed
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToStreamChat
import com.vallelix.ui.navigation.NavigateToStreamChatThreadByUsers
import com.vallelix.ui.navigation.NavigateToStreamChatUserSelection
import com.vallelix.ui.navigation.NavigateToStreamDirectChannelInfo
import com.vallelix.ui.navigation.NavigateToStreamGroupChannelInfo
import com.vallelix.ui.navigation.NavigateToUser
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.compositionlocal.LocalChatClientProvider
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.compose.state.channels.list.SearchQuery
import io.getstream.chat.android.compose.ui.channels.list.ChannelList
import io.getstream.chat.android.compose.ui.components.SimpleDialog
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.isOneToOne
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.compose.viewmodel.channels.ChannelViewModelFactory
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.InitializationState
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.ui.common.state.channels.actions.ArchiveChannel
import io.getstream.chat.android.ui.common.state.channels.actions.DeleteConversation
import io.getstream.chat.android.ui.common.state.channels.actions.LeaveGroup
import io.getstream.chat.android.ui.common.state.channels.actions.MuteChannel
import io.getstream.chat.android.ui.common.state.channels.actions.PinChannel
import io.getstream.chat.android.ui.common.state.channels.actions.UnarchiveChannel
import io.getstream.chat.android.ui.common.state.channels.actions.UnmuteChannel
import io.getstream.chat.android.ui.common.state.channels.actions.UnpinChannel
import io.getstream.chat.android.ui.common.state.channels.actions.ViewInfo
import kotlinx.coroutines.delay
import nl.vallelix.libema.R

/**
 * Main chat screen.
 *
 * Displays the top bar, a Stream channel list, and connection placeholders
 * while the Stream client initializes.
 */
@Composable
fun StreamChatListScreen(
    modifier: Modifier = Modifier,
    rootNavController: RootNavController,
    onNavigateTo: (NavigateTo) -> Unit = {}
) {
    // The composition must provide a chat client: the non-null assertion throws if the local holds
    // null.
    val client = LocalChatClientProvider.current!!
    val appConfig = LocalAppConfig.current
    // Starts as false until the config flow emits, so a tap on the avatar before then passes false
    // to NavigateToUser.
    val isProfileRedesignEnabled by appConfig.isProfileRedesignEnabled().collectAsState(false)
    // Collected as state so the content area below switches between the channel list and the
    // placeholder as initialization progresses.
    val initializationState by client.clientState.initializationState.collectAsState()
    // The view model is scoped to the current activity rather than to this destination, so it
    // outlives this screen's back stack entry. The cast throws if the activity is missing or is
    // not a ViewModelStoreOwner.
    val mainViewModel = hiltViewModel<MainViewModel>(LocalActivity.current as ViewModelStoreOwner)
    val mainViewModelState by mainViewModel.observeUiState()
    // Plain remember, so a snackbar being shown is lost on configuration change.
    var snackbarData by remember { mutableStateOf(SnackbarState()) }

    // Keyed on the snackbar request: a new request cancels a running timer and starts over, so
    // each request is visible for a full 3000 ms.
    LaunchedEffect(mainViewModelState.showSnackbar) {
        // Leaves the effect without touching the snackbar when the request yields null, so an open
        // snackbar still hides after its delay.
        val snackbar = mainViewModelState.showSnackbar.get(mainViewModelState) ?: return@LaunchedEffect
        snackbarData = SnackbarState(isVisible = true, data = snackbar)
        delay(3000L)
        // Hiding keeps the same data so the snackbar does not change its content as it disappears.
        snackbarData = SnackbarState(isVisible = false, data = snackbar)
    }

    // Handle navigation result from selection screen
    val backStackEntry = remember(rootNavController.controller.currentBackStackEntry) {
        // Recomputed whenever the controller's current entry changes. The assertion requires that
        // an entry exists while this screen is composed.
        rootNavController.controller.currentBackStackEntry!!
    }
    // Reads the result that the user selection screen leaves under "selected_users" on this
    // entry's saved state.
    LaunchedEffect(backStackEntry) {
        val userSelected =
            backStackEntry.savedStateHandle.get<UserSelected>("selected_users")
        if (userSelected != null) {
            // Removed before navigating so that coming back to this entry and running the effect
            // again does not open the same thread a second time.
            backStackEntry.savedStateHandle.remove<UserSelected>("selected_users")
            onNavigateTo(
                NavigateToStreamChatThreadByUsers(
                    users = userSelected.users.toList(),
                    isGroupChat = userSelected.isGroupChat
                )
            )
        }
    }

    // Everything below, including the status bar handler, is drawn inside the Stream chat theme,
    // so ChatTheme values are available to ChannelsScreen.
    VallelixStreamChatTheme {
        StatusBarHandler()
        // Main layout: top bar + content
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(VallelixTheme.colorScheme.bgPrimaryAlt),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top bar with navigation
            MainTopBar(
                route = MainRoute.Chat,
                onAvatarClick = { userId ->
                    onNavigateTo(NavigateToUser(userId, isProfileRedesignEnabled))
                },
                onComposeOptionClick = { composeItemType ->
                    onNavigateTo(NavigateToStreamChatUserSelection)
                }
            )

            // Content area: channel list or placeholder
            Box(Modifier.fillMaxSize()) {
                // Any state other than COMPLETE shows the placeholder with the main view model's
                // error flag and retry action.
                when (initializationState) {
                    InitializationState.COMPLETE -> {
                        val networkEid = mainViewModelState.networkEid
                        val currentUserId = client.getCurrentUser()?.id
                        // Both values feed the channel filter and the view model key, so the list
                        // is only built once both are known. Until then the placeholder shows with
                        // no error and a no-op retry.
                        if (networkEid != null && currentUserId != null) {
                            ChannelsScreen(
                                client = client,
                                networkEid = networkEid,
                                currentUserId = currentUserId,
                                searchMode = SearchMode.Messages,
                                onChannelClick = { channel ->
                                    onNavigateTo(NavigateToStreamChat(channel.cid))
                                },
                                onMessageClick = { message ->
                                    onNavigateTo(
                                        NavigateToStreamChat(
                                            channelId = message.cid,
                                            messageId = message.id,
                                            parentMessageId = message.parentId
                                        )
                                    )
                                },
                                onChannelInfo = { channel ->
                                    if (channel.isOneToOne(client.getCurrentUser())) {
                                        // A one-to-one check against the current user picks the
                                        // direct channel info route; every other channel gets the
                                        // group info route.
                                        onNavigateTo(NavigateToStreamDirectChannelInfo(channel.cid))
                                    } else {
                                        onNavigateTo(NavigateToStreamGroupChannelInfo(channel.cid))
                                    }
                                },
                                onNavigateTo = onNavigateTo
                            )
                        } else {
                            ChatPlaceholderContainer(showError = false) {}
                        }
                    }

                    else -> {
                        // Retry is delegated to the main view model, which owns the Stream
                        // connection state.
                        ChatPlaceholderContainer(
                            showError = mainViewModelState.isStreamConnectionError,
                            onRetry = { mainViewModel.retryStreamConnection() }
                        )
                    }
                }
                // Declared after the content in the Box so it draws on top of the list or
                // placeholder, pinned to the bottom edge.
                Snackbar(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    state = snackbarData
                )
            }
        }
    }
}

/**
 * Container for chat placeholder content (empty state or error snackbar).
 */
@Composable
private fun ChatPlaceholderContainer(
    showError: Boolean,
    onRetry: () -> Unit,
) {
    // The empty content is always centered; the error snackbar, when shown, overlays it at the
    // bottom.
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        ChatListEmptyContent()

        // Unlike the timed snackbar in StreamChatListScreen, this one stays visible for as long as
        // showError is true.
        if (showError) {
            Snackbar(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(VallelixTheme.spacing.spacingLg),
                SnackbarState(
                    isVisible = true,
                    data = SnackbarData(
                        iconRes = R.drawable.ic_exclamation_outline_default,
                        message = stringResource(R.string.UNABLE_TO_CONNECT_TO_CHAT)
                    ),
                    action = SnackbarAction(
                        label = stringResource(R.string.RETRY_BUTTON_TITLE),
                        onClick = onRetry
                    )
                )
            )
        }
    }
}

/**
 * Composable that displays the Stream channel list with search capabilities.
 */
@Composable
private fun ChannelsScreen(
    client: ChatClient,
    networkEid: String,
    currentUserId: String,
    title: String? = null,
    searchMode: SearchMode = SearchMode.None,
    onChannelClick: (Channel) -> Unit = {},
    onMessageClick: (Message) -> Unit = {},
    onChannelInfo: (Channel) -> Unit = {},
    onNavigateTo: (NavigateTo) -> Unit = {}
) {
    // Rebuilt only when the client, network or user changes, so recompositions reuse one factory
    // and the filter it holds.
    val viewModelFactory = remember(client, networkEid, currentUserId) {
        createChannelsViewModelFactory(client, networkEid, currentUserId)
    }
    // The view model is cached by title, network and user, so a change of network or user gets
    // a view model built with the matching filter.
    val listViewModel = viewModel(
        ChannelListViewModel::class.java,
        key = "$title:$networkEid:$currentUserId",
        factory = viewModelFactory
    )
    // A non-null selection means the channel menu is open; it is set by a long press and cleared
    // by dismissing or by back.
    val selectedChannel by listViewModel.selectedChannel
    val user by listViewModel.user.collectAsState()

    // Always enabled, so back never leaves this screen directly: it first closes an open channel
    // menu, otherwise it emits Feed.
    BackHandler(enabled = true) {
        when {
            selectedChannel != null -> listViewModel.selectChannel(null)
            else -> onNavigateTo(Feed)
        }
    }

    // Seeded from the view model's current query and saved across configuration changes, so the
    // typed text survives rotation.
    var searchQuery by rememberSaveable { mutableStateOf(listViewModel.searchQuery.query) }

    Box(Modifier.fillMaxSize().testTag("Stream_ChannelsScreen")) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ChatTheme.colors.appBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With SearchMode.None the search input is left out and the list shows unfiltered.
            if (searchMode != SearchMode.None) {
                ChatTheme.componentFactory.ChannelListSearchInput(
                    modifier = Modifier
                        .testTag("Stream_SearchInput")
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    searchQuery = searchQuery,
                    onHeaderAction = {},
                    onSearchQueryChange = { query ->
                        searchQuery = query
                        val searchQueryResult = when {
                            // Example: typing "  " in Messages mode sends SearchQuery.Empty, while
                            // "hi" sends SearchQuery.Messages("hi"). A Channels mode would send
                            // SearchQuery.Channels("hi").
                            query.isBlank() -> SearchQuery.Empty
                            searchMode == SearchMode.Channels -> SearchQuery.Channels(query)
                            searchMode == SearchMode.Messages -> SearchQuery.Messages(query)
                            else -> SearchQuery.Empty
                        }
                        listViewModel.setSearchQuery(searchQueryResult)
                    }
                )
            }

            // A long press selects the channel, which makes selectedChannel non-null and shows the
            // menu below.
            ChannelList(
                modifier = Modifier.fillMaxSize(),
                viewModel = listViewModel,
                onChannelClick = onChannelClick,
                onChannelLongClick = { channel ->
                    listViewModel.selectChannel(channel)
                },
                onMessageClick = onMessageClick
            )
        }

        // A blank Channel stands in when nothing is selected, so the menu always gets a non-null
        // channel; visibility is driven by whether its cid is non-empty.
        val currentSelectedChannel = selectedChannel ?: Channel()

        // The 150 ms fade-out matches the 150 ms slide-out of the menu so both exit together.
        AnimatedVisibility(
            visible = currentSelectedChannel.cid.isNotEmpty(),
            enter = fadeIn(),
            exit = fadeOut(animationSpec = tween(150))
        ) {
            // The slide lambdas return the full height, so the menu enters from and exits to just
            // below the bottom edge.
            ChatTheme.componentFactory.ChannelMenu(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .animateEnterExit(
                        enter = slideInVertically(animationSpec = tween()) { it },
                        exit = slideOutVertically(animationSpec = tween(150)) { it }
                    ),
                channel = currentSelectedChannel,
                isMuted = listViewModel.isChannelMuted(currentSelectedChannel.cid),
                currentUser = user,
                onChannelOptionClick = { action ->
                    when (action) {
                        is ViewInfo -> {
                            // The menu is dismissed before navigating, so it is already closed
                            // when the user returns from the info screen.
                            listViewModel.dismissChannelAction()
                            onChannelInfo(action.channel)
                        }

                        is MuteChannel -> listViewModel.muteChannel(action.channel)
                        is UnmuteChannel -> listViewModel.unmuteChannel(action.channel)
                        is PinChannel -> listViewModel.pinChannel(action.channel)
                        is UnpinChannel -> listViewModel.unpinChannel(action.channel)
                        is ArchiveChannel -> listViewModel.archiveChannel(action.channel)
                        is UnarchiveChannel -> listViewModel.unarchiveChannel(action.channel)
                        else -> listViewModel.performChannelAction(action)
                    }
                },
                onDismiss = { listViewModel.dismissChannelAction() }
            )
        }

        // Leave group confirmation dialog
        when (val action = listViewModel.activeChannelAction) {
            is LeaveGroup -> {
                // LeaveGroup and DeleteConversation are not matched in the menu handler and reach
                // performChannelAction through its else branch. A dialog is shown while
                // activeChannelAction holds one of them, and dismissing clears it.
                SimpleDialog(
                    title = stringResource(R.string.stream_compose_selected_channel_menu_leave_group_confirmation_title),
                    message = stringResource(
                        R.string.stream_compose_selected_channel_menu_leave_group_confirmation_message,
                        ChatTheme.channelNameFormatter.formatChannelName(action.channel, user)
                    ),
                    onPositiveAction = { listViewModel.leaveGroup(action.channel) },
                    onDismissRequest = { listViewModel.dismissChannelAction() },
                    modifier = Modifier.padding(16.dp)
                )
            }
            // Delete conversation confirmation dialog
            is DeleteConversation -> {
                // Confirmation runs deleteConversation on the channel carried by the action, not
                // on the current selection.
                SimpleDialog(
                    title = stringResource(R.string.stream_compose_selected_channel_menu_delete_conversation_confirmation_title),
                    message = stringResource(
                        R.string.stream_compose_selected_channel_menu_delete_conversation_confirmation_message,
                        ChatTheme.channelNameFormatter.formatChannelName(action.channel, user)
                    ),
                    onPositiveAction = { listViewModel.deleteConversation(action.channel) },
                    onDismissRequest = { listViewModel.dismissChannelAction() },
                    modifier = Modifier.padding(16.dp)
                )
            }
            else -> Unit
        }
    }
}

/**
 * Creates a [ChannelViewModelFactory] for displaying channels for the current user.
 */
private fun createChannelsViewModelFactory(
    chatClient: ChatClient,
    networkEid: String,
    currentUserId: String
): ChannelViewModelFactory {
    // Keeps channels in which the current user is a member, whose team equals the network id, and
    // whose type is messaging or bot. Example: a messaging channel of team "n1" with the user as a
    // member shows for network "n1" but not for "n2".
    val combinedFilter = Filters.and(
        Filters.`in`("members", listOf(currentUserId)),
        Filters.eq("team", networkEid),
        Filters.or(
            Filters.eq("type", "messaging"),
            Filters.eq("type", "bot")
        )
    )
    // Sorting is by pinned_at descending, with ties broken by last_message_at and then
    // last_updated, both descending.
    val sort = QuerySortByField.descByName("pinned_at")
        .desc("last_message_at")
        .desc("last_updated")
    // Long press on a channel is allowed to reveal its swipe options.
    return ChannelViewModelFactory(
        chatClient = chatClient,
        querySort = sort,
        filters = combinedFilter,
        enableSwipeablesByLongPress = true
    )
}
