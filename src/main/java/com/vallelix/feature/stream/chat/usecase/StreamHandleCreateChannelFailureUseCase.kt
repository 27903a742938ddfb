/*
 * Recovers from a failed channel creation caused by users missing from Stream: it detects that
 * error, pulls the unsynced IDs out of the message, syncs them under the active network's eid, and
 * retries. Nothing here enforces that order; a caller chains the calls.
 */
package com.vallelix.feature.stream.chat.usecase

import com.vallelix.feature.stream.chat.utils.error.StreamErrorParser
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import io.getstream.chat.android.models.Channel
import io.getstream.result.Result
import kotlinx.coroutines.flow.first

class StreamHandleCreateChannelFailureUseCase(
    private val networkRepository: NetworkRepositoryCo,
    private val streamUserSyncUseCase: StreamUserSyncUseCase,
    private val streamCreateChannelWithMembersUseCase: StreamCreateChannelWithMembersUseCase
) {

    fun shouldAttemptUserSync(errorMessage: String?): Boolean =
        StreamErrorParser.isUsersNotExistError(errorMessage)

    /**
     * A null or blank message gives an empty list without calling the parser.
     */
    fun extractUnsyncedUserIds(errorMessage: String?): List<String> =
        errorMessage?.takeIf { it.isNotBlank() }?.let { StreamErrorParser.extractUnsyncedUserIds(it) } ?: emptyList()

    suspend fun syncUsers(profileEids: List<String>) {
        // Suspends until the active network flow emits, then uses only that first value's eid.
        val eid = networkRepository.getActiveNetworkFlow().first().eid
        streamUserSyncUseCase.execute(eid, profileEids.toSet())
    }

    suspend fun retryCreateChannel(selectedUserEids: List<String>, isGroupChat: Boolean): Result<Channel> =
        streamCreateChannelWithMembersUseCase.execute(selectedUserEids, isGroupChat)
}
