// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownstreamDraftDto(
    val message: DownstreamDraftMessageDto,
    val channel_cid: String,
    val quoted_message: DownstreamMessageDto? = null,
    val parent_id: String? = null,
    val parent_message: DownstreamMessageDto? = null,
)
