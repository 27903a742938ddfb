/*
 * Turns each SavePollChanges action from the upstream flow into an update of the stored poll
 * model, saving it and then emitting a success result that carries the new model.
 */
package com.vallelix.feature.compose.poll

import com.vallelix.storage.repository.poll.ComposePollModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * Saves poll changes.
 *
 * @emit [ComposeResult.SavePollChangesSucceed]
 */
internal class SavePollChangesFlow(
    private val upstream: Flow<ComposeAction>,
    private val interactor: ComposePollInteractor
) : Flow<ComposeResult> {

    override suspend fun collect(collector: FlowCollector<ComposeResult>) {
        upstream.collect { action ->
            val (pollId, userVisibleIds, question) = action as ComposeAction.SavePollChanges
            val oldPollModel: ComposePollModel = interactor.composePollRepository.get(pollId)
            // A null userVisibleIds becomes an empty title.
            val newPollModel =
                oldPollModel.copy(
                    title = userVisibleIds ?: "",
                    body = question,
                )
            interactor.composePollRepository.save(pollId, newPollModel)
            // Emitted only after save returns.
            collector.emit(
                ComposeResult.SavePollChangesSucceed(newPollModel)
            )
        }
    }
}
