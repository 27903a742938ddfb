// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.requests


data class UpstreamOptionDto(
    val text: String,
    override val extraData: Map<String, Any> = emptyMap(),
) : io.getstream.chat.android.client.api2.model.dto.ExtraDataDto
