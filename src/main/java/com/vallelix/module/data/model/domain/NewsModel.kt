/*
 * Combines twenty-three per-interface parts into one news item by Kotlin delegation, and adds read
 * time and duplication data of its own. Because each delegated interface extends MessageModel,
 * Kotlin requires eid, type and permissions to be overridden explicitly, and they are taken from
 * the message part. fromLegacyMessage builds every part from the same MessageResponse. equals
 * compares a chosen list of delegated values, and hashCode mixes a smaller subset of them, so
 * equal items share a hash.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

/**
 * A news item: a titled, possibly scheduled message with a header image and an HTML body, which
 * may ask its readers to acknowledge it. Each interface is delegated to its own model.
 */
class NewsModel(
    messageModel: MessageModel,
    reactableModel: ReactableModel,
    commentableModel: CommentableModel,
    hasAuthorModel: HasAuthorModel,
    hasUserAuthorModel: HasUserAuthorModel,
    hasTitleModel: HasTitleModel,
    hasBodyModel: HasBodyModel,
    hasHtmlBodyModel: HasHtmlBodyModel,
    hasHeaderImageModel: HasHeaderImageModel,
    hasRecipientsModel: HasRecipientsModel,
    hasDateModel: HasDateModel,
    hasBubbleModel: HasBubbleModel,
    restrictableModel: RestrictableModel,
    subscribableModel: SubscribableModel,
    editableModel: EditableModel,
    hasAttachmentsModel: HasAttachmentsModel,
    hasPinModel: HasPinModel,
    readableModel: ReadableModel,
    hasStatusModel: HasStatusModel,
    hasPublishDateModel: HasPublishDateModel,
    acknowledgeableModel: AcknowledgeableModel,
    readersModel: ReadersModel,
    hasAutoTranslationModel: HasAutoTranslationModel,
    /**
     * Estimated reading time; null when the server gives none.
     */
    val readTimeModel: ReadTimeModel?,
    /**
     * Whether this item is a copy of another news item, whose author is [originalAuthorName].
     */
    val isDuplicated: Boolean,
    val originalAuthorName: String?,
) : MessageModel by messageModel,
    ReactableModel by reactableModel,
    CommentableModel by commentableModel,
    HasAuthorModel by hasAuthorModel,
    HasUserAuthorModel by hasUserAuthorModel,
    HasTitleModel by hasTitleModel,
    HasBodyModel by hasBodyModel,
    HasHtmlBodyModel by hasHtmlBodyModel,
    HasHeaderImageModel by hasHeaderImageModel,
    HasRecipientsModel by hasRecipientsModel,
    HasDateModel by hasDateModel,
    HasBubbleModel by hasBubbleModel,
    RestrictableModel by restrictableModel,
    SubscribableModel by subscribableModel,
    EditableModel by editableModel,
    HasAttachmentsModel by hasAttachmentsModel,
    HasPinModel by hasPinModel,
    ReadableModel by readableModel,
    HasStatusModel by hasStatusModel,
    HasPublishDateModel by hasPublishDateModel,
    AcknowledgeableModel by acknowledgeableModel,
    ReadersModel by readersModel,
    HasAutoTranslationModel by hasAutoTranslationModel {

    // eid, type and permissions are read once from messageModel.
    override val eid = messageModel.eid
    override val type = messageModel.type
    override val permissions = messageModel.permissions

    /**
     * Equality is by value across the members the lists show, because the delegates do not define
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        // The javaClass check makes any object of another class unequal, even another MessageModel
        // with the same eid.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewsModel

        // Members not listed here do not affect equality, so two items that differ only in them
        // compare equal. These include numReplies, recentCommenters, authorPronouns, headerEid,
        // authorState and isExternalAuthor.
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
        if (numComments != other.numComments) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (htmlBody != other.htmlBody) return false
        if (headerImage != other.headerImage) return false
        // recipients is compared but numRecipients is not, so a changed server count on its own
        // leaves two items equal.
        if (recipients != other.recipients) return false
        if (createdDate != other.createdDate) return false
        if (editedDate != other.editedDate) return false
        if (bubble != other.bubble) return false
        if (restrictionState != other.restrictionState) return false
        if (isSubscribed != other.isSubscribed) return false
        if (attachments != other.attachments) return false
        if (pinner != other.pinner) return false
        if (pinned != other.pinned) return false
        if (pinnedUntil != other.pinnedUntil) return false
        if (isRead != other.isRead) return false
        if (status != other.status) return false
        if (publishAt != other.publishAt) return false
        if (isAcknowledgeable != other.isAcknowledgeable) return false
        if (isAcknowledgedByUser != other.isAcknowledgedByUser) return false
        if (numAcknowledged != other.numAcknowledged) return false
        if (numReaders != other.numReaders) return false
        if (autoTranslation != other.autoTranslation) return false
        if (readTimeModel != other.readTimeModel) return false
        if (isDuplicated != other.isDuplicated) return false
        if (originalAuthorName != other.originalAuthorName) return false

        return true
    }

    // Mixes only twelve members, and equals compares every one of them, so equal items always get
    // equal hashes. Items that differ only in other members collide in hash but stay unequal.
    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next member's hash, using 0
        // for a null htmlBody or editedDate. For example, an eid hash of 1 and a type hash of 2
        // give 31 * 1 + 2 = 33 after the second step.
        var result = eid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + (htmlBody?.hashCode() ?: 0)
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + (editedDate?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        // The two counts are added as plain Ints, so a numReaders of 5 adds 5 to 31 times the
        // previous result. Overflow wraps around as Int arithmetic does.
        result = 31 * result + isRead.hashCode()
        result = 31 * result + numReaders
        result = 31 * result + numAcknowledged
        return result
    }

    // Read time is kept only for the units "second" and "minute". For example, unit "minute" with
    // value 4 gives ReadTimeModel(4, MINUTE), while any other unit or a missing readTime gives
    // null. originalAuthorName is null when the response embeds no original author.
    companion object {
        // Wraps a legacy message response in the per-interface legacy adapters
        fun fromLegacyMessage(message: MessageResponse) = NewsModel(
            LegacyMessageModel(message),
            LegacyReactableModel(message),
            LegacyCommentableModel(message),
            LegacyHasAuthorModel(message),
            LegacyHasUserAuthorModel(message),
            LegacyHasTitleModel(message),
            LegacyHasBodyModel(message),
            LegacyHasHtmlBodyModel(message),
            LegacyHasHeaderImageModel(message),
            LegacyHasRecipientsModel(message),
            LegacyHasDateModel(message),
            LegacyHasBubbleModel(message),
            LegacyRestrictableModel(message),
            LegacySubscribableModel(message),
            LegacyEditableModel(message),
            LegacyHasAttachmentsModel(message),
            LegacyHasPinModel(message),
            LegacyReadableModel(message),
            LegacyHasStatusModel(message),
            LegacyHasPublishDateModel(message),
            LegacyAcknowledgeableModel(message),
            LegacyReadersModel(message),
            LegacyHasAutoTranslationModel(message),
            readTimeModel = message.readTime?.let { readTime ->
                when (readTime.unit) {
                    "second" -> ReadTimeModel(readTime.value, ReadTimeUnitModel.SECOND)
                    "minute" -> ReadTimeModel(readTime.value, ReadTimeUnitModel.MINUTE)
                    else -> null
                }
            },
            isDuplicated = message.isDuplicate,
            originalAuthorName = message.embedded?.originalAuthor?.fullName,
        )
    }
}
