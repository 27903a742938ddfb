/*
 * Assembles a poll from seventeen capability interfaces, each forwarded by Kotlin delegation to
 * its own object passed to the constructor, so one PollModel answers for reactions, author, dates,
 * poll answers, pins and the rest through those parts. The companion factory builds every part
 * from a single MessageResponse. equals and hashCode read the values through the delegates when
 * they are called and compare or mix them one by one.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

/**
 * Constructor parameters have no val, so they are not stored as properties; each is used only as a
 * delegate target, and messageModel also supplies the three explicit overrides below.
 */
class PollModel(
    messageModel: MessageModel,
    reactableModel: ReactableModel,
    commentableModel: CommentableModel,
    hasAuthorModel: HasAuthorModel,
    hasUserAuthorModel: HasUserAuthorModel,
    hasTitleModel: HasTitleModel,
    hasBodyModel: HasBodyModel,
    hasRecipientsModel: HasRecipientsModel,
    hasDateModel: HasDateModel,
    hasBubbleModel: HasBubbleModel,
    restrictableModel: RestrictableModel,
    subscribableModel: SubscribableModel,
    editableModel: EditableModel,
    hasPollModel: HasPollModel,
    readableModel: ReadableModel,
    hasPinModel: HasPinModel,
    hasAutoTranslationModel: HasAutoTranslationModel,
):
    MessageModel by messageModel,
    ReactableModel by reactableModel,
    CommentableModel by commentableModel,
    HasAuthorModel by hasAuthorModel,
    HasUserAuthorModel by hasUserAuthorModel,
    HasTitleModel by hasTitleModel,
    HasBodyModel by hasBodyModel,
    HasRecipientsModel by hasRecipientsModel,
    HasDateModel by hasDateModel,
    HasBubbleModel by hasBubbleModel,
    RestrictableModel by restrictableModel,
    SubscribableModel by subscribableModel,
    EditableModel by editableModel,
    HasPollModel by hasPollModel,
    ReadableModel by readableModel,
    HasPinModel by hasPinModel,
    HasAutoTranslationModel by hasAutoTranslationModel
{
    // These three are read from messageModel once, at construction, into backing fields, instead
    // of being forwarded to the delegate on every access.
    override val eid = messageModel.eid
    override val type = messageModel.type
    override val permissions = messageModel.permissions

    // Value equality over the delegated properties; it returns false at the first property that
    // differs, so later getters are not read once a mismatch is found.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class is required, so a subclass or another model type never equals a
        // PollModel; a null other gives a null class here and returns false.
        if (other?.javaClass != javaClass) return false
        other as PollModel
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
        // numReplies takes part in equality but is not mixed into hashCode; equal objects still
        // agree on every hashed property, so the hash stays consistent with equals.
        if (numReplies != other.numReplies) return false
        if (recentCommenters != other.recentCommenters) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (mentions != other.mentions) return false
        if (numVotes != other.numVotes) return false
        if (answers != other.answers) return false
        if (numRecipients != other.numRecipients) return false
        if (recipients != other.recipients) return false
        if (bubble != other.bubble) return false
        if (createdDate != other.createdDate) return false
        if (editedDate != other.editedDate) return false
        if (isSubscribed != other.isSubscribed) return false
        if (restrictionState != other.restrictionState) return false
        if (hasUserVoted != other.hasUserVoted) return false
        if (isEnded != other.isEnded) return false
        if (isRead != other.isRead) return false
        if (pinner != other.pinner) return false
        if (pinned != other.pinned) return false
        if (pinnedUntil != other.pinnedUntil) return false
        if (autoTranslation != other.autoTranslation) return false

        return true
    }

    // Builds the usual 31-based polynomial over the same properties as equals, for example eid
    // hash 5 and type hash 2 give 31 * 5 + 2 = 157 before permissions is mixed in; Int overflow
    // simply wraps.
    override fun hashCode(): Int {
        var result = eid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + isReacted.hashCode()
        // Int counts such as numReactions, numComments and numVotes are added as their own value,
        // without a hashCode call.
        result = 31 * result + numReactions
        // Nullable properties add 0 when null, so a null and a value whose hash is 0 mix in the
        // same way.
        result = 31 * result + (reactionType?.hashCode() ?: 0)
        result = 31 * result + reactionStats.hashCode()
        result = 31 * result + (authorEid?.hashCode() ?: 0)
        result = 31 * result + authorAvatar.hashCode()
        result = 31 * result + (authorName?.hashCode() ?: 0)
        result = 31 * result + authorState.hashCode()
        result = 31 * result + isExternalAuthor.hashCode()
        result = 31 * result + numComments
        result = 31 * result + recentCommenters.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + mentions.hashCode()
        result = 31 * result + numVotes
        result = 31 * result + answers.hashCode()
        result = 31 * result + numRecipients.hashCode()
        result = 31 * result + recipients.hashCode()
        result = 31 * result + (bubble?.hashCode() ?: 0)
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + (editedDate?.hashCode() ?: 0)
        result = 31 * result + isSubscribed.hashCode()
        result = 31 * result + restrictionState.hashCode()
        result = 31 * result + hasUserVoted.hashCode()
        result = 31 * result + isEnded.hashCode()
        result = 31 * result + isRead.hashCode()
        result = 31 * result + (pinner?.hashCode() ?: 0)
        result = 31 * result + pinned.hashCode()
        result = 31 * result + (pinnedUntil?.hashCode() ?: 0)
        result = 31 * result + (autoTranslation?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Wraps one MessageResponse in every Legacy adapter, so all seventeen capabilities of the
         * resulting poll read from that same response.
         */
        fun fromLegacyMessage(message: MessageResponse): PollModel {
            return PollModel(
                messageModel = LegacyMessageModel(message),
                reactableModel = LegacyReactableModel(message),
                commentableModel = LegacyCommentableModel(message),
                hasAuthorModel = LegacyHasAuthorModel(message),
                hasUserAuthorModel = LegacyHasUserAuthorModel(message),
                hasTitleModel = LegacyHasTitleModel(message),
                hasBodyModel = LegacyHasBodyModel(message),
                hasRecipientsModel = LegacyHasRecipientsModel(message),
                hasDateModel = LegacyHasDateModel(message),
                hasBubbleModel = LegacyHasBubbleModel(message),
                restrictableModel = LegacyRestrictableModel(message),
                subscribableModel = LegacySubscribableModel(message),
                editableModel = LegacyEditableModel(message),
                hasPollModel = LegacyHasPollModel(message),
                readableModel = LegacyReadableModel(message),
                hasPinModel = LegacyHasPinModel(message),
                hasAutoTranslationModel = LegacyHasAutoTranslationModel(message),
            )
        }
    }
}
