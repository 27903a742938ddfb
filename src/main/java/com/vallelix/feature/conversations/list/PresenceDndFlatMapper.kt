/*
 * Starts presence tracking for the partners in one-to-one conversations, then forwards the
 * repository's presence and do-not-disturb updates for those partners. Each connected channel id
 * is also added to the interactor's shared set, and emitAll suspends for as long as the repository
 * flow keeps emitting.
 */
package com.vallelix.feature.conversations.list

import com.vallelix.module.data.model.domain.ConversationModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PresenceDndFlatMapper(
    private val interactor: ConversationsListInteractor,
    private val conversationsList: List<ConversationModel>,
    private val networkEid: String
) {

    suspend fun invoke(
        it: FlowCollector<Any?>,
        isDndFeatureAvailable: Boolean
    ) {
        // Group conversations are skipped, but duplicates are not. A partner in two conversations
        // is connected twice, while the set keeps that channel id only once.
        val userIdList = conversationsList.filter { conversation ->
            conversation.details is ConversationModel.ConversationDetail.Single
        }.map { conversation ->
            val conversationDetail = conversation.details as ConversationModel.ConversationDetail.Single
            conversationDetail.otherUserEid
        }
        // Subscribe to presence updates for every one-to-one conversation partner
        for (userId in userIdList) {
            // For example, partner eid u1 on network n2 gives channel u1:n2.
            val channelEid = "$userId:$networkEid"
            interactor.presenceService.connect(channelEid, isDndFeatureAvailable)
            interactor.channelEidsSet.add(channelEid)
        }
        it.emitAll(
            interactor.presenceDndRepository.getPresenceDndByUserEidsFlow(userIdList)
        )
    }

}
