/*
 * Emits exactly once: a default recipient for the network and message type, or null when
 * shouldFindDefault is false or the lookup yields none.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.RecipientModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

private suspend fun FlowCollector<RecipientModel?>.updateNetworkRecipient(
    action: ComposeAction.UpdateRecipient,
    interactor: ComposeMessageInteractor,
) {
    val defaultRecipient = if (action.shouldFindDefault) {
        // Only the first emission of the use case is awaited.
        interactor.loadDefaultRecipientUseCase.executeCo(interactor.networkEid, action.messageType).firstOrNull()?.first?.let { default ->
            val overridableName = if (default.type == RecipientModel.Type.NETWORK.type) {
                interactor.stringProvider.getNetworkRecipientName()
            } else {
                default.name
            }
            RecipientModel(
                eid = default.eid,
                type = RecipientModel.Type.entries.firstOrNull { it.type == default.type } ?: RecipientModel.Type.NETWORK,
                name = overridableName,
                thumbnailUrl = null,
            )
        }
    } else {
        null
    }
    emit(defaultRecipient)
}
