/*
 * Starts the send use case and re-emits each conversation eid it yields as
 * ReceivedRealConversationEid.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun FlowCollector<ComposeResult>.emitSendMessageFlow(
    interactor: ComposeMessageInteractor,
    action: ComposeAction.Send
) {
    // emitAll suspends until the send flow completes, and null eids are dropped before they reach
    // the mapper.
    emitAll(
        ConversationEidMapFlow(interactor.sendMessageUseCase.execute(interactor.networkEid, action.messageEid, action.isEdit, action.isMarkdown).filterNotNull())
    )
}
