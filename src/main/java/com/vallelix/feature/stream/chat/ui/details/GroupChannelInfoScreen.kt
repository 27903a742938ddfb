/*
 * Shows the group chat details screen by embedding the chat library's group channel info screen
 * and wiring it to the app. The app's ChatDetailsViewModel subscribes to the channel's members,
 * adds the users chosen on the selection screen, and drives the open-add-member and snackbar
 * effects. The library's ChannelInfoViewModel sends navigation and error events, which the two
 * private functions turn into app navigation events or an error message through ErrorHandler.
 */
package com.vallelix.feature.stream.chat.ui.details

import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.vallelix.composable.ExecuteOnFirstLoad
import com.vallelix.error.ErrorHandler
import com.vallelix.feature.stream.chat.ui.UserSelected
import com.vallelix.feature.stream.chat.ui.theme.VallelixStreamChatTheme
import com.vallelix.ui.composable.snackbar.Snackbar
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateToConversationsList
import com.vallelix.ui.navigation.NavigateToStreamChat
import com.vallelix.ui.navigation.NavigateToStreamFileBrowser
import com.vallelix.ui.navigation.NavigateToStreamGroupUserSelection
import com.vallelix.ui.navigation.NavigateToStreamMediaBrowser
import com.vallelix.ui.navigation.NavigateToStreamPinnedMessages
import com.vallelix.ui.navigation.NavigationEvent
import com.vallelix.util.UiSize
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import io.getstream.chat.android.compose.ui.channel.info.GroupChannelInfoScreen as StreamGroupChannelInfoScreen
import io.getstream.chat.android.compose.ui.theme.ChatComponentFactory
import io.getstream.chat.android.compose.ui.theme.CompoundComponentFactory
import io.getstream.chat.android.compose.viewmodel.channel.ChannelInfoViewModel
import io.getstream.chat.android.compose.viewmodel.channel.ChannelInfoViewModelFactory
import io.getstream.chat.android.ui.common.feature.channel.info.ChannelInfoViewEvent
import io.getstream.chat.android.ui.common.state.channel.info.ChannelInfoViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import nl.vallelix.libema.R

@Composable
fun GroupChannelInfoScreen(
    modifier: Modifier = Modifier,
    channelId: String,
    addNewMembers: UserSelected?,
    onAddNewMembersConsumed: () -> Unit,
    onNavigateTo: (NavigationEvent) -> Unit
) {
    val statusBarStyleConfig = LocalStatusBarStyle.current
    val context = LocalContext.current
    // The host must be an AppCompatActivity, because the cast throws otherwise; the activity is
    // kept for showError, which needs it to load strings and report errors.
    val activity = LocalActivity.current as AppCompatActivity

    val vm = hiltViewModel<ChatDetailsViewModel>()
    val state = vm.observeUiState()
    val snackbarState = remember { mutableStateOf(SnackbarState()) }

    // The factory is remembered per channelId. Its filter lets every option through except
    // HideChannel, so hiding the group is never offered on this screen.
    val factory = remember(channelId) {
        ChannelInfoViewModelFactory(context, channelId) { option ->
            option !is ChannelInfoViewState.Content.Option.HideChannel
        }
    }
    val channelInfoViewModel = viewModel<ChannelInfoViewModel>(factory = factory)

    // Keyed on Unit, so the light status bar style is set once, when the screen first enters
    // composition.
    LaunchedEffect(Unit) {
        statusBarStyleConfig.value = StatusBarStyle.LIGHT
    }

    // Member subscription starts only on first load, not on every recomposition.
    ExecuteOnFirstLoad {
        vm.subscribeToMembers(channelId)
    }
    // Re-runs whenever a new selection arrives. Calling onAddNewMembersConsumed right after adding
    // lets the caller clear it, so the same users are not added again, and a null value does
    // nothing.
    LaunchedEffect(addNewMembers) {
        if (addNewMembers != null) {
            vm.addMembers(channelId, addNewMembers.users)
            onAddNewMembersConsumed()
        }
    }
    // Keyed on the onOpenAddMember value, so each new value is checked once. Navigation to user
    // selection happens only when get returns non-null, and it passes the current member list
    // along.
    LaunchedEffect(state.value.onOpenAddMember) {
        if (state.value.onOpenAddMember.get(state.value) != null) {
            onNavigateTo(NavigateToStreamGroupUserSelection(state.value.members))
        }
    }
    // Shows the snackbar for 3000 ms, then hides it while keeping the same data. A new
    // showSnackbar value cancels this effect and restarts the timer with the new data.
    LaunchedEffect(state.value.showSnackbar) {
        state.value.showSnackbar.get(state.value)?.let { snackbarData ->
            snackbarState.value = SnackbarState(true, snackbarData)
            delay(3000)
            snackbarState.value = SnackbarState(false, snackbarData)
        }
    }

    VallelixStreamChatTheme {
        CompoundComponentFactory(
            factory = { currentFactory -> object : ChatComponentFactory by currentFactory {} }
        ) {
            Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The click lambdas are remembered, so they keep the same instances across
                // recompositions unless onNavigateTo, vm or channelId change.
                StreamGroupChannelInfoScreen(
                    factory,
                    modifier.statusBarsPadding(),
                    onNavigationIconClick = remember(onNavigateTo) { { onNavigateTo(CloseScreen) } },
                    onAddMembersClick = remember(vm, channelId) { { vm.openAddMembers(channelId) } }
                )
                Snackbar(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .offset(y = -UiSize.snackbarYOffset),
                    state = snackbarState.value
                )
            }
        }
    }

    // Collects events for as long as this ChannelInfoViewModel instance stays in composition. Only
    // navigation and error events are handled, and all other events are dropped.
    LaunchedEffect(channelInfoViewModel) {
        channelInfoViewModel.events.collectLatest { event ->
            when (event) {
                is ChannelInfoViewEvent.Navigation -> onNavigationEvent(event, channelId, onNavigateTo)
                is ChannelInfoViewEvent.Error -> showError(activity, event)
                else -> Unit
            }
        }
    }
}

/**
 * Turns library navigation events into app events. NavigateUp goes to the conversations list
 * rather than CloseScreen, NavigateToChannel uses the event's own cid, and the pinned, media and
 * file browsers reuse this screen's channelId.
 */
private fun onNavigationEvent(
    event: ChannelInfoViewEvent.Navigation,
    channelId: String,
    onNavigateTo: (NavigationEvent) -> Unit
) {
    when (event) {
        is ChannelInfoViewEvent.NavigateUp -> onNavigateTo(NavigateToConversationsList)
        is ChannelInfoViewEvent.NavigateToChannel ->
            onNavigateTo(NavigateToStreamChat(channelId = event.cid))
        is ChannelInfoViewEvent.NavigateToPinnedMessages ->
            onNavigateTo(NavigateToStreamPinnedMessages(channelId = channelId))
        ChannelInfoViewEvent.NavigateToMediaAttachments ->
            onNavigateTo(NavigateToStreamMediaBrowser(channelId = channelId))
        ChannelInfoViewEvent.NavigateToFilesAttachments ->
            onNavigateTo(NavigateToStreamFileBrowser(channelId = channelId))
        is ChannelInfoViewEvent.NavigateToDraftChannel -> { /* draft channels are not handled */
        }
    }
}

/**
 * The when lists each error subtype with no else branch, so a new Error subtype must be mapped
 * here before this compiles.
 */
private fun showError(activity: AppCompatActivity, error: ChannelInfoViewEvent.Error) {
    val messageId = when (error) {
        ChannelInfoViewEvent.RenameChannelError -> R.string.stream_ui_channel_info_rename_group_error
        ChannelInfoViewEvent.MuteChannelError,
        ChannelInfoViewEvent.UnmuteChannelError -> R.string.stream_ui_channel_info_mute_group_error
        ChannelInfoViewEvent.HideChannelError,
        ChannelInfoViewEvent.UnhideChannelError -> R.string.stream_ui_channel_info_hide_group_error
        ChannelInfoViewEvent.LeaveChannelError -> R.string.stream_ui_channel_info_leave_group_error
        ChannelInfoViewEvent.DeleteChannelError -> R.string.stream_ui_channel_info_delete_group_error
        ChannelInfoViewEvent.BanMemberError -> R.string.stream_ui_channel_info_ban_member_error
        ChannelInfoViewEvent.UnbanMemberError -> R.string.stream_ui_channel_info_unban_member_error
        ChannelInfoViewEvent.RemoveMemberError -> R.string.stream_ui_channel_info_remove_member_error
    }
    // The localized message is wrapped in a plain Throwable, because ErrorHandler.handleError
    // takes a Throwable rather than a string resource.
    ErrorHandler.handleError(activity, Throwable(activity.getString(messageId)))
}
