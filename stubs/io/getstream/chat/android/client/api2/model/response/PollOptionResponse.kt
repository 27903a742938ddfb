// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.response

import io.getstream.chat.android.client.api2.model.dto.DownstreamPollOptionDto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollOptionResponse(
    val duration: String,
    val poll_option: DownstreamPollOptionDto,
)
