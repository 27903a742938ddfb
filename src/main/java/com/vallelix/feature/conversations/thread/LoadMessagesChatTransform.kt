/*
 * Given a string s, emits s at once when the chat for action.conversationEid is already stored, or
 * otherwise the results of loadChatDetailsUseCase for s, each passed through
 * LoadMessagesFlatMapLatest(s).
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class LoadMessagesChatTransform(
    private val interactor: ConversationThreadInteractor,
    private val action: ConversationThreadAction.LoadMessages
) {

    // Loads the chat details first when the chat is not stored locally yet.
    suspend operator fun invoke(collector: FlowCollector<String?>, s: String) {
        collector.emitAll(
            if (interactor.chatRepository.getChatByEidFlow(action.conversationEid).firstOrNull()?.toNullable() == null) {
                interactor.loadChatDetailsUseCase.execute(s, action.conversationEid)
                    .transformLatest { LoadMessagesFlatMapLatest(s)(this, it) }
            } else {
                flowOf(s)
            }
        )
    }
}
