/*
 * Persists edits to a poll's answer list. The extension function forwards the interactor's own
 * saveAnswerChanges flow, while SaveAnswerChangesFlow does the work itself. Each action rebuilds
 * the answer list from the repository, saves it under the same poll id and emits the saved list
 * with the interactor's add-line flag.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import com.vallelix.module.data.model.domain.AnswerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import java.util.UUID

internal suspend fun FlowCollector<ComposeResult?>.saveAnswerChangesFlow(
    interactor: ComposePollInteractor,
    action: ComposeAction.SaveAnswerChanges
) {
    emitAll(interactor.saveAnswerChanges(action))
}

/**
 * Saves answer changes for a poll.
 *
 * - an answer index equal to the number of stored answers appends a new answer
 * - changing the last answer appends an empty line via [ComposePollInteractor.getAnswersWithLastEmptyLine]
 *
 * @emit [ComposeResult.SaveAnswerSucceed]
 */
internal class SaveAnswerChangesFlow(
    private val upstream: Flow<ComposeAction>,
    private val interactor: ComposePollInteractor
) : Flow<ComposeResult> {

    override suspend fun collect(collector: FlowCollector<ComposeResult>) {
        upstream.collect { action ->
            val saveAnswerChanges = action as ComposeAction.SaveAnswerChanges
            val (pollId, answerIndex, answerText) = saveAnswerChanges
            val newAnswers = mutableListOf<AnswerModel>()
            val oldAnswers = interactor.pollAnswersRepository.get(pollId)
            // An index in range replaces that answer's title. Any other index, such as a negative
            // one or one more than one past the end, matches nothing, so the old list is saved
            // unchanged. A null text becomes an empty title.
            when (answerIndex) {
                oldAnswers.size -> {
                    newAnswers.addAll(oldAnswers)
                    // index past the end: append the text as a new answer
                    newAnswers.add(AnswerModel(eid = "NEW_${UUID.randomUUID()}", title = answerText ?: ""))
                }
                else -> {
                    oldAnswers.forEachIndexed { index, answerModel ->
                        when (index) {
                            answerIndex -> {
                                newAnswers.add(answerModel.copy(title = answerText ?: ""))
                            }
                            else -> {
                                newAnswers.add(answerModel)
                            }
                        }
                    }
                }
            }

            // Padding depends on the old size. With three stored answers, index 2 edits the last
            // one and gets an empty line appended. Index 3 appends a new answer, which is saved
            // without padding. With no stored answers this value is -1.
            val lastAnswerIndex = oldAnswers.size - 1
            if (answerIndex == lastAnswerIndex) {
                val finalAnswers = interactor.getAnswersWithLastEmptyLine(newAnswers)
                interactor.pollAnswersRepository.save(pollId, finalAnswers)
                collector.emit(ComposeResult.SaveAnswerSucceed(finalAnswers, interactor.getIsAllowAddNewLine(finalAnswers.size)))
            } else {
                interactor.pollAnswersRepository.save(pollId, newAnswers)
                collector.emit(ComposeResult.SaveAnswerSucceed(newAnswers, interactor.getIsAllowAddNewLine(newAnswers.size)))
            }
        }
    }
}
