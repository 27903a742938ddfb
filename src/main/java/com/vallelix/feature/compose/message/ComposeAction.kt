/*
 * Defines every event the message-compose screen can send, as a sealed hierarchy implementing
 * `Action`. Most actions carry `messageEid` to name the draft they concern. `SetScreenState`,
 * `CancelUnsavedChangesDialog` and `ClearSuggestions` are data objects with no payload.
 */
package com.vallelix.feature.compose.message

import com.giphy.sdk.core.models.Media
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.MentionModel
import com.vallelix.module.data.model.domain.MessageModel.Type
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.viewmodel.rx.Action
import java.time.LocalDateTime

/**
 * Because the class is sealed, a `when` over `ComposeAction` can be exhaustive, so adding a
 * subclass forces every such `when` to handle it.
 */
sealed class ComposeAction : Action {
    data object SetScreenState : ComposeAction()
    /**
     * The optional recipient and parent fields default to null, so callers pass only what applies.
     * `isMarkdown` has no default, so each caller must choose it.
     */
    data class LoadData(
        val messageEid: String,
        val messageType: Type,
        val recipientType: RecipientModel.Type? = null,
        val otherUserEid: String? = null,
        val isMarkdown: Boolean,
        val parentCommentEid: String? = null,
    ) : ComposeAction()

    /**
     * Carries the same fields as `LoadData` except `isMarkdown`.
     */
    data class LoadEditCommentData(
        val messageEid: String,
        val messageType: Type,
        val recipientType: RecipientModel.Type? = null,
        val otherUserEid: String? = null,
        val parentCommentEid: String? = null,
    ) : ComposeAction()

    data class BodyChanged(
        val messageEid: String,
        val text: CharSequence,
        val isMarkdown: Boolean = false,
        val mentions: List<MentionModel>,
    ) : ComposeAction()

    /**
     * The recipient fields are all nullable, and `shouldFindDefault` travels alongside them, so an
     * update may carry no explicit recipient.
     */
    data class UpdateRecipient(
        val messageEid: String,
        val messageType: Type,
        val recipientEid: String?,
        val recipientType: RecipientModel.Type?,
        val shouldFindDefault: Boolean,
        val recipientName: String?,
        val avatarUrl: String?,
        val groupType: GroupType?,
    ) : ComposeAction()

    /**
     * Carries the same body fields as `BodyChanged`, plus `isEdit`. As in `BodyChanged`,
     * `isMarkdown` defaults to false when omitted.
     */
    data class Send(
        val messageEid: String,
        val text: CharSequence,
        val isEdit: Boolean,
        val isMarkdown: Boolean = false,
        val mentions: List<MentionModel>,
    ) : ComposeAction()

    data class CancelEditComment(
        val messageEid: String,
    ) : ComposeAction()

    data class OnBackClick(
        val messageEid: String,
        val status: ComposeState.Status,
    ) : ComposeAction()

    data class DiscardChanges(val messageEid: String, val messageType: Type) : ComposeAction()
    data class ToggleCommentable(val messageEid: String, val isCommentable: Boolean) : ComposeAction()
    data class ToggleReactable(val messageEid: String, val isReactable: Boolean) : ComposeAction()
    data class ToggleScheduledPublication(val messageEid: String, val isScheduled: Boolean) : ComposeAction()
    data class SelectPublishDate(val messageEid: String, val publishAt: LocalDateTime) : ComposeAction()
    /**
     * `messageType` falls back to `Type.UNKNOWN` when the caller does not supply it, and
     * `SelectGiphy` uses the same default.
     */
    data class CheckUrl(
        val messageEid: String,
        val text: CharSequence,
        val messageType: Type = Type.UNKNOWN,
    ) : ComposeAction()

    data class SelectGiphy(
        val messageEid: String,
        val giphyMedia: Media,
        val messageType: Type = Type.UNKNOWN,
    ) : ComposeAction()

    /**
     * `start` and `count` are plain Ints, and nothing here checks them against the length of
     * `text`.
     */
    data class CheckMentions(
        val messageEid: String,
        val text: CharSequence,
        val start: Int,
        val count: Int,
    ) : ComposeAction()

    data object CancelUnsavedChangesDialog : ComposeAction()
    data object ClearSuggestions : ComposeAction()
    data class DeleteUrlMeta(
        val messageEid: String,
        val metaEid: String,
    ) : ComposeAction()
    data class DeleteAttachment(
        val messageEid: String,
        val attachmentEid: String,
    ) : ComposeAction()
}
