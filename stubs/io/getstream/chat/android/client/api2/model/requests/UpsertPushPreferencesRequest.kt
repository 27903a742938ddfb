// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.requests

import io.getstream.chat.android.client.api2.model.dto.UpstreamPushPreferenceInputDto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpsertPushPreferencesRequest(
    val preferences: List<UpstreamPushPreferenceInputDto>,
)
