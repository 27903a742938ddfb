/*
 * Maps each compose message into a MessageLoaded result for the wrapped downstream collector. The
 * result adds the network eid, the markdown flag and the user-modified-markdown state.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.ComposeMessageModel
import kotlinx.coroutines.flow.FlowCollector

class MessageLoadedCollector(
    private val downstream: FlowCollector<ComposeResult.MessageLoaded>,
    private val interactor: ComposeMessageInteractor,
    private val action: ComposeAction.LoadData
) : FlowCollector<ComposeMessageModel> {
    override suspend fun emit(value: ComposeMessageModel) {
        downstream.emit(
            ComposeResult.MessageLoaded(
                value, interactor.networkEid, action.isMarkdown,
                interactor.composeRepository.hasUserModifiedMarkdown(action.messageEid)
            )
        )
    }
}
