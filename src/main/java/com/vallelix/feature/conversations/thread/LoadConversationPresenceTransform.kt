/*
 * Moves a collector onto the presence stream of a loaded conversation: for a Single conversation
 * it follows the other user's presence and DND flow, and for any other detail type it emits a
 * single null.
 */
package com.vallelix.feature.conversations.thread

import com.vallelix.module.data.model.domain.ConversationModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class LoadConversationPresenceTransform(
    private val interactor: ConversationThreadInteractor
) {

    // Only one-to-one conversations have a presence state to follow.
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: ConversationModel
    ) {
        // emitAll suspends until the chosen flow completes, so this call lasts as long as the
        // presence flow.
        collector.emitAll(
            when (val details = value.details) {
                is ConversationModel.ConversationDetail.Single -> {
                    interactor.presenceDndRepository.getPresenceDndByUserEidFlow(details.otherUserEid)
                }

                else -> flowOf(null)
            }
        )
    }
}
