/*
 * Defines the closed set of outcomes that chat settings code emits through a FlowCollector:
 * loading states, failures, loaded participants and chat, navigation requests, and edit-mode or
 * has-more toggles. On an avatar upload failure, Error is emitted first and LoadingError second.
 */
package com.vallelix.viewmodel.chatsettings

import com.vallelix.module.data.model.domain.ConversationModel
import com.vallelix.module.data.model.domain.UserModel
import kotlin.Triple

sealed class ChatSettingsResult {
    data object LoadingStarted : ChatSettingsResult()

    data object LoadingFinished : ChatSettingsResult()

    data object LoadingError : ChatSettingsResult()

    /**
     * Carries the cause, while LoadingError carries none.
     */
    data class Error(val error: Throwable) : ChatSettingsResult()

    data class ParticipantEidsLoaded(val eids: Collection<String>) : ChatSettingsResult()

    /**
     * Each Triple is star-projected, so consumers must cast its components before use.
     */
    data class ParticipantsLoaded(
        val currentUser: UserModel,
        val otherUsers: List<Triple<*, *, *>>,
    ) : ChatSettingsResult()

    data class ChatLoaded(
        val chat: ConversationModel,
        val currentUser: UserModel,
    ) : ChatSettingsResult()

    data class NavigateToUser(val userEid: String) : ChatSettingsResult()

    /**
     * Unlike NavigateToUser, this carries no user id.
     */
    data object BlockNavigateToAnonymizedUser : ChatSettingsResult()

    data class EditModeChanges(val isEditMode: Boolean) : ChatSettingsResult()

    data class HasMoreChanged(val hasMore: Boolean) : ChatSettingsResult()
}
