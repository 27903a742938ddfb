// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto

import java.util.Date

data class DownstreamMessageDto(
    val id: String,
    val cid: String,
    val text: String = "",
    val user: DownstreamUserDto? = null,
    val parent_id: String? = null,
    val created_at: Date? = null,
    override val extraData: Map<String, Any> = emptyMap(),
) : ExtraDataDto
