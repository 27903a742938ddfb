/*
 * Opens a conversation for the chosen users and emits the outcome as a result: exactly one user
 * reuses or creates a one-on-one conversation, and any other count creates a group.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector

internal class StartNewConversationCollector(
    private val action: ConversationThreadAction.StartNewConversation,
    private val interactor: ConversationThreadInteractor
) {
    suspend operator fun invoke(collector: FlowCollector<ConversationThreadResult>) {
        when {
            action.userEids.size == 1 -> {
                val userEid = action.userEids.first()
                val existingConversation = interactor.findExistingOneOnOneConversation(action.userEids)

                // An existing conversation that is not a new local one is reported as found;
                // otherwise the existing local one, or a newly created one, is reported together
                // with the user id.
                if (existingConversation != null && existingConversation.isNewLocalConversation.not()) {
                    collector.emit(ConversationThreadResult.FoundExistingConversation(existingConversation.eid))
                } else {
                    val conversation = existingConversation ?: interactor.startNewConversationUseCase.createNewOneOnOneConversation(interactor.networkEid, userEid)
                    collector.emit(ConversationThreadResult.StartLocalConversationSuccessful(conversation.eid, userEid))
                }
            }
            else -> {
                val conversation = interactor.startNewConversationUseCase.createNewGroupConversation(interactor.networkEid, action.userEids)
                collector.emit(ConversationThreadResult.StartConversationSuccessful(conversation.eid))
            }
        }
    }
}
