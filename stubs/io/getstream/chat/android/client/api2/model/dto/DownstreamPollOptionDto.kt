// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto


data class DownstreamPollOptionDto(
    val id: String,
    val text: String,
    override val extraData: Map<String, Any> = emptyMap(),
) : ExtraDataDto
