/*
 * Builds one event object from twenty separate interface implementations using Kotlin class
 * delegation, so each interface's members are answered by the matching constructor argument. The
 * companion factory feeds every one of those arguments from the same MessageResponse, so all the
 * views read one source. Only eid, type and permissions are taken from messageModel explicitly;
 * every other property passes through to its delegate. Equality and hashing compare the property
 * values the delegates report, not the delegate objects, so two instances built from separate but
 * matching delegates compare equal.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

/**
 * The parameters are plain arguments, not properties, so the delegates are reachable only through
 * the interfaces they back; hasEventModel must be the concrete LegacyHasEventModel type even
 * though only HasEventModel is delegated to it.
 */
class EventModel(
    messageModel: MessageModel,
    reactableModel: ReactableModel,
    commentableModel: CommentableModel,
    hasAuthorModel: HasAuthorModel,
    hasUserAuthorModel: HasUserAuthorModel,
    hasBodyModel: HasBodyModel,
    hasHtmlBodyModel: HasHtmlBodyModel,
    hasRecipientsModel: HasRecipientsModel,
    hasDateModel: HasDateModel,
    hasBubbleModel: HasBubbleModel,
    restrictableModel: RestrictableModel,
    subscribableModel: SubscribableModel,
    editableModel: EditableModel,
    hasEventModel: LegacyHasEventModel,
    hasTitleModel: HasTitleModel,
    hasHeaderImageModel: HasHeaderImageModel,
    hasAttachmentsModel: HasAttachmentsModel,
    readableModel: ReadableModel,
    hasRemindersModel: HasRemindersModel,
    hasAutoTranslationModel: HasAutoTranslationModel
) : MessageModel by messageModel,
    ReactableModel by reactableModel,
    CommentableModel by commentableModel,
    HasAuthorModel by hasAuthorModel,
    HasUserAuthorModel by hasUserAuthorModel,
    HasBodyModel by hasBodyModel,
    HasHtmlBodyModel by hasHtmlBodyModel,
    HasRecipientsModel by hasRecipientsModel,
    HasDateModel by hasDateModel,
    HasBubbleModel by hasBubbleModel,
    RestrictableModel by restrictableModel,
    SubscribableModel by subscribableModel,
    EditableModel by editableModel,
    HasEventModel by hasEventModel,
    HasTitleModel by hasTitleModel,
    HasHeaderImageModel by hasHeaderImageModel,
    HasAttachmentsModel by hasAttachmentsModel,
    ReadableModel by readableModel,
    HasRemindersModel by hasRemindersModel,
    HasAutoTranslationModel by hasAutoTranslationModel {

    // These three are read once at construction and stored, unlike delegated members, which
    // forward to their delegate on every access; if messageModel later reported a different value,
    // these would keep the old one.
    override val eid = messageModel.eid
    override val type = messageModel.type
    override val permissions = messageModel.permissions

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so only another EventModel can match; a null other fails here
        // because its javaClass is null.
        if (other?.javaClass != javaClass) return false

        other as EventModel

        // Each property is fetched through its delegate at call time, so the result reflects the
        // delegates' current values, and the first mismatch returns false without reading the
        // rest.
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
        // numReplies is compared here but not folded into hashCode; objects equal here still agree
        // on every hashed property, so equal instances always hash alike.
        if (numReplies != other.numReplies) return false
        if (recentCommenters != other.recentCommenters) return false
        if (body != other.body) return false
        if (htmlBody != other.htmlBody) return false
        if (mentions != other.mentions) return false
        if (numRecipients != other.numRecipients) return false
        if (recipients != other.recipients) return false
        if (bubble != other.bubble) return false
        if (createdDate != other.createdDate) return false
        if (title != other.title) return false
        if (headerImage != other.headerImage) return false
        if (editedDate != other.editedDate) return false
        if (isSubscribed != other.isSubscribed) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (isAllDay != other.isAllDay) return false
        if (isCancelled != other.isCancelled) return false
        if (location != other.location) return false
        if (response != other.response) return false
        if (respondersCount != other.respondersCount) return false
        if (restrictionState != other.restrictionState) return false
        if (reminders != other.reminders) return false
        if (attachments != other.attachments) return false
        if (audience != other.audience) return false
        if (isRead != other.isRead) return false
        if (autoTranslation != other.autoTranslation) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each property in with the multiply-by-31 step in Int arithmetic, which wraps
        // silently on overflow; for example, an eid hash of 2 and a type hash of 5 give 31 * 2 + 5
        // = 67 before permissions is added.
        var result = eid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + isReacted.hashCode()
        // numReactions is added as its own Int value, which is also its hash code.
        result = 31 * result + numReactions
        // Nullable properties contribute 0 when null, so a null reactionType and one whose hash is
        // 0 give the same result at this step.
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
        result = 31 * result + (htmlBody?.hashCode() ?: 0)
        result = 31 * result + mentions.hashCode()
        result = 31 * result + numRecipients.hashCode()
        result = 31 * result + recipients.hashCode()
        result = 31 * result + (bubble?.hashCode() ?: 0)
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (headerImage?.hashCode() ?: 0)
        result = 31 * result + (editedDate?.hashCode() ?: 0)
        result = 31 * result + isSubscribed.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + isAllDay.hashCode()
        result = 31 * result + isCancelled.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + (response?.hashCode() ?: 0)
        result = 31 * result + respondersCount.hashCode()
        result = 31 * result + restrictionState.hashCode()
        result = 31 * result + reminders.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + audience.hashCode()
        result = 31 * result + isRead.hashCode()
        result = 31 * result + (autoTranslation?.hashCode() ?: 0)

        return result
    }

    companion object {
        /**
         * Wraps every aspect around the same message instance, so all delegates read one response;
         * each call constructs a fresh set of Legacy wrappers and a new EventModel.
         */
        fun fromLegacyMessage(message: MessageResponse): EventModel =
            EventModel(
                messageModel = LegacyMessageModel(message),
                reactableModel = LegacyReactableModel(message),
                commentableModel = LegacyCommentableModel(message),
                hasAuthorModel = LegacyHasAuthorModel(message),
                hasUserAuthorModel = LegacyHasUserAuthorModel(message),
                hasBodyModel = LegacyHasBodyModel(message),
                hasHtmlBodyModel = LegacyHasHtmlBodyModel(message),
                hasRecipientsModel = LegacyHasRecipientsModel(message),
                hasDateModel = LegacyHasDateModel(message),
                hasBubbleModel = LegacyHasBubbleModel(message),
                restrictableModel = LegacyRestrictableModel(message),
                subscribableModel = LegacySubscribableModel(message),
                editableModel = LegacyEditableModel(message),
                hasEventModel = LegacyHasEventModel(message),
                hasTitleModel = LegacyHasTitleModel(message),
                hasHeaderImageModel = LegacyHasHeaderImageModel(message),
                hasAttachmentsModel = LegacyHasAttachmentsModel(message),
                readableModel = LegacyReadableModel(message),
                hasRemindersModel = LegacyHasRemindersModel(message),
                hasAutoTranslationModel = LegacyHasAutoTranslationModel(message)
            )
    }
}
