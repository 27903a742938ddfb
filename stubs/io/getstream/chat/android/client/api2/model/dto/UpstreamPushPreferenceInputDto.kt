// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto

import java.util.Date

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpstreamPushPreferenceInputDto(
    val channel_cid: String?,
    val chat_level: String?,
    val disabled_until: Date?,
    val remove_disable: Boolean?,
)
