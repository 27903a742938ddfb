/*
 * Holds a task draft as one flat data class instead of delegated parts, so copy and equality cover
 * every field directly. fromLegacyMessage reads each field through the same Legacy adapters the
 * read models use. Defaults therefore match theirs, such as an empty title for a missing one or
 * UNKNOWN for a missing task type.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse
import java.util.Date

/**
 * Draft of a task on the compose screen: every part the compose form edits, plus the uploads that
 * are still running for it. Built from a stored message with [fromLegacyMessage].
 */
data class ComposeTaskModel(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val title: String,
    override val body: String,
    override val mentions: List<MentionModel>,
    override val markdownBody: String,
    override val numRecipients: Int,
    override val recipients: List<RecipientModel>,
    override val attachments: List<AttachmentModel>,
    override val uploads: List<UploadModel>,
    override val tags: List<TagModel>,
    val taskType: HasTaskModel.Type,
    val dueDate: Date?,
) : HasTitleModel,
    HasBodyModel,
    HasMarkDownBodyModel,
    HasRecipientsModel,
    HasAttachmentsModel,
    HasUploadsModel,
    HasTagsModel {

    companion object {
        /**
         * Each adapter is built straight from the response. The body and recipients adapters are
         * kept in locals because two fields come from each of them.
         */
        fun fromLegacyMessage(message: MessageResponse): ComposeTaskModel {
            val messageModel = LegacyMessageModel(message)
            val body = LegacyHasBodyModel(message)
            val recipients = LegacyHasRecipientsModel(message)
            // uploads starts empty because a stored message has no uploads in progress. dueDate is
            // read from the response directly, the same value LegacyHasTaskModel exposes.
            return ComposeTaskModel(
                eid = messageModel.eid,
                type = messageModel.type,
                permissions = messageModel.permissions,
                title = LegacyHasTitleModel(message).title,
                body = body.body,
                mentions = body.mentions,
                markdownBody = LegacyHasMarkDownBodyModel(message).markdownBody,
                numRecipients = recipients.numRecipients,
                recipients = recipients.recipients,
                attachments = LegacyHasAttachmentsModel(message).attachments,
                uploads = emptyList(),
                tags = LegacyHasTagsModel(message).tags,
                taskType = LegacyHasTaskModel(message).taskType,
                dueDate = message.dueDate,
            )
        }
    }
}
