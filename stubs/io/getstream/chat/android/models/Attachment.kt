// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.models

/** A file, image, video or link attached to a message. */
data class Attachment(
    val type: String? = null,
    val title: String? = null,
    val name: String? = null,
    val text: String? = null,
    val mimeType: String? = null,
    val fileSize: Int = 0,
    val assetUrl: String? = null,
    val imageUrl: String? = null,
    val thumbUrl: String? = null,
    val titleLink: String? = null,
    val upload: java.io.File? = null,
    val extraData: Map<String, Any?> = emptyMap(),
)
