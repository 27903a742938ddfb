/*
 * Defines the closed set of Action values for composing or editing one news item, each carrying
 * only the data that event needs. Most variants identify the item by a newsEid string, some also
 * carry a flag, text, date or attachment id, and the data objects carry nothing. Because the class
 * is sealed, a `when` over ComposeNewsAction can be exhaustive, and adding a variant forces every
 * such `when` to handle it.
 */
package com.vallelix.feature.compose.news

import com.vallelix.viewmodel.rx.Action
import java.time.LocalDateTime

/**
 * Data class variants compare by value, so two actions with equal fields are equal.
 */
sealed class ComposeNewsAction : Action {
    data class ToggleAttachMenuVisibility(val visible: Boolean) : ComposeNewsAction()
    data class TitleTextChanged(val newsEid: String, val title: String) : ComposeNewsAction()
    data class BodyTextChanged(val newsEid: String, val body: String) : ComposeNewsAction()
    data class SendClicked(val newsEid: String, val editing: Boolean) : ComposeNewsAction()
    data class LoadNews(val newsEid: String, val isEditing: Boolean) : ComposeNewsAction()
    data class AttachMediaClicked(val newsEid: String) : ComposeNewsAction()
    data class DeleteAttachment(val newsEid: String, val attachmentEid: String) : ComposeNewsAction()
    data class RemoveRecipient(val newsEid: String) : ComposeNewsAction()
    data class IsAcknowledgeableChanged(val newsEid: String, val checked: Boolean) : ComposeNewsAction()
    data class AllowCommentAndReactionChanged(val newsEid: String, val checked: Boolean) : ComposeNewsAction()
    /**
     * Data objects are single instances with no fields, so every OpenRecipientList equals every
     * other.
     */
    data object OpenRecipientList : ComposeNewsAction()
    data class BackPressed(val newsEid: String) : ComposeNewsAction()
    data class LoadDefaultRecipient(val newsEid: String) : ComposeNewsAction()
    data class LoadRecipient(val newsEid: String, val recipientEid: String, val isFirstLoad: Boolean) : ComposeNewsAction()
    data class ToggleReactable(val newsEid: String, val isReactable: Boolean) : ComposeNewsAction()
    data class ToggleCommentable(val newsEid: String, val isCommentable: Boolean) : ComposeNewsAction()
    /**
     * coverImageEid is nullable, so this action can be sent with no cover image id.
     */
    data class SaveCoverImage(val newsEid: String, val coverImageEid: String?) : ComposeNewsAction()
    data class ToggleScheduledPublication(val newsEid: String, val isScheduled: Boolean) : ComposeNewsAction()
    data object OpenDateTimePicker : ComposeNewsAction()
    data class PublishDateSelected(val newsEid: String, val selectedDate: LocalDateTime) : ComposeNewsAction()
    /**
     * These two variants name their id messageEid rather than newsEid.
     */
    data class DiscardChanges(val messageEid: String) : ComposeNewsAction()
    /**
     * Carries a ComposeNewsState.Status value alongside the id, tying this action to the state
     * type.
     */
    data class OnBackClick(val messageEid: String, val status: ComposeNewsState.Status) : ComposeNewsAction()

    data object CancelUnsavedChangesDialog : ComposeNewsAction()

    data class SetLoseFormattingAcknowledged(
        val newsEid: String,
        val acknowledged: Boolean
    ) : ComposeNewsAction()
}
