/*
 * Handles the network response that starts loading poll answers. The comment and reaction flags
 * from the response are first written onto the stored poll. The stored answers are then read, and
 * one LoadAnswersSucceed result is emitted per response. An empty answer store is seeded from the
 * interactor before emitting.
 */
package com.vallelix.feature.compose.poll

import com.vallelix.module.data.model.api.response.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

internal class InitPollAnswerCollector<T>(
    private val downstream: FlowCollector<ComposeResult?>,
    private val interactor: ComposePollInteractor,
    private val action: ComposeAction.InitPollAnswers
) : FlowCollector<NetworkResponse> {
    override suspend fun emit(value: NetworkResponse) {

        val composePoll = interactor.composePollRepository.get(action.pollEid)

        // A flag missing from the response counts as not allowed.
        val isCommentsAllowed = value.isCommentsAllowed ?: false
        val isReactionsAllowed = value.isReactionsAllowed ?: false
        interactor.composePollRepository.save(
            action.pollEid,
            composePoll.copy(
                commentable = isCommentsAllowed,
                reactable = isReactionsAllowed
            )
        )

        val result = interactor.pollAnswersRepository.get(action.pollEid).let {
            // With nothing stored, the interactor's default list is saved and emitted with
            // allowAddNewLine left at its default.
            if (it.isEmpty()) {
                interactor.getAnswersWithLastEmptyLine().run {
                    interactor.pollAnswersRepository.save(action.pollEid, this)

                    ComposeResult.LoadAnswersSucceed(
                        answers = this,
                        isCommentable = isCommentsAllowed,
                        isReactable = isReactionsAllowed
                    )
                }
            } else {
                // Stored answers are padded for display but not saved again here. allowAddNewLine
                // is computed from the stored count before padding.
                ComposeResult.LoadAnswersSucceed(
                    answers = interactor.getAnswersWithLastEmptyLine(it),
                    allowAddNewLine = interactor.getIsAllowAddNewLine(it.size),
                    isCommentable = isCommentsAllowed,
                    isReactable = isReactionsAllowed
                )
            }
        }

        downstream.emit(result)
    }
}
