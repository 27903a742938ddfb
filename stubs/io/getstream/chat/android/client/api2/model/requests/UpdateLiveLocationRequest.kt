// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.requests

import java.util.Date

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateLiveLocationRequest(
    val message_id: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val created_by_device_id: String,
    val end_at: Date? = null,
)
