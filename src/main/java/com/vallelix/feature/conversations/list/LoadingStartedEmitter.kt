/*
 * Emits a LoadingStarted result that carries the isRefreshing flag of the load action held since
 * construction.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStartedEmitter(
    private val action: ConversationsListAction.LoadConversations
) {

    suspend fun invoke(collector: FlowCollector<ConversationsListResult>) {
        collector.emit(ConversationsListResult.LoadingStarted(action.isRefreshing))
    }
}
