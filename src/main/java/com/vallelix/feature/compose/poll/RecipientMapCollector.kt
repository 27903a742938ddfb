/*
 * Collector for recipient groups: it saves the poll with each group as its recipient, then emits a
 * RecipientLoaded result downstream.
 */
package com.vallelix.feature.compose.poll

import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.module.data.model.domain.toRecipientModel
import com.vallelix.storage.repository.poll.ComposePollModel
import kotlinx.coroutines.flow.FlowCollector

internal class RecipientMapCollector(
    private val interactor: ComposePollInteractor,
    private val poll: ComposePollModel,
    private val collector: FlowCollector<ComposeResult>,
) : FlowCollector<RecipientGroupModel> {
    /**
     * Saving before emitting means the repository already holds the recipient when RecipientLoaded
     * arrives; each save copies the constructor's poll, not the previous save.
     */
    override suspend fun emit(value: RecipientGroupModel) {
        interactor
            .composePollRepository
            .save(
                poll.eid,
                poll.copy(
                    recipient = value.toRecipientModel(),
                ),
            )

        collector.emit(ComposeResult.RecipientLoaded(value.toRecipientModel()))
    }
}
