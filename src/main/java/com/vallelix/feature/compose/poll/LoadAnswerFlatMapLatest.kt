/*
 * Builds the answer-loading result for the poll compose screen and streams it into the given
 * collector. When editing, it reads the stored poll model, saves its answers and takes permissions
 * from its restrictions. Otherwise it pairs stored answers with the active network, whose flags
 * decide permissions.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class LoadAnswerFlatMapLatest(
    private val action: ComposeAction.LoadPoll,
    private val interactor: ComposePollInteractor
) {
    suspend operator fun invoke(
        collector: FlowCollector<ComposeResult>,
        poll: ComposeAction.LoadPoll
    ) = collector.emitAll(
        when {
            action.isEditingPoll -> flow {
                // If no poll model exists for the eid, filterNotNull drops it and nothing is
                // emitted at all.
                emit(interactor.pollRepository.getPollModelFromEid(action.pollEid))
            }.filterNotNull().map { poll ->
                val answersWithLastEmptyLine = interactor.getAnswersWithLastEmptyLine(poll.answers)
                // The padded list is saved before the result is built, so the stored answers
                // already end with the empty line.
                interactor.pollAnswersRepository.save(action.pollEid, answersWithLastEmptyLine)
                ComposeResult.LoadAnswersSucceed(
                    answers = interactor.getAnswersWithLastEmptyLine(answersWithLastEmptyLine),
                    allowAddNewLine = interactor.getIsAllowAddNewLine(answersWithLastEmptyLine.size),
                    isCommentable = !poll.restrictionState.isCommentDisabled,
                    isReactable = !poll.restrictionState.isReactionDisabled
                )
            }
            else -> combine(
                interactor.networkRepositoryCo.getActiveNetworkFlow().take(1).filterNotNull(),
                flow { emit(interactor.pollAnswersRepository.get(action.pollEid)) }
            ) { activeNetwork, answers ->
                val answersWithLastEmptyLine = interactor.getAnswersWithLastEmptyLine(answers)
                // Because of take(1), only the first network value counts, and if it is null,
                // combine never emits. Missing permission flags fall back to false, which turns
                // off comments and reactions.
                ComposeResult.LoadAnswersSucceed(
                    answers = answersWithLastEmptyLine,
                    allowAddNewLine = interactor.getIsAllowAddNewLine(answersWithLastEmptyLine.size),
                    isCommentable = activeNetwork.isCommentsAllowed ?: false,
                    isReactable = activeNetwork.isReactionsAllowed ?: false
                )
            }
        }
    )
}
