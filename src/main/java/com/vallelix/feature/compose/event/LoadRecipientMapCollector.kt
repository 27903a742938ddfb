package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector

/**
 * Saves each draft with its loaded recipient under the event's eid. Nothing is emitted here; the
 * saved draft reaches the screen through the event subscription.
 */
internal class LoadRecipientMapCollector(
    private val collector: FlowCollector<ComposeEventResult>,
    private val interactor: ComposeEventInteractor,
    private val event: ComposeEventModel
) : FlowCollector<ComposeEventModel> {
    override suspend fun emit(value: ComposeEventModel) {
        interactor.composeEventRepository.save(eventEid = event.eid, event = value)
    }
}
