// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto

import java.util.Date

data class DownstreamVoteDto(
    val id: String,
    val poll_id: String,
    val option_id: String? = null,
    val user_id: String? = null,
    val created_at: Date? = null,
)
