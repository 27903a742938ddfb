/*
 * Models, as one sealed hierarchy, every outcome the poll composer's steps can report, so a when
 * over ComposeResult can be checked for exhaustiveness; each case carries only the data its step
 * produced.
 */
package com.vallelix.feature.compose.poll

import com.vallelix.module.data.model.domain.AnswerModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.storage.repository.poll.ComposePollModel

sealed class ComposeResult {
    data class UserProfileLoaded(val userModel: UserModel) : ComposeResult()
    /**
     * Title, body and recipient are nullable, so a loaded poll may lack any of them, while the two
     * permission flags are always set.
     */
    data class LoadPollSucceed(
        val title: String?,
        val body: String?,
        val recipientEid: String?,
        val recipient: RecipientModel?,
        val isCommentable: Boolean,
        val isReactable: Boolean
    ) : ComposeResult()
    /**
     * Only this case defaults allowAddNewLine to true; AddAnswerSucceed and SaveAnswerSucceed must
     * state it.
     */
    data class LoadAnswersSucceed(
        val answers: List<AnswerModel>,
        val allowAddNewLine: Boolean = true,
        val isCommentable: Boolean,
        val isReactable: Boolean
    ) : ComposeResult()

    /**
     * Recipient lookup is reported in three separate cases: in progress, loaded with its model, or
     * failed without detail.
     */
    data object LoadingRecipient : ComposeResult()
    data class RecipientLoaded(val recipient: RecipientModel) : ComposeResult()
    data object LoadRecipientFailed : ComposeResult()

    data object ConfirmDiscardChanges : ComposeResult()
    data object HideUnsavedChangesDialog : ComposeResult()
    data object CloseComposer : ComposeResult()

    data class AddAnswerSucceed(val allowAddNewLine: Boolean) : ComposeResult()
    data object AddAnswerFailed : ComposeResult()

    data class SaveAnswerSucceed(val answers: List<AnswerModel>, val allowAddNewLine: Boolean) : ComposeResult()

    data class RemoveAnswersSucceed(val answers: List<AnswerModel>) : ComposeResult()

    data class AllowReactionChanged(val isAllowed: Boolean) : ComposeResult()

    data class AllowCommentChanged(val isAllowed: Boolean) : ComposeResult()

    data class SavePollChangesSucceed(val poll: ComposePollModel) : ComposeResult()

    data class PollValidationFailed(val motive: ValidationFailMotive) : ComposeResult()

    data object PostPollStarted : ComposeResult()
    /**
     * Failure keeps the Throwable, while success carries only the new poll's eid.
     */
    data class PostPollFailed(val throwable: Throwable) : ComposeResult()
    data class PostPollSucceed(val pollEid: String) : ComposeResult()
}
