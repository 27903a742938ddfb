/*
 * For each online flag, reads the thread's conversation once and, in a one-to-one conversation
 * with a known other user, connects presence for the network and for that user's channel, then
 * requests that user's status.
 */
package com.vallelix.feature.conversations.thread

import com.vallelix.module.data.model.domain.ConversationModel
import com.vallelix.service.PresenceService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

class PresenceConnectCollector(
    private val collector: FlowCollector<Unit>,
    private val interactor: ConversationThreadInteractor,
    private val action: ConversationThreadAction.SubscribeToPresence,
) : FlowCollector<Boolean> {
    override suspend fun emit(isOnline: Boolean) {
        // Only the first conversation value is read; if the flow ends empty, all presence calls
        // are skipped.
        interactor.getConversationFlow(action.conversationEid).firstOrNull()?.let { conversationModel ->
            when (val detail = conversationModel.details) {
                is ConversationModel.ConversationDetail.Single ->
                    detail.otherUserEid?.let { otherUserEid ->

                        interactor.presenceService
                            .connect(interactor.networkEid, isOnline)

                        // The second connect targets a channel eid built from the network eid and
                        // the other user's eid, with the same online flag.
                        interactor.presenceService
                            .connect(
                                PresenceService.createChannelEidForUser(interactor.networkEid, otherUserEid),
                                isOnline,
                            )

                        interactor.presenceService.getPresenceStatusFromApi(
                            networkEid = interactor.networkEid,
                            userEid = otherUserEid,
                        )
                    }

                else -> Unit
            }
        }
        // Emitted after every flag, even when no presence work ran.
        collector.emit(Unit)
    }
}
