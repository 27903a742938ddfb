/*
 * Shows the chat library's direct channel info screen for one channel inside the app's chat theme,
 * and forwards the library's view model events into app behaviour. A factory built for the channel
 * is used both to fetch the view model here and to drive the library screen, and it drops the hide
 * channel option from the list offered. The status bar style is set to light when the screen
 * enters composition. Error events become user messages through the app's error handler,
 * navigation events become app destinations, and modal events are ignored.
 */
package com.vallelix.feature.stream.chat.ui.details

import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.vallelix.error.ErrorHandler
import com.vallelix.feature.stream.chat.ui.theme.VallelixStreamChatTheme
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateToConversationsList
import com.vallelix.ui.navigation.NavigateToStreamFileBrowser
import com.vallelix.ui.navigation.NavigateToStreamMediaBrowser
import com.vallelix.ui.navigation.NavigateToStreamPinnedMessages
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import io.getstream.chat.android.compose.ui.channel.info.DirectChannelInfoScreen as StreamDirectChannelInfoScreen
import io.getstream.chat.android.compose.viewmodel.channel.ChannelInfoViewModel
import io.getstream.chat.android.compose.viewmodel.channel.ChannelInfoViewModelFactory
import io.getstream.chat.android.ui.common.feature.channel.info.ChannelInfoViewEvent
import io.getstream.chat.android.ui.common.state.channel.info.ChannelInfoViewState
import kotlinx.coroutines.flow.collectLatest
import nl.vallelix.libema.R

@Composable
fun DirectChannelInfoScreen(
    modifier: Modifier = Modifier,
    channelId: String,
    onNavigateTo: (Any) -> Unit,
) {
    val statusBarConfig = LocalStatusBarStyle.current
    val context = LocalContext.current
    val activity = LocalActivity.current

    // Keyed on channelId, so a new factory is built only when the channel changes, not on every
    // recomposition.
    val channelInfoFactory = remember(channelId) {
        ChannelInfoViewModelFactory(
            context,
            channelId,
            // The hide channel option is not offered for direct channels
            { option -> option !is ChannelInfoViewState.Content.Option.HideChannel },
        )
    }
    val viewModel = viewModel<ChannelInfoViewModel>(factory = channelInfoFactory)

    // Keyed on Unit, so this runs once when the screen enters composition and writes to the shared
    // status bar style holder.
    LaunchedEffect(Unit) {
        statusBarConfig.value = StatusBarStyle.LIGHT
    }

    VallelixStreamChatTheme {
        // Closing from the library screen is sent up as CloseScreen instead of being handled
        // locally.
        StreamDirectChannelInfoScreen(
            channelInfoFactory,
            modifier.statusBarsPadding(),
            { onNavigateTo(CloseScreen) },
        )
    }

    // Keyed on viewModel, so collection restarts only if a different view model instance is
    // returned; collectLatest drops unfinished handling of an event when a newer one arrives.
    LaunchedEffect(viewModel) {
        viewModel.events.collectLatest { event ->
            when (event) {
                is ChannelInfoViewEvent.Error -> showError(activity as AppCompatActivity, event)
                is ChannelInfoViewEvent.Navigation -> onNavigationEvent(event, channelId, onNavigateTo)
                is ChannelInfoViewEvent.Modal -> Unit // Modals are not handled here
            }
        }
    }
}

/**
 * Turns library navigation events into app destinations that carry the channelId. Channel and
 * draft channel navigation do nothing here, and navigating up goes to the conversations list.
 */
private fun onNavigationEvent(
    event: ChannelInfoViewEvent.Navigation,
    channelId: String,
    onNavigateTo: (Any) -> Unit,
) {
    when (event) {
        is ChannelInfoViewEvent.NavigateToChannel -> Unit
        is ChannelInfoViewEvent.NavigateToMediaAttachments -> onNavigateTo(NavigateToStreamMediaBrowser(channelId))
        is ChannelInfoViewEvent.NavigateToFilesAttachments -> onNavigateTo(NavigateToStreamFileBrowser(channelId))
        is ChannelInfoViewEvent.NavigateToPinnedMessages -> onNavigateTo(NavigateToStreamPinnedMessages(channelId))
        is ChannelInfoViewEvent.NavigateUp -> onNavigateTo(NavigateToConversationsList)
        is ChannelInfoViewEvent.NavigateToDraftChannel -> Unit
    }
}

private fun showError(
    activity: AppCompatActivity,
    error: ChannelInfoViewEvent.Error,
) {
    // Each error maps to one string resource; mute and unmute share a message, as do hide and
    // unhide.
    val errorMessage = when (error) {
        ChannelInfoViewEvent.RenameChannelError -> R.string.stream_ui_channel_info_rename_group_error
        ChannelInfoViewEvent.MuteChannelError,
        ChannelInfoViewEvent.UnmuteChannelError,
        -> R.string.stream_ui_channel_info_mute_conversation_error
        ChannelInfoViewEvent.UnhideChannelError,
        ChannelInfoViewEvent.HideChannelError,
        -> R.string.stream_ui_channel_info_hide_conversation_error
        ChannelInfoViewEvent.LeaveChannelError -> R.string.stream_ui_channel_info_leave_conversation_error
        ChannelInfoViewEvent.DeleteChannelError -> R.string.stream_ui_channel_info_delete_conversation_error
        ChannelInfoViewEvent.RemoveMemberError -> R.string.stream_ui_channel_info_remove_member_error
        ChannelInfoViewEvent.BanMemberError -> R.string.stream_ui_channel_info_ban_member_error
        ChannelInfoViewEvent.UnbanMemberError -> R.string.stream_ui_channel_info_unban_member_error
    }
    // The message is resolved to text in the activity's resources and wrapped in a Throwable,
    // because the error handler takes an exception instead of a resource id.
    ErrorHandler.handleError(activity, Throwable(activity.getString(errorMessage)))
}
