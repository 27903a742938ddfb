package com.vallelix.feature.conversations.thread

import com.vallelix.module.data.model.api.websocket.ConversationsPayload

internal class ConversationUpdateReadMarker(
    private val action: ConversationThreadAction.SubscribeToEmitter,
    private val interactor: ConversationThreadInteractor
) {

    // Marks the conversation as read once it has been created for the observed conversation.
    suspend operator fun invoke(payload: ConversationsPayload) {
        // Fires only for CREATED events on the conversation this action observes; updates for
        // other conversations are ignored.
        payload.conversationEid.let { eid ->
            if (payload.event == ConversationsPayload.Event.CREATED && eid == action.conversationEid) {
                // Marking read here covers a conversation that started existing while the thread
                // is open.
                interactor.markConversationAsRead(eid)
            }
        }
    }
}
