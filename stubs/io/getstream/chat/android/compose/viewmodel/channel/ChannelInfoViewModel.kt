// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.viewmodel.channel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.feature.channel.info.ChannelInfoViewEvent
import io.getstream.chat.android.ui.common.state.channel.info.ChannelInfoViewState
import io.getstream.chat.android.ui.common.state.channel.info.ChannelInfoViewState.Content.Option
import io.getstream.result.Result
import io.getstream.result.call.Call
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The info of one channel (members, options) and what the user does on its info screen. */
class ChannelInfoViewModel(
    private val chatClient: ChatClient,
    val cid: String,
    private val optionFilter: (Option) -> Boolean = { true },
) : ViewModel() {

    private val mutableEvents = MutableSharedFlow<ChannelInfoViewEvent>(extraBufferCapacity = 16)

    val events: SharedFlow<ChannelInfoViewEvent> = mutableEvents.asSharedFlow()

    val currentUser: User? get() = chatClient.getCurrentUser()

    val state: StateFlow<ChannelInfoViewState> =
        combine(chatClient.channels, chatClient.mutedChannels) { channels, muted ->
            val channel = channels[cid] ?: return@combine ChannelInfoViewState.Loading
            ChannelInfoViewState.Content(
                channel = channel,
                members = channel.members,
                options = listOf(
                    Option.MuteChannel(cid in muted),
                    Option.HideChannel(channel.hidden == true),
                    Option.PinnedMessages,
                    Option.MediaAttachments,
                    Option.FilesAttachments,
                    Option.LeaveChannel,
                    Option.DeleteChannel,
                ).filter(optionFilter),
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ChannelInfoViewState.Loading)

    private fun channelClient() = chatClient.channel(cid)

    private fun <T : Any> run(call: Call<T>, error: ChannelInfoViewEvent.Error, onSuccess: () -> Unit = {}) {
        viewModelScope.launch {
            when (call.await()) {
                is Result.Success -> onSuccess()
                is Result.Failure -> mutableEvents.emit(error)
            }
        }
    }

    /** Runs what the user picked on [option]. */
    fun onOptionClick(option: Option) {
        when (option) {
            is Option.MuteChannel -> if (option.isMuted) {
                run(channelClient().unmute(), ChannelInfoViewEvent.UnmuteChannelError)
            } else {
                run(channelClient().mute(), ChannelInfoViewEvent.MuteChannelError)
            }
            is Option.HideChannel -> if (option.isHidden) {
                run(channelClient().show(), ChannelInfoViewEvent.UnhideChannelError)
            } else {
                run(channelClient().hide(), ChannelInfoViewEvent.HideChannelError) { mutableEvents.tryEmit(ChannelInfoViewEvent.NavigateUp) }
            }
            Option.PinnedMessages -> mutableEvents.tryEmit(ChannelInfoViewEvent.NavigateToPinnedMessages)
            Option.MediaAttachments -> mutableEvents.tryEmit(ChannelInfoViewEvent.NavigateToMediaAttachments)
            Option.FilesAttachments -> mutableEvents.tryEmit(ChannelInfoViewEvent.NavigateToFilesAttachments)
            Option.LeaveChannel -> {
                val userId = chatClient.getCurrentUser()?.id ?: return
                run(channelClient().removeMembers(listOf(userId)), ChannelInfoViewEvent.LeaveChannelError) {
                    mutableEvents.tryEmit(ChannelInfoViewEvent.NavigateUp)
                }
            }
            Option.DeleteChannel -> run(channelClient().delete(), ChannelInfoViewEvent.DeleteChannelError) {
                mutableEvents.tryEmit(ChannelInfoViewEvent.NavigateUp)
            }
        }
    }

    fun removeMember(userId: String) {
        run(channelClient().removeMembers(listOf(userId)), ChannelInfoViewEvent.RemoveMemberError)
    }

    fun renameChannel(name: String) {
        run(channelClient().update(mapOf("name" to name)), ChannelInfoViewEvent.RenameChannelError)
    }
}

/** Makes the [ChannelInfoViewModel] of the channel [cid]; [optionFilter] decides which options it offers. */
class ChannelInfoViewModelFactory(
    private val context: Context,
    private val cid: String,
    private val optionFilter: (Option) -> Boolean = { true },
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass == ChannelInfoViewModel::class.java) { "ChannelInfoViewModelFactory can only create ChannelInfoViewModel" }
        val fullCid = if (cid.contains(':')) cid else "messaging:$cid"
        return ChannelInfoViewModel(ChatClient.instance(), fullCid, optionFilter) as T
    }
}
