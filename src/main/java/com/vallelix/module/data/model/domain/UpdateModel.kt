/*
 * Combines eighteen separate interface implementations into one message object, using Kotlin class
 * delegation so each interface's members are forwarded to the instance passed in for it. Identity,
 * type and permissions are copied from the message model once, at construction, while every other
 * property is read through its delegate on each access. Equality and hashing are written by hand
 * over the values the delegates expose, so instances built from different delegate objects match
 * when those values match. The companion builds a full instance from one legacy response.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

/**
 * Has all possible attributes of a message by delegating each domain interface to its own model.
 */
class UpdateModel(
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
    hasPinModel: HasPinModel,
    readableModel: ReadableModel,
    hasAutoTranslationModel: HasAutoTranslationModel,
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
    HasPinModel by hasPinModel,
    ReadableModel by readableModel,
    HasAutoTranslationModel by hasAutoTranslationModel {

    /**
     * These three are stored as fields when the object is built instead of being forwarded, so
     * they keep the message model's values from that moment on.
     */
    override val eid = messageModel.eid
    override val type = messageModel.type
    override val permissions = messageModel.permissions

    /**
     * Compares the values returned by the delegated getters, not the delegate objects themselves,
     * so two wrappers around equal data are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null, other?.javaClass is null and the check returns false here, before
        // the cast below could fail.
        if (javaClass != other?.javaClass) return false

        other as UpdateModel

        // Checks run in order and return at the first mismatch, so once a property differs, no
        // later getters are called on either instance.
        if (eid != other.eid) return false
        if (type != other.type) return false
        if (permissions != other.permissions) return false
        if (isReacted != other.isReacted) return false
        if (numReactions != other.numReactions) return false
        if (reactionStats != other.reactionStats) return false
        if (reactionType != other.reactionType) return false
        if (authorEid != other.authorEid) return false
        if (authorAvatar != other.authorAvatar) return false
        if (authorName != other.authorName) return false
        if (authorState != other.authorState) return false
        if (isExternalAuthor != other.isExternalAuthor) return false
        if (numComments != other.numComments) return false
        if (numReplies != other.numReplies) return false
        if (recentCommenters != other.recentCommenters) return false
        if (body != other.body) return false
        if (markdownBody != other.markdownBody) return false
        if (mentions != other.mentions) return false
        if (numRecipients != other.numRecipients) return false
        if (recipients != other.recipients) return false
        if (bubble != other.bubble) return false
        if (createdDate != other.createdDate) return false
        if (editedDate != other.editedDate) return false
        if (isSubscribed != other.isSubscribed) return false
        if (attachments != other.attachments) return false
        if (restrictionState != other.restrictionState) return false
        if (isPostingFailed != other.isPostingFailed) return false
        if (pinner != other.pinner) return false
        if (pinned != other.pinned) return false
        if (isRead != other.isRead) return false
        if (pinnedUntil != other.pinnedUntil) return false
        if (autoTranslation != other.autoTranslation) return false

        return true
    }

    /**
     * Folds each property into a running total by multiplying by 31 and adding its hash, so the
     * order of the lines changes the result. Every property hashed here is also compared in
     * equals, which keeps equal instances producing equal hashes. A property added here needs a
     * matching check in equals.
     */
    override fun hashCode(): Int {
        var result = eid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + isReacted.hashCode()
        // The count is added as a plain Int, and overflow wraps silently; for example, a running
        // 10 with 3 reactions gives 313.
        result = 31 * result + numReactions
        // A null reaction type adds 0, so a running 313 simply becomes 9703.
        result = 31 * result + (reactionType?.hashCode() ?: 0)
        result = 31 * result + reactionStats.hashCode()
        result = 31 * result + (authorEid?.hashCode() ?: 0)
        result = 31 * result + authorAvatar.hashCode()
        result = 31 * result + (authorName?.hashCode() ?: 0)
        result = 31 * result + authorState.hashCode()
        result = 31 * result + isExternalAuthor.hashCode()
        result = 31 * result + numComments
        result = 31 * result + recentCommenters.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + markdownBody.hashCode()
        result = 31 * result + mentions.hashCode()
        result = 31 * result + numRecipients.hashCode()
        result = 31 * result + recipients.hashCode()
        result = 31 * result + (bubble?.hashCode() ?: 0)
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + (editedDate?.hashCode() ?: 0)
        result = 31 * result + isSubscribed.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + restrictionState.hashCode()
        result = 31 * result + isPostingFailed.hashCode()
        result = 31 * result + (pinner?.hashCode() ?: 0)
        result = 31 * result + pinned.hashCode()
        result = 31 * result + (pinnedUntil?.hashCode() ?: 0)
        result = 31 * result + isRead.hashCode()
        result = 31 * result + (autoTranslation?.hashCode() ?: 0)
        return result
    }

    /**
     * Every adapter receives the same response instance, so all of the interfaces read from one
     * shared source.
     */
    companion object {
        // Wraps a legacy message response in the per-interface legacy adapters
        fun fromLegacyMessage(message: MessageResponse) = UpdateModel(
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
            LegacyHasPinModel(message),
            LegacyReadableModel(message),
            LegacyHasAutoTranslationModel(message),
        )
    }
}
