/*
 * Turns a watched Stream channel into a live flow of member user IDs, emitting a new list whenever
 * the member state changes. Failures are rethrown as SubscribeChannelMembersError carrying the tag
 * and channel ID.
 */
package com.vallelix.feature.stream.chat.usecase

import com.vallelix.feature.stream.chat.utils.error.StreamError
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.state.extensions.watchChannelAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class SubscribeToChannelMembersUseCase(private val chatClient: ChatClient) {

    private val tag = SubscribeToChannelMembersUseCase::class.java.simpleName

    fun execute(channelId: String): Flow<List<String>> {
        // messageLimit = 0 loads no messages, and null states are skipped; flatMapLatest drops the
        // old state's members flow when a new state arrives.
        return chatClient
            .watchChannelAsState(channelId, messageLimit = 0)
            .filterNotNull()
            .flatMapLatest { channelState ->
                channelState.members.map { memberList ->
                    memberList.map { it.user.id }
                }
            }
            .catch { error ->
                throw StreamError.SubscribeChannelMembersError(
                    "$tag: Failed to subscribe to channel members: ${error.message}",
                    error,
                    channelId
                )
            }
    }
}
