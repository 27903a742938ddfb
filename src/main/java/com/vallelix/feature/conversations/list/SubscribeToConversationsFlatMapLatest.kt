/*
 * Streams LoadSuccessful results for the conversations list by combining the active user, the
 * conversation list and a presence map derived from that list, then emitting every combined value
 * into the caller's collector. A new conversation list cancels the presence work started for the
 * previous one.
 */
package com.vallelix.feature.conversations.list

import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.ConversationModel
import com.vallelix.service.Status
import com.vallelix.storage.repository.PresenceDndRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Suspends until the combined flow completes or the caller's coroutine is cancelled, because
 * emitAll collects it in place.
 */
internal suspend fun ConversationsListInteractor.subscribeToConversationsFlatMapLatest(collector: FlowCollector<ConversationsListResult>, network: String) {
    // Combine waits for a first value from each source, so nothing is emitted until an active user
    // passes filterSome.
    val activeUserFlow = userRepository.activeUserFlow.filterSome()
    // Collected twice: once as the list itself and once to drive the presence lookup.
    val conversationsFlow = chatRepository.conversationsFlow
    val mergedFlows = combine(
        activeUserFlow,
        conversationsFlow,
        conversationsFlow.flatMapLatest(this@subscribeToConversationsFlatMapLatest, network),
        ::subscribeToConversationsCombiner
    )
    collector.emitAll(mergedFlows)
}

/**
 * The presence and DND of the one-on-one partners of each latest list, keyed by user eid; the
 * partners' channels are connected again when the user online status toggle changes.
 */
@Suppress("UNCHECKED_CAST")
private fun Flow<List<ConversationModel>>.flatMapLatest(interactor: ConversationsListInteractor, network: String): Flow<Map<String, Pair<Status, Boolean>>> =
    flatMapLatest { conversationsList ->
        PresenceDndUserStatusFlow(interactor.featureToggleRepository.getCombinedTogglesFlow())
            .flatMapLatest { flow<Any?> { PresenceDndFlatMapper(interactor, conversationsList, network).invoke(this, it) } }
    }.map { presence -> (presence as Map<String, PresenceDndRepository.PresenceDnd>).mapValues { (_, it) -> it.presence to it.dnd } }
