/*
 * Defines the results that the conversations list produces, covering loading start and end,
 * presence and DND updates, loaded data, a loaded user profile, a request to start a conversation,
 * and errors. Because the class is sealed, a `when` over it can be exhaustive.
 */
package com.vallelix.feature.conversations.list

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.ConversationModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.service.Status

sealed class ConversationsListResult {
    data class LoadingStarted(val isRefreshing: Boolean) : ConversationsListResult()

    data class LoadingFinished(val hasMore: Boolean) : ConversationsListResult() {
        /**
         * This is nested under LoadingFinished only by name. It extends the root type, not
         * LoadingFinished, so an `is LoadingFinished` check doesn't match it.
         */
        data class Error(val message: String) : ConversationsListResult()
    }

    sealed class FinishedEmitterSubscription : ConversationsListResult() {
        data class Error(val message: String) : FinishedEmitterSubscription()
    }

    data class UpdateStatusAndDnd(val statusState: PresenceAction, val dndStatus: PresenceAction) : ConversationsListResult()

    data class UpdatePresenceDnd(val isPresenceDndEnabled: Boolean) : ConversationsListResult()

    /**
     * The presence map is keyed by String; each entry pairs a presence status with the DND flag.
     */
    data class LoadSuccessful(
        val activeUser: UserModel,
        val conversationsList: List<ConversationModel>,
        val presenceMap: Map<String, Pair<Status, Boolean>>,
    ) : ConversationsListResult()

    /**
     * Unlike the nested Error types, which hold only a message, this keeps the whole Throwable.
     * emitEmitterError wraps emitter flow failures in it.
     */
    data class Error(val throwable: Throwable) : ConversationsListResult()

    data class UserProfileLoaded(
        val user: UserModel,
        val networkResponse: NetworkResponse?,
        val pronounsList: List<PronounsResponse.Options>?
    ) : ConversationsListResult()

    data class StartNewConversation(val networkEid: String) : ConversationsListResult()
}
