// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import java.util.Date

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserMessagesDeletedEventDto(
    val type: String,
    val created_at: ExactDate,
    val user: DownstreamUserDto,
    val cid: String?,
    val channel_type: String?,
    val channel_id: String?,
    val hard_delete: Boolean?,
)
