// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import java.util.Date

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationReminderDueEventDto(
    val type: String,
    val created_at: ExactDate,
    val message_id: String,
    val user_id: String,
    val cid: String,
    val reminder: DownstreamReminderDto,
)
