// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.viewmodel.channels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.compose.state.channels.list.ItemState
import io.getstream.chat.android.compose.state.channels.list.SearchQuery
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.ui.common.state.channels.actions.ChannelAction
import io.getstream.result.call.Call
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** What the channel list shows: the channels (or found messages) and whether it is still loading. */
data class ChannelsState(
    val isLoading: Boolean = true,
    val channelItems: List<ItemState> = emptyList(),
    val searchQuery: SearchQuery = SearchQuery.Empty,
)

/** The channels of the current user that meet [filters], sorted by [querySort], kept up to date. */
class ChannelListViewModel(
    private val chatClient: ChatClient,
    private val querySort: QuerySortByField,
    private val filters: FilterObject?,
    val isDraftMessageEnabled: Boolean = false,
) : ViewModel() {

    private val searchQueryFlow = MutableStateFlow<SearchQuery>(SearchQuery.Empty)

    val user: StateFlow<User?> = chatClient.clientState.user

    var channelsState: ChannelsState by mutableStateOf(ChannelsState())
        private set

    val selectedChannel: MutableState<Channel?> = mutableStateOf(null)

    var activeChannelAction: ChannelAction? by mutableStateOf(null)
        private set

    val searchQuery: SearchQuery get() = searchQueryFlow.value

    init {
        viewModelScope.launch {
            combine(chatClient.channels, chatClient.messages, chatClient.mutedChannels, searchQueryFlow) { _, _, muted, query ->
                val filter = filters ?: Filters.neutral()
                val items: List<ItemState> = when (query) {
                    is SearchQuery.Messages -> chatClient.searchMessagesNow(filter, query.query).map { message ->
                        ItemState.SearchResultItemState(message, chatClient.channels.value[message.cid])
                    }
                    else -> chatClient.queryChannelsNow(filter, querySort)
                        .filter { it.hidden != true }
                        .filter { query !is SearchQuery.Channels || it.name.contains(query.query, ignoreCase = true) }
                        .map { ItemState.ChannelItemState(channel = it, isMuted = it.cid in muted) }
                }
                ChannelsState(isLoading = false, channelItems = items, searchQuery = query)
            }.collect { channelsState = it }
        }
    }

    fun setSearchQuery(searchQuery: SearchQuery) {
        searchQueryFlow.value = searchQuery
    }

    fun selectChannel(channel: Channel?) {
        selectedChannel.value = channel
    }

    fun isChannelMuted(cid: String): Boolean = cid in chatClient.mutedChannels.value

    /** Actions that need a confirmation are kept as the active action; the others run at once. */
    fun performChannelAction(channelAction: ChannelAction) {
        activeChannelAction = channelAction
        selectedChannel.value = null
    }

    fun dismissChannelAction() {
        activeChannelAction = null
        selectedChannel.value = null
    }

    private fun run(channel: Channel, call: (io.getstream.chat.android.client.ChannelClient) -> Call<*>) {
        dismissChannelAction()
        call(chatClient.channel(channel.type, channel.id)).enqueue()
    }

    fun muteChannel(channel: Channel) = run(channel) { it.mute() }
    fun unmuteChannel(channel: Channel) = run(channel) { it.unmute() }
    fun pinChannel(channel: Channel) = run(channel) { it.pin() }
    fun unpinChannel(channel: Channel) = run(channel) { it.unpin() }
    fun archiveChannel(channel: Channel) = run(channel) { it.archive() }
    fun unarchiveChannel(channel: Channel) = run(channel) { it.unarchive() }
    fun deleteConversation(channel: Channel) = run(channel) { it.delete() }

    fun leaveGroup(channel: Channel) {
        val userId = chatClient.getCurrentUser()?.id ?: return dismissChannelAction()
        run(channel) { it.removeMembers(listOf(userId)) }
    }
}

/** Makes [ChannelListViewModel]s for the given query. */
class ChannelViewModelFactory(
    private val chatClient: ChatClient = ChatClient.instance(),
    private val querySort: QuerySortByField = QuerySortByField.descByName("last_updated"),
    private val filters: FilterObject? = null,
    private val channelLimit: Int = 30,
    private val enableSwipeablesByLongPress: Boolean = false,
    private val isDraftMessageEnabled: Boolean = false,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass == ChannelListViewModel::class.java) { "ChannelViewModelFactory can only create ChannelListViewModel" }
        // channelLimit and enableSwipeablesByLongPress are never passed on. In the SDK,
        // channelLimit sets how many channels are loaded per page. Here the list holds every
        // channel the query returns.
        return ChannelListViewModel(chatClient, querySort, filters, isDraftMessageEnabled) as T
    }
}
