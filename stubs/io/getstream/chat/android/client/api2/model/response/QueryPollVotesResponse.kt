// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.response

import io.getstream.chat.android.client.api2.model.dto.DownstreamVoteDto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueryPollVotesResponse(
    val next: String?,
    val prev: String?,
    val votes: List<DownstreamVoteDto>,
)
