/*
 * Builds an app update by Kotlin interface delegation: each of the sixteen interfaces forwards to
 * the part object passed in. fromLegacyMessage builds every part from one MessageResponse. eid,
 * type and permissions are re-declared from messageModel. The class writes its own equals and
 * hashCode, since a plain class would otherwise compare by identity. equals compares fields read
 * through the delegates, while hashCode uses a subset of them.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

/**
 * An update posted by an app; it has the parts of a timeline update the tile shows.
 */
class AppUpdateModel(
    messageModel: MessageModel,
    reactableModel: ReactableModel,
    commentableModel: CommentableModel,
    hasAuthorModel: HasAuthorModel,
    hasUserAuthorModel: HasUserAuthorModel,
    hasBodyModel: HasBodyModel,
    hasMarkDownBodyModel: HasMarkDownBodyModel,
    hasRecipientsModel: HasRecipientsModel,
    hasDateModel: HasDateModel,
    hasBubbleModel: HasBubbleModel,
    restrictableModel: RestrictableModel,
    subscribableModel: SubscribableModel,
    editableModel: EditableModel,
    hasAttachmentsModel: HasAttachmentsModel,
    postableModel: PostableModel,
    readableModel: ReadableModel,
) : MessageModel by messageModel,
    ReactableModel by reactableModel,
    CommentableModel by commentableModel,
    HasAuthorModel by hasAuthorModel,
    HasUserAuthorModel by hasUserAuthorModel,
    HasBodyModel by hasBodyModel,
    HasMarkDownBodyModel by hasMarkDownBodyModel,
    HasRecipientsModel by hasRecipientsModel,
    HasDateModel by hasDateModel,
    HasBubbleModel by hasBubbleModel,
    RestrictableModel by restrictableModel,
    SubscribableModel by subscribableModel,
    EditableModel by editableModel,
    HasAttachmentsModel by hasAttachmentsModel,
    PostableModel by postableModel,
    ReadableModel by readableModel {

    /**
     * Copied once at construction, so these three values are fixed for the object's lifetime,
     * whatever messageModel reports later.
     */
    override val eid = messageModel.eid
    override val type = messageModel.type
    override val permissions = messageModel.permissions

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A class check rather than "is", so only another AppUpdateModel can be equal.
        if (javaClass != other?.javaClass) return false

        other as AppUpdateModel

        if (eid != other.eid) return false
        if (type != other.type) return false
        if (permissions != other.permissions) return false
        // Each property is read through its delegate. Two updates built from messages that differ
        // only in, for example, numReactions are not equal.
        if (isReacted != other.isReacted) return false
        if (numReactions != other.numReactions) return false
        if (reactionStats != other.reactionStats) return false
        if (authorEid != other.authorEid) return false
        if (authorAvatar != other.authorAvatar) return false
        if (authorName != other.authorName) return false
        if (numComments != other.numComments) return false
        if (body != other.body) return false
        if (markdownBody != other.markdownBody) return false
        if (recipients != other.recipients) return false
        if (createdDate != other.createdDate) return false
        if (editedDate != other.editedDate) return false
        if (bubble != other.bubble) return false
        if (restrictionState != other.restrictionState) return false
        if (isSubscribed != other.isSubscribed) return false
        if (attachments != other.attachments) return false
        // Local state such as a failed post or the read flag also counts, so a change there makes
        // an update unequal to its earlier copy.
        if (isPostingFailed != other.isPostingFailed) return false
        if (isRead != other.isRead) return false

        return true
    }

    /**
     * Hashes only eid, type, permissions, body, markdown body, both dates and the read flag. Each
     * of these is also compared in equals, so equal updates always hash alike; fields left out
     * only make collisions more likely.
     */
    override fun hashCode(): Int {
        var result = eid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + markdownBody.hashCode()
        result = 31 * result + createdDate.hashCode()
        // editedDate may be null, and then it adds 0 to the hash.
        result = 31 * result + (editedDate?.hashCode() ?: 0)
        result = 31 * result + isRead.hashCode()
        return result
    }

    companion object {
        /**
         * Passes the same MessageResponse to one Legacy adapter per interface, in the
         * constructor's parameter order, so every part describes the same message.
         */
        fun fromLegacyMessage(message: MessageResponse) = AppUpdateModel(
            LegacyMessageModel(message),
            LegacyReactableModel(message),
            LegacyCommentableModel(message),
            LegacyHasAuthorModel(message),
            LegacyHasUserAuthorModel(message),
            LegacyHasBodyModel(message),
            LegacyHasMarkDownBodyModel(message),
            LegacyHasRecipientsModel(message),
            LegacyHasDateModel(message),
            LegacyHasBubbleModel(message),
            LegacyRestrictableModel(message),
            LegacySubscribableModel(message),
            LegacyEditableModel(message),
            LegacyHasAttachmentsModel(message),
            LegacyPostableModel(message),
            LegacyReadableModel(message),
        )
    }
}
