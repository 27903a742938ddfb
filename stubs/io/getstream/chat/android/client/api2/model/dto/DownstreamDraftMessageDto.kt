// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownstreamDraftMessageDto(
    val id: String,
    val text: String,
    val attachments: List<AttachmentDto>? = null,
    val mentioned_users: List<DownstreamUserDto>? = null,
    val silent: Boolean,
    val show_in_channel: Boolean,
    val extraData: Map<String, Any>? = null,
)
