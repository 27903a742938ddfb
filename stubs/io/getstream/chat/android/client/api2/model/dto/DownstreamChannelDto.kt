// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto


data class DownstreamChannelDto(
    val cid: String,
    val id: String,
    val type: String,
    val team: String = "",
    val members: List<DownstreamMemberDto> = emptyList(),
    override val extraData: Map<String, Any> = emptyMap(),
) : ExtraDataDto
