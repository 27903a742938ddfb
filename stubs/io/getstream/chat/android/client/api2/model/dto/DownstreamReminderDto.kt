// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto

import java.util.Date

data class DownstreamReminderDto(
    val message_id: String,
    val channel_cid: String,
    val remind_at: Date? = null,
    val created_at: Date? = null,
)
