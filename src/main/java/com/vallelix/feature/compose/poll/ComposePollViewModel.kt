/*
 * Turns UI calls for composing or editing a poll into ComposeAction values posted to the
 * interactor, and folds each ComposeResult back into one ComposePollState through stateReducer.
 * Every action carries pollEid, which starts as a prefixed random id and is replaced by initPoll
 * when an existing id is given; isComposingNewPoll judges newness from that prefix. Events such as
 * answers to set, an answer to add, validation failure, post outcome and closing travel as OneShot
 * fields. Status is recomputed by getStatus whenever recipient, answers or question change. Call
 * initPoll before other actions so they carry the final id.
 */
package com.vallelix.feature.compose.poll

import androidx.lifecycle.LifecycleObserver
import com.vallelix.feature.compose.message.RecipientUiModel
import com.vallelix.module.data.model.domain.AnswerModel
import com.vallelix.ui.models.InputAnswerUiModel
import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot
import java.util.UUID

class ComposePollViewModel(
    interactor: ComposePollInteractor,
    private val commonMappers: CommonMappers
) : CoViewModel<ComposeAction, ComposeResult, ComposePollState>(interactor), LifecycleObserver {

    // Starts with a temporary id; replaced when an existing poll is loaded.
    var pollEid = "$COMPOSING_POLL_EID${UUID.randomUUID()}"
        private set

    /**
     * Starts with no recipient, no answers, every event empty and status CAN_NOT_SEND, so sending
     * stays blocked until getStatus finds a recipient, a title and enough answers.
     */
    override fun getDefaultState(): ComposePollState =
        ComposePollState(
            isLoading = false,
            selectRecipient = OneShot.empty(),
            setAnswers = OneShot.empty(),
            addAnswer = OneShot.empty(),
            validationFailed = OneShot.empty(),
            postPollSucceed = OneShot.empty(),
            postPollFailed = OneShot.empty(),
            confirmDiscardChanges = OneShot.empty(),
            closeComposer = OneShot.empty(),
            profileAvatarUrl = null,
            recipient = null,
            answers = emptyList(),
            showUnsavedChangesDialog = false,
            isCommentable = false,
            isReactable = false,
            status = ComposePollState.Status.CAN_NOT_SEND
        )

    /**
     * Each branch returns a copy of the previous state; branches that touch recipient, answers or
     * question pass the previous status into getStatus so that SENDING is never overwritten.
     */
    override fun stateReducer(): (ComposePollState, ComposeResult) -> ComposePollState = { prevState, result ->
        when (result) {
            is ComposeResult.LoadingRecipient -> prevState.copy(
                isLoading = true
            )

            is ComposeResult.RecipientLoaded -> {
                // The mapped recipient feeds both the stored recipient and the send check, so they
                // cannot disagree.
                val uiRecipient = commonMappers.mapToRecipientUiModel(result.recipient)

                prevState.copy(
                    recipientName = result.recipient.name,
                    recipient = uiRecipient,
                    isLoading = false,
                    status = getStatus(prevState.status, uiRecipient, prevState.answers, prevState.question)
                )
            }

            is ComposeResult.LoadRecipientFailed -> {
                // Failures here only end loading, with no error emitted.
                prevState.copy(
                    isLoading = false
                )
            }

            is ComposeResult.LoadAnswersSucceed -> {
                // Whether the last row gets the last-item flag depends on allowAddNewLine from the
                // result.
                val answers = collectAnswers(result, result.allowAddNewLine)

                prevState.copy(
                    answers = answers,
                    setAnswers = OneShot(answers),
                    isCommentable = result.isCommentable,
                    isReactable = result.isReactable,
                    status = getStatus(prevState.status, prevState.recipient, answers, prevState.question)
                )
            }

            is ComposeResult.RemoveAnswersSucceed -> {
                // After a removal the last remaining row is always flagged as last, since true is
                // passed.
                val answers = collectAnswers(result)

                prevState.copy(
                    answers = answers,
                    setAnswers = OneShot(answers),
                    status = getStatus(prevState.status, prevState.recipient, answers, prevState.question)
                )
            }

            is ComposeResult.AddAnswerSucceed -> {
                val newAnswer = InputAnswerUiModel(isLastItem = result.allowAddNewLine)
                // Clears the last-item flag on every existing row and appends the new one, so at
                // most the new row is flagged; e.g. three rows with the third flagged become four
                // with only the fourth flagged, or none when allowAddNewLine is false.
                val updatedAnswers = prevState.answers
                    .map { it.copy(isLastItem = false) } +
                    newAnswer

                prevState.copy(
                    answers = updatedAnswers,
                    addAnswer = OneShot(newAnswer),
                    status = getStatus(prevState.status, prevState.recipient, updatedAnswers, prevState.question)
                )
            }

            is ComposeResult.AddAnswerFailed -> {
                // A failed add leaves the state untouched.
                prevState
            }

            is ComposeResult.SaveAnswerSucceed -> {
                // Unlike loading or removing, no setAnswers event is emitted here; only the stored
                // answers and status change.
                val answers = mapAnswersModelToUiModel(result.answers, result.allowAddNewLine)

                prevState.copy(
                    answers = answers,
                    status = getStatus(prevState.status, prevState.recipient, answers, prevState.question)
                )
            }

            is ComposeResult.SavePollChangesSucceed -> {
                // Status is checked against the title from the result, not the older
                // prevState.question.
                prevState.copy(
                    question = result.poll.title,
                    description = result.poll.body,
                    status = getStatus(prevState.status, prevState.recipient, prevState.answers, result.poll.title)
                )
            }

            is ComposeResult.CloseComposer -> {
                prevState.copy(
                    closeComposer = OneShot(Unit),
                    showUnsavedChangesDialog = false
                )
            }

            is ComposeResult.ConfirmDiscardChanges -> {
                prevState.copy(
                    confirmDiscardChanges = OneShot(Unit),
                    showUnsavedChangesDialog = true
                )
            }

            is ComposeResult.PollValidationFailed -> {
                // Status is left as it was; only loading ends and the motive is handed to the
                // view.
                prevState.copy(
                    isLoading = false,
                    validationFailed = OneShot(result.motive)
                )
            }

            is ComposeResult.PostPollStarted -> {
                // Once SENDING is set, getStatus keeps returning SENDING for every later
                // recomputation.
                prevState.copy(
                    isLoading = true,
                    status = ComposePollState.Status.SENDING
                )
            }

            is ComposeResult.PostPollSucceed -> {
                prevState.copy(
                    postPollSucceed = OneShot(result.pollEid)
                )
            }

            is ComposeResult.PostPollFailed -> {
                prevState.copy(
                    isLoading = false,
                    postPollFailed = OneShot(result.throwable)
                )
            }

            is ComposeResult.LoadPollSucceed -> {
                // A poll without a recipient yields null, which replaces any recipient already in
                // state.
                val uiRecipient = result.recipient?.let {
                    commonMappers.mapToRecipientUiModel(it)
                }

                // selectRecipient fires only when the loaded poll has a recipientEid; answers are
                // not part of this result, so status uses the previous answers.
                prevState.copy(
                    isLoading = false,
                    question = result.title,
                    description = result.body,
                    recipient = uiRecipient,
                    selectRecipient = result.recipientEid?.let { OneShot(it) } ?: OneShot.empty(),
                    isCommentable = result.isCommentable,
                    isReactable = result.isReactable,
                    status = getStatus(prevState.status, uiRecipient, prevState.answers, result.title)
                )
            }
            is ComposeResult.UserProfileLoaded -> {
                prevState.copy(
                    profileAvatarUrl = result.userModel.avatarUrlSmall
                )
            }

            ComposeResult.HideUnsavedChangesDialog -> {
                prevState.copy(
                    showUnsavedChangesDialog = false
                )
            }

            is ComposeResult.AllowCommentChanged -> {
                prevState.copy(
                    isCommentable = result.isAllowed,
                )
            }

            is ComposeResult.AllowReactionChanged -> {
                prevState.copy(
                    isReactable = result.isAllowed,
                )
            }
        }
    }

    /**
     * A non-null id is adopted and loaded, passing true unless the given id itself starts with the
     * temporary prefix; with null, the temporary id is kept and answers are initialised instead.
     * The user profile is requested in both cases.
     */
    fun initPoll(pollEid: String?) {
        if (pollEid != null) {
            this.pollEid = pollEid

            postAction(ComposeAction.LoadPoll(this.pollEid, !isComposingNewPoll()))
        } else {
            postAction(ComposeAction.InitPollAnswers(pollEid = this.pollEid))
        }
        postAction(ComposeAction.LoadUserProfile)
    }

    fun loadDefaultRecipient() {
        val loadDefaultRecipient = ComposeAction.LoadDefaultRecipient(this.pollEid)
        postAction(loadDefaultRecipient)
    }

    fun removeRecipient() {
        postAction(ComposeAction.RemoveRecipient(pollEid))
    }

    fun selectRecipient(recipientEid: String) {
        val loadRecipient = ComposeAction.LoadRecipient(pollEid, recipientEid)
        postAction(loadRecipient)
    }

    fun addAnswer() {
        postAction(ComposeAction.AddAnswer(pollEid))
    }

    fun removeAnswer(position: Int) {
        postAction(ComposeAction.RemoveAnswer(pollEid, position))
    }

    fun changeAnswer(position: Int, text: String?) {
        postAction(ComposeAction.SaveAnswerChanges(pollEid, position, text))
    }

    fun savePollChanges(question: String?, description: String?) {
        postAction(ComposeAction.SavePollChanges(pollEid, question, description))
    }

    fun postPoll() {
        val validPoll = ComposeAction.PostPoll(pollEid, !isComposingNewPoll())
        postAction(validPoll)
    }

    fun onBackPressed() {
        postAction(ComposeAction.CloseComposer(pollEid))
    }

    /**
     * True for the generated temporary id and for any id passed to initPoll that begins with the
     * same prefix.
     */
    fun isComposingNewPoll(): Boolean {
        return pollEid.startsWith(COMPOSING_POLL_EID)
    }

    fun cancelUnsavedChangesDialog() {
        postAction(ComposeAction.CancelUnsavedChangesDialog)
    }

    fun discardChanges() {
        postAction(ComposeAction.DiscardChanges)
    }

    fun toggleCommentable(isCommentable: Boolean) {
        postAction(ComposeAction.ToggleCommentable(pollEid, isCommentable))
    }

    fun toggleReactable(isReactable: Boolean) {
        postAction(ComposeAction.ToggleReactable(pollEid, isReactable))
    }

    /**
     * Passes the result's answers on with the caller's allowAddNewLine choice.
     */
    private fun collectAnswers(
        succeed: ComposeResult.LoadAnswersSucceed,
        allowAddNewLine: Boolean
    ): List<InputAnswerUiModel> {
        return mapAnswersModelToUiModel(succeed.answers, allowAddNewLine)
    }

    private fun collectAnswers(succeed: ComposeResult.RemoveAnswersSucceed): List<InputAnswerUiModel> {
        return mapAnswersModelToUiModel(succeed.answers, true)
    }

    /**
     * Only the final index can be flagged, and only when allowAddNewLine is true; e.g. three
     * answers with true give flags false, false, true, and an empty list stays empty.
     */
    private fun mapAnswersModelToUiModel(answers: List<AnswerModel>, allowAddNewLine: Boolean) =
        answers.mapIndexed { index, model ->
            InputAnswerUiModel(
                isLastItem = index == answers.size - 1 && allowAddNewLine,
                text = model.title,
            )
        }

    private fun getStatus(
        previousStatus: ComposePollState.Status?,
        recipient: RecipientUiModel?,
        answers: List<InputAnswerUiModel>,
        title: String?
    ): ComposePollState.Status {
        // A poll being sent stays SENDING regardless of its content.
        if (previousStatus == ComposePollState.Status.SENDING) {
            return ComposePollState.Status.SENDING
        }

        // CAN_SEND needs a recipient, a non-blank title and at least two non-blank answers; e.g.
        // answers "Yes", " ", "No" count two and pass, while "Yes", "" count one and fail.
        return if (recipient != null && !title.isNullOrBlank() && answers.count { !it.text.isNullOrBlank() } > 1) {
            ComposePollState.Status.CAN_SEND
        } else {
            ComposePollState.Status.CAN_NOT_SEND
        }
    }

    companion object {
        const val COMPOSING_POLL_EID = "COMPOSING_POLL_EID"
    }
}
