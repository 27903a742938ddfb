/*
 * Defines the closed set of outcomes for a conversation thread, each result carrying only the
 * identifiers or loaded models its consumer needs.
 */
package com.vallelix.feature.conversations.thread

import com.vallelix.module.data.model.domain.ConversationMessageModel
import com.vallelix.module.data.model.domain.ConversationModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.service.Status

/**
 * Because the class is sealed, a `when` over it can be exhaustive without an else branch, so
 * adding a subclass makes such `when` expressions fail to compile until the new case is handled.
 */
sealed class ConversationThreadResult {
    data class StartConversationSuccessful(val conversationEid: String) : ConversationThreadResult()

    data class FoundExistingConversation(val conversationEid: String) : ConversationThreadResult()

    /**
     * Unlike the other start results, this one also carries the other participant's eid.
     */
    data class StartLocalConversationSuccessful(
        val conversationEid: String,
        val otherUserEid: String
    ) : ConversationThreadResult()

    data object LoadingStarted : ConversationThreadResult()

    data class LoadSuccessful(
        val activeUser: UserModel,
        val messages: List<ConversationMessageModel>
    ) : ConversationThreadResult()

    data class LoadingFinished(
        val hasMore: Boolean
    ) : ConversationThreadResult()

    /**
     * The status is nullable, so consumers must handle a missing status.
     */
    data class LoadConversationSuccessful(
        val activeUser: UserModel,
        val conversation: ConversationModel,
        val status: Status?,
        val isDndEnabled: Boolean
    ) : ConversationThreadResult()

    data class ConversationUpgraded(val conversationEid: String) : ConversationThreadResult()

    data class OpenUserProfile(val userEid: String) : ConversationThreadResult()

    data class OpenConversationSettings(val networkEid: String) : ConversationThreadResult()

    /**
     * A data object has no payload and exists as a single instance.
     */
    data object LeaveConversationSuccessful : ConversationThreadResult()

    data class Error(val throwable: Throwable) : ConversationThreadResult()
}
