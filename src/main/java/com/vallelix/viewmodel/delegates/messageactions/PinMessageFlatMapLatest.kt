/*
 * For a pin action, reads the message by eid, passes it through filterSome, runs pinMessageOnEach
 * on it and forwards it to the collector.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.MessageModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

internal suspend fun MessageActionsInteractorDelegate.pinMessageFlatMapLatest(
    collector: FlowCollector<MessageModel>,
    placeholder: Unit,
    action: MessageDetailAction.PinMessage,
) {
    // Because take(1) comes before filterSome, only the first lookup result is ever considered;
    // later updates to the message are never seen.
    collector.emitAll(
        messageRepository.getMessageByEidFlow(action.messageEid)
            .take(1)
            .filterSome()
            .onEach(::pinMessageOnEach),
    )
}
