/*
 * Assembles a comment from sixteen separate capability objects, forwarding every interface member
 * to the matching constructor argument through Kotlin class delegation. The companion factory
 * builds all sixteen delegates from one MessageResponse, so every capability reads the same
 * response. Equality and hashing use the values the delegates return at call time, not the
 * delegate objects, so two comments built from different delegates are equal when every listed
 * property matches.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

/**
 * The delegates are plain constructor parameters rather than properties, so they cannot be reached
 * by name after construction. A property added to any delegated interface is exposed here with no
 * further code, but equals and hashCode ignore it until it is listed there.
 */
@Suppress("EqualsOrHashCode")
class CommentModel(
    messageModel: MessageModel,
    reactableModel: ReactableModel,
    hasAuthorModel: HasAuthorModel,
    hasUserAuthorModel: HasUserAuthorModel,
    hasRecipientsModel: HasRecipientsModel,
    hasBodyModel: HasBodyModel,
    hasDateModel: HasDateModel,
    hasAttachmentsModel: HasAttachmentsModel,
    postableModel: PostableModel,
    editableModel: EditableModel,
    deletableModel: DeletableModel,
    hasParentModel: HasParentModel,
    commentableModel: CommentableModel,
    hasParentCommentModel: HasParentCommentModel,
    hasRepliesModel: HasRepliesModel,
    hasAutoTranslationModel: HasAutoTranslationModel
) : MessageModel by messageModel,
    ReactableModel by reactableModel,
    HasAuthorModel by hasAuthorModel,
    HasUserAuthorModel by hasUserAuthorModel,
    HasRecipientsModel by hasRecipientsModel,
    HasBodyModel by hasBodyModel,
    HasDateModel by hasDateModel,
    HasAttachmentsModel by hasAttachmentsModel,
    PostableModel by postableModel,
    EditableModel by editableModel,
    DeletableModel by deletableModel,
    HasParentModel by hasParentModel,
    CommentableModel by commentableModel,
    HasParentCommentModel by hasParentCommentModel,
    HasRepliesModel by hasRepliesModel,
    HasAutoTranslationModel by hasAutoTranslationModel {

    // Captured once at construction instead of being read from the delegate on every access
    override val eid: String = messageModel.eid
    override val type: MessageModel.Type = messageModel.type
    override val permissions: String = messageModel.permissions

    companion object {
        /**
         * Wraps the same response in each Legacy adapter in constructor order. The message adapter
         * also supplies eid, type and permissions, which are read once when the instance is built.
         */
        fun fromLegacyMessage(message: MessageResponse): CommentModel =
            CommentModel(
                messageModel = LegacyMessageModel(message),
                reactableModel = LegacyReactableModel(message),
                hasAuthorModel = LegacyHasAuthorModel(message),
                hasUserAuthorModel = LegacyHasUserAuthorModel(message),
                hasRecipientsModel = LegacyHasRecipientsModel(message),
                hasBodyModel = LegacyHasBodyModel(message),
                hasDateModel = LegacyHasDateModel(message),
                hasAttachmentsModel = LegacyHasAttachmentsModel(message),
                postableModel = LegacyPostableModel(message),
                editableModel = LegacyEditableModel(message),
                deletableModel = LegacyDeletableModel(message),
                hasParentModel = LegacyHasParentModel(message),
                commentableModel = LegacyCommentableModel(message),
                hasParentCommentModel = LegacyHasParentCommentModel(message),
                hasRepliesModel = LegacyHasRepliesModel(message),
                hasAutoTranslationModel = LegacyHasAutoTranslationModel(message)
            )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class, so a subclass instance is never equal to a
        // CommentModel. A null argument also fails here because its javaClass is null.
        if (CommentModel::class.java != other?.javaClass) return false

        other as CommentModel

        // Each check reads through a delegate when equals runs, so comments with distinct delegate
        // objects are equal when all these values match. The same property set feeds hashCode
        // below and must stay in step with it.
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
        if (body != other.body) return false
        if (mentions != other.mentions) return false
        if (numRecipients != other.numRecipients) return false
        if (recipients != other.recipients) return false
        if (createdDate != other.createdDate) return false
        if (attachments != other.attachments) return false
        if (isPostingFailed != other.isPostingFailed) return false
        if (editedDate != other.editedDate) return false
        if (isEdited != other.isEdited) return false
        if (isDeleted != other.isDeleted) return false
        if (deletedBy != other.deletedBy) return false
        if (parentEid != other.parentEid) return false
        if (numReplies != other.numReplies) return false
        if (parentCommentEid != other.parentCommentEid) return false
        if (autoTranslation != other.autoTranslation) return false

        return true
    }

    /**
     * Folds each property in with the usual 31 multiplier. The order differs slightly from equals,
     * which is fine because only the set of properties must match. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = eid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + isReacted.hashCode()
        // numReactions is an Int, so its value is added directly rather than through hashCode; for
        // an Int the two give the same number.
        result = 31 * result + numReactions
        // Nullable properties contribute 0 when null, so with result 5 and a null reactionType the
        // next result is 31 * 5 + 0 = 155.
        result = 31 * result + (reactionType?.hashCode() ?: 0)
        result = 31 * result + reactionStats.hashCode()
        result = 31 * result + (authorEid?.hashCode() ?: 0)
        result = 31 * result + authorAvatar.hashCode()
        result = 31 * result + (authorName?.hashCode() ?: 0)
        result = 31 * result + authorState.hashCode()
        result = 31 * result + isExternalAuthor.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + mentions.hashCode()
        result = 31 * result + numRecipients.hashCode()
        result = 31 * result + recipients.hashCode()
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + isPostingFailed.hashCode()
        result = 31 * result + (editedDate?.hashCode() ?: 0)
        result = 31 * result + isEdited.hashCode()
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + (deletedBy?.hashCode() ?: 0)
        result = 31 * result + (parentEid?.hashCode() ?: 0)
        result = 31 * result + (parentCommentEid?.hashCode() ?: 0)
        result = 31 * result + numReplies.hashCode()
        // autoTranslation is the last term. Any property added to equals needs a matching term
        // here so that equal comments keep equal hashes.
        result = 31 * result + (autoTranslation?.hashCode() ?: 0)
        return result
    }
}
