// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.offline.repository.domain.message.attachment.internal

/** An attachment of a replied-to message. */
data class ReplyAttachmentEntity(
    val id: String,
    val messageId: String,
    val authorName: String? = null,
    val titleLink: String? = null,
    val authorLink: String? = null,
    val thumbUrl: String? = null,
    val imageUrl: String? = null,
    val assetUrl: String? = null,
    val ogUrl: String? = null,
    val mimeType: String? = null,
    val fileSize: Int = 0,
    val title: String? = null,
    val text: String? = null,
    val type: String? = null,
    val image: String? = null,
    val name: String? = null,
    val fallback: String? = null,
    val uploadFilePath: String? = null,
    val originalHeight: Int? = null,
    val originalWidth: Int? = null,
    val uploadState: UploadStateEntity? = null,
    val extraData: Map<String, Any> = emptyMap(),
)

/** How far the upload of an attachment came. */
data class UploadStateEntity(
    val statusCode: Int,
    val errorMessage: String? = null,
)
