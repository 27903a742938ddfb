// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto


data class AttachmentDto(
    val type: String? = null,
    val title: String? = null,
    val asset_url: String? = null,
    val image_url: String? = null,
    override val extraData: Map<String, Any> = emptyMap(),
) : ExtraDataDto
