// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import java.util.Date

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraftMessageUpdatedEventDto(
    val type: String,
    val created_at: ExactDate,
    val draft: DownstreamDraftDto,
)
