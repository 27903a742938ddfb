/*
 * Turns a looked-up default recipient group into a compose result. When a group is present, it is
 * saved onto the poll draft and reported as loaded; otherwise a load failure is reported. The
 * pair's second value is ignored.
 */
package com.vallelix.feature.compose.poll

import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.module.data.model.domain.toRecipientModel
import com.vallelix.storage.repository.poll.ComposePollModel
import kotlinx.coroutines.flow.FlowCollector

class LoadDefaultRecipientCollector(
    private val collector: FlowCollector<ComposeResult>,
    private val interactor: ComposePollInteractor,
    private val poll: ComposePollModel
) : FlowCollector<Pair<RecipientGroupModel?, Any>> {

    override suspend fun emit(value: Pair<RecipientGroupModel?, Any>) {
        // The repository save finishes before the emit, so the draft already holds the recipient
        // when the result reaches downstream collectors.
        val result = value.first?.let { recipientGroup ->
            interactor.composePollRepository.save(
                poll.eid,
                poll.copy(recipient = recipientGroup.toRecipientModel())
            )
            ComposeResult.RecipientLoaded(recipientGroup.toRecipientModel())
        } ?: ComposeResult.LoadRecipientFailed

        collector.emit(result)
    }
}
