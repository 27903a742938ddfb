// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.offline.repository.domain.message.internal

import io.getstream.chat.android.offline.repository.domain.message.attachment.internal.ReplyAttachmentEntity

/** Stores replied-to messages and their attachments. */
interface ReplyMessageDao {

    /** Stores the messages and then their attachments. */
    suspend fun insert(replyMessageEntities: List<ReplyMessageEntity>) {
        insertInnerEntity(replyMessageEntities.map { it.replyMessageInnerEntity })
        insertAttachments(replyMessageEntities.flatMap { it.attachments })
    }

    suspend fun insertInnerEntity(replyMessageEntities: List<ReplyMessageInnerEntity>)

    suspend fun insertAttachments(attachmentEntities: List<ReplyAttachmentEntity>)

    suspend fun selectById(id: String): ReplyMessageEntity?

    suspend fun deleteAll()
}
