// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.viewmodel.pinned

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The pinned messages of one channel, most recently pinned first. */
class PinnedMessageListViewModel(
    private val chatClient: ChatClient,
    val cid: String,
) : ViewModel() {

    val currentUser: User? get() = chatClient.getCurrentUser()

    val messages: StateFlow<List<Message>> = chatClient.messages
        .map { all -> pinnedOf(all[cid].orEmpty()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, pinnedOf(chatClient.messages.value[cid].orEmpty()))

    private fun pinnedOf(messages: List<Message>) =
        messages.filter { it.pinned && it.deletedAt == null }.sortedByDescending { it.pinnedAt }
}

/** Makes the [PinnedMessageListViewModel] of the channel [cid]. */
class PinnedMessageListViewModelFactory(
    private val cid: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass == PinnedMessageListViewModel::class.java) { "Can only create PinnedMessageListViewModel" }
        val fullCid = if (cid.contains(':')) cid else "messaging:$cid"
        return PinnedMessageListViewModel(ChatClient.instance(), fullCid) as T
    }
}
