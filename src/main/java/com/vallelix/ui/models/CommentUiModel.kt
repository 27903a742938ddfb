package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel

/**
 * UI state for one comment, built from the interfaces it implements. Being a data class, equality
 * and copy() cover every constructor property, so two instances differing only in translation,
 * isTranslationActive or reply are unequal. The field reply holds a nested CommentUiModel, so a
 * chain of replies nests one level per reply; it is null when there is none. Only translation and
 * numReplies have defaults; every other field must be supplied by the caller.
 */
data class CommentUiModel(
    /** EID of model */
    override val eid: String,
    /** Information about reactions and eventually about user reactions */
    override val reactions: Reactions,
    override val hasOptions: Boolean,
    /** Body of model */
    override val body: Body,
    /** If posting failed */
    override val isPostingFailed: Boolean,
    /** EID of author */
    override val authorEid: String?,
    /** URI of author avatar */
    override val authorAvatar: String,
    /** Name of author */
    override val authorName: String,
    /** User's pronoun */
    override val pronoun: String?,
    /** State of author */
    override val authorState: AuthorState,
    /** User state of author */
    override val authorUserState: UserModel.UserState,
    /**
     * To know if the content is coming from External Team.
     * */
    override val isExternalAuthor: Boolean,
    /** Timestamp of creation */
    override val timeStamp: Long,
    /** Timestamp for displaying in UI */
    override val timeStampDisplay: String,
    /** Is model edited */
    override val isEdited: Boolean,
    /** Attachments in message */
    override val attachments: List<AttachmentUiModel>,
    /** Permission to perform actions on this model */
    override val permissions: String,
    /** Text, which is displayed after deleting model, instead of normal text */
    override val deletedText: String?,
    /**
     * @property translation The translation result of the original text.
     * */
    override val translation: Translation? = null,
    /**
     * @property isTranslationActive Determines whether to use the translated values or not in the UI.
     * */
    override val isTranslationActive: Boolean,
    /**
     * Number of replies.
     */
    override val numReplies: Int = 0,
    /**
     * Whether the parent comment is deleted
     */
    override val isParentCommentDeleted: Boolean,
    override val restrictionState: RestrictableModel.State,
    /**
     * Whether the comment is locked
     */
    val isLocked: Boolean,
    override val options: List<OptionType>,

    override val reply: CommentUiModel?
) : Reactable, HasOptions, HasTimestamp, HasAttachments, HasAvatar, HasAuthor, HasUserAuthor, Deletable, HasBody,
    Translatable, HasPostingFailed, HasAuthorPronoun, HasReplies, HasDeletableParentComment, Restrictable, HasEmbeddedOptions, HasReply {
    /**
     * The type is fixed to COMMENT and declared in the class body, so it stays out of equals,
     * hashCode, toString and copy.
     */
    override val type: MessageModel.Type = MessageModel.Type.COMMENT

    companion object {
        /** A comment with no content and no reply, for previews. */
        val EMPTY = CommentUiModel(
            eid = "",
            reactions = Reactions(count = "0", isReacted = false, reactionType = null, likeCount = 0),
            hasOptions = false,
            body = Body(fullText = "", isTooLong = false, mentions = emptyList(), maxTextLength = 0),
            isPostingFailed = false,
            authorEid = null,
            authorAvatar = "",
            authorName = "",
            pronoun = null,
            authorState = AuthorState.ACTIVE,
            authorUserState = UserModel.UserState.ACTIVE,
            isExternalAuthor = false,
            timeStamp = 0,
            timeStampDisplay = "",
            isEdited = false,
            attachments = emptyList(),
            permissions = "",
            deletedText = null,
            isTranslationActive = false,
            isParentCommentDeleted = false,
            restrictionState = RestrictableModel.State.OPEN,
            isLocked = false,
            options = emptyList(),
            reply = null,
        )
    }
}
