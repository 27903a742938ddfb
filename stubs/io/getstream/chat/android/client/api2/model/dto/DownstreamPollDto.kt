// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto


data class DownstreamPollDto(
    val id: String,
    val name: String,
    val description: String = "",
    val options: List<DownstreamPollOptionDto> = emptyList(),
    val is_closed: Boolean = false,
    override val extraData: Map<String, Any> = emptyMap(),
) : ExtraDataDto
