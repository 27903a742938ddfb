// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto

import java.util.Date

data class DownstreamPushPreferenceDto(
    val chat_level: String? = null,
    val disabled_until: Date? = null,
)
