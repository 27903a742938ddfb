// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto


data class DownstreamUserDto(
    val id: String,
    val name: String? = null,
    val image: String? = null,
    val role: String = "",
    val online: Boolean = false,
    val teams: List<String> = emptyList(),
    override val extraData: Map<String, Any> = emptyMap(),
) : ExtraDataDto
