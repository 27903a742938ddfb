// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.offline.repository.domain.message.internal

import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.offline.repository.domain.message.attachment.internal.ReplyAttachmentEntity
import io.getstream.chat.android.offline.repository.domain.message.channelinfo.internal.ChannelInfoEntity
import java.util.Date

/** A stored message that another message replies to, with its attachments. */
data class ReplyMessageEntity(
    val replyMessageInnerEntity: ReplyMessageInnerEntity,
    val attachments: List<ReplyAttachmentEntity>,
)

/** The row of a replied-to message in stream_chat_reply_message. */
data class ReplyMessageInnerEntity(
    val id: String,
    val cid: String,
    val userId: String,
    val text: String = "",
    val html: String = "",
    val type: String = "",
    val syncStatus: SyncStatus = SyncStatus.COMPLETED,
    val replyCount: Int = 0,
    val deletedReplyCount: Int = 0,
    val createdAt: Date? = null,
    val createdLocallyAt: Date? = null,
    val updatedAt: Date? = null,
    val updatedLocallyAt: Date? = null,
    val deletedAt: Date? = null,
    val remoteMentionedUserIds: List<String> = emptyList(),
    val mentionedUsersId: List<String> = emptyList(),
    val parentId: String? = null,
    val command: String? = null,
    val shadowed: Boolean = false,
    val i18n: Map<String, String> = emptyMap(),
    val showInChannel: Boolean = false,
    val channelInfo: ChannelInfoEntity? = null,
    val silent: Boolean = false,
    val extraData: Map<String, Any> = emptyMap(),
    val pinned: Boolean = false,
    val pinnedAt: Date? = null,
    val pinExpires: Date? = null,
    val pinnedByUserId: String? = null,
    val threadParticipantsIds: List<String> = emptyList(),
    val moderationDetails: ModerationDetailsEntity? = null,
    val messageTextUpdatedAt: Date? = null,
    val pollId: String? = null,
    val restrictedVisibility: List<String> = emptyList(),
    val reminder: ReminderInfoEntity? = null,
    val channelRole: String? = null,
)

/** What moderation decided about a message. */
data class ModerationDetailsEntity(
    val originalText: String,
    val action: String,
    val errorMsg: String,
)

/** A reminder the user set on a message. */
data class ReminderInfoEntity(
    val remindAt: Date? = null,
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
)
