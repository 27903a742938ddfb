/*
 * Holds the poll composer's screen state as one immutable snapshot: plain fields describe what to
 * draw, while OneShot fields carry recipient selection, answers, validation and posting results.
 */
package com.vallelix.feature.compose.poll

import com.vallelix.feature.compose.message.RecipientUiModel
import com.vallelix.ui.models.InputAnswerUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * The delegate is not a constructor property, so equals and hashCode ignore it, and every
 * construction, copy() included, creates a fresh UiStateWithIdDelegate.
 */
data class ComposePollState(
    val isLoading: Boolean,

    val pollEid: String? = null,
    val recipientName: String? = null,
    val selectRecipient: OneShot<String>,
    val question: String? = null,
    val description: String? = null,
    val setAnswers: OneShot<List<InputAnswerUiModel>>,
    val addAnswer: OneShot<InputAnswerUiModel>,
    val validationFailed: OneShot<ValidationFailMotive>,
    val postPollSucceed: OneShot<String>,
    val postPollFailed: OneShot<Throwable>,

    val confirmDiscardChanges: OneShot<Unit>,
    val closeComposer: OneShot<Unit>,

    // repaint variables
    val profileAvatarUrl: String?,
    val recipient: RecipientUiModel?,
    val answers: List<InputAnswerUiModel>,
    val showUnsavedChangesDialog: Boolean,
    val isCommentable: Boolean,
    val isReactable: Boolean,
    val status: Status
) : UiStateWithId by UiStateWithIdDelegate() {

    /**
     * Status has no default, so every state must pick one of these.
     */
    enum class Status {
        CAN_SEND,
        CAN_NOT_SEND,
        SENDING
    }
}
