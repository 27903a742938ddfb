/*
 * Decides what closing the poll composer should do. Each CloseComposer action is checked against
 * the stored poll and its answers. The collector emits ConfirmDiscardChanges if anything was
 * entered, and CloseComposer otherwise.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector

internal class CloseComposerCollector<T>(
    private val downstream: FlowCollector<ComposeResult?>,
    private val interactor: ComposePollInteractor
) : FlowCollector<ComposeAction?> {
    override suspend fun emit(value: ComposeAction?) {
        val (pollEid) = (value as ComposeAction.CloseComposer)
        val poll = interactor.composePollRepository.get(pollEid)
        val shouldConfirmDiscardChanges =
            if (poll.title.isNotBlank() || !poll.body.isNullOrBlank()) {
                true
            } else {
                // This branch is reached only when title and body are blank. For example, two
                // answers with blank titles give false, so the composer closes without asking.
                interactor.pollAnswersRepository.get(pollEid).let { answers ->
                    // more than 3 answer lines always counts as a change
                    if (answers.count() <= 3) {
                        answers.any { answer -> answer.title.isNotBlank() }
                    } else {
                        true
                    }
                }
            }

        val result = if (shouldConfirmDiscardChanges) {
            ComposeResult.ConfirmDiscardChanges
        } else {
            ComposeResult.CloseComposer
        }

        downstream.emit(result)
    }
}
