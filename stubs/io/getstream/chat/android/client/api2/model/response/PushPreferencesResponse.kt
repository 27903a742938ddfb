// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.response

import io.getstream.chat.android.client.api2.model.dto.DownstreamPushPreferenceDto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushPreferencesResponse(
    val user_channel_preferences: Map<String, Map<String, DownstreamPushPreferenceDto>>,
    val user_preferences: Map<String, DownstreamPushPreferenceDto?>,
)
