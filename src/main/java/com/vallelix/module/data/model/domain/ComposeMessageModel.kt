/*
 * Gathers the parts of a message being composed from ten capability objects, forwarding each
 * interface to a constructor argument held as a private property. Unlike the comment model, the
 * delegates stay reachable by name, and equals and hashCode use that. Most terms compare the
 * values the delegates return, but the publish-date part is compared as a whole delegate object.
 */
package com.vallelix.module.data.model.domain

@Suppress("EqualsOrHashCode")
class ComposeMessageModel(
    private val messageModel: MessageModel,
    private val hasBodyModel: HasBodyModel,
    private val hasMarkDownBodyModel: HasMarkDownBodyModel,
    private val hasRecipientsModel: HasRecipientsModel,
    private val hasAttachmentsModel: HasAttachmentsModel,
    private val hasConversationModel: HasConversationModel,
    private val hasUploadsModel: HasUploadsModel,
    private val hasParentCommentModel: HasParentCommentModel,
    private val restrictableModel: RestrictableModel,
    private val hasPublishDateModel: HasPublishDateModel
) : MessageModel by messageModel,
    HasBodyModel by hasBodyModel,
    HasMarkDownBodyModel by hasMarkDownBodyModel,
    HasRecipientsModel by hasRecipientsModel,
    HasAttachmentsModel by hasAttachmentsModel,
    HasConversationModel by hasConversationModel,
    HasUploadsModel by hasUploadsModel,
    HasParentCommentModel by hasParentCommentModel,
    RestrictableModel by restrictableModel,
    HasPublishDateModel by hasPublishDateModel {

    // Captured once at construction instead of being read from the delegate on every access
    override val eid: String = messageModel.eid
    override val type: MessageModel.Type = messageModel.type
    override val permissions: String = messageModel.permissions

    /**
     * An exact class match is required, so subclasses never compare equal. Every other check reads
     * the current values from the delegates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ComposeMessageModel::class.java != other?.javaClass) return false

        other as ComposeMessageModel

        if (eid != other.eid) return false
        if (type != other.type) return false
        if (permissions != other.permissions) return false
        if (body != other.body) return false
        if (markdownBody != other.markdownBody) return false
        if (mentions != other.mentions) return false
        if (numRecipients != other.numRecipients) return false
        if (recipients != other.recipients) return false
        if (attachments != other.attachments) return false
        if (otherUserEid != other.otherUserEid) return false
        if (uploads != other.uploads) return false
        if (parentCommentEid != other.parentCommentEid) return false
        if (restrictionState != other.restrictionState) return false
        // Compares the delegate itself, so the result follows HasPublishDateModel's own equals. If
        // that type keeps the default identity equals, two compose models are equal only when they
        // share one publish-date instance.
        if (hasPublishDateModel != other.hasPublishDateModel) return false

        return true
    }

    /**
     * Hashes the same fourteen terms that equals checks. The nullable otherUserEid and
     * parentCommentEid each contribute 0 when null.
     */
    override fun hashCode(): Int {
        var result = eid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + markdownBody.hashCode()
        result = 31 * result + mentions.hashCode()
        result = 31 * result + numRecipients.hashCode()
        result = 31 * result + recipients.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + (otherUserEid?.hashCode() ?: 0)
        result = 31 * result + uploads.hashCode()
        result = 31 * result + (parentCommentEid?.hashCode() ?: 0)
        result = 31 * result + restrictionState.hashCode()
        // Uses the delegate's own hashCode to match the whole-object comparison in equals, so
        // equal instances keep equal hashes.
        result = 31 * result + hasPublishDateModel.hashCode()
        return result
    }
}
