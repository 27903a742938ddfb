package com.vallelix.feature.conversations.list

import com.vallelix.extensions.filterSome
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

context(FlowCollector<ConversationsListResult>)
private suspend fun ConversationsListInteractor.subscribeToConversationsFlatMapLatest(network: String) {
    // Skips empty active user values, so nothing is combined until a user exists.
    val activeUserFlow = userRepository.activeUserFlow.filterSome()
    val conversationsFlow = chatRepository.conversationsFlow
    // Emits only after all three flows have produced a value, then again on each change.
    val mergedFlows = combine(
        activeUserFlow,
        conversationsFlow,
        conversationsFlow.flatMapLatest(this@subscribeToConversationsFlatMapLatest, network),
        ::subscribeToConversationsCombiner
    )
    emitAll(mergedFlows)
}
