// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto

import java.util.Date

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpstreamLocationDto(
    val latitude: Double,
    val longitude: Double,
    val created_by_device_id: String,
    val end_at: Date?,
)
