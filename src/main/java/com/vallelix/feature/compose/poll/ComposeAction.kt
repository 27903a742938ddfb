/*
 * Defines the closed set of requests a poll composer can issue, each either a stateless singleton
 * or a data class carrying the poll's eid and any extra arguments; because the class is sealed, a
 * when over ComposeAction can be exhaustive without an else branch.
 */
package com.vallelix.feature.compose.poll

sealed class ComposeAction {
    /**
     * As a data object, it has a single instance with a readable toString, so equality checks
     * against it need no extra fields.
     */
    data object LoadUserProfile : ComposeAction()

    data class LoadDefaultRecipient(val pollEid: String) : ComposeAction()

    data class LoadRecipient(
        val pollEid: String,
        val recipientEid: String
    ) : ComposeAction()

    data class LoadPoll(
        val pollEid: String,
        val isEditingPoll: Boolean
    ) : ComposeAction()

    data class InitPollAnswers(val pollEid: String) : ComposeAction()

    data class RemoveRecipient(val pollEid: String) : ComposeAction()

    data object DiscardChanges : ComposeAction()

    data object CancelUnsavedChangesDialog : ComposeAction()

    data class ToggleCommentable(
        val pollEid: String,
        val isCommentable: Boolean
    ) : ComposeAction()

    data class ToggleReactable(
        val pollEid: String,
        val isReactable: Boolean
    ) : ComposeAction()

    data class CloseComposer(val pollEid: String) : ComposeAction()

    /**
     * Both text fields are nullable, so consumers must handle null for each.
     */
    data class SavePollChanges(
        val pollEid: String,
        val question: String?,
        val description: String?
    ) : ComposeAction()

    /**
     * Carries the answer's position as an Int.
     */
    data class SaveAnswerChanges(
        val pollEid: String,
        val position: Int,
        val text: String?,
    ) : ComposeAction()

    data class PostPoll(
        val pollEid: String,
        val isEditingPoll: Boolean,
    ) : ComposeAction()

    data class AddAnswer(val pollEid: String) : ComposeAction()

    /**
     * Also carries the answer's position as an Int.
     */
    data class RemoveAnswer(
        val pollEid: String,
        val position: Int
    ) : ComposeAction()
}
