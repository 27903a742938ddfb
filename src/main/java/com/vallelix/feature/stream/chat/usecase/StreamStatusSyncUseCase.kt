/*
 * Keeps the Stream chat user's "dndEnabled" extra-data flag in line with the active user's
 * do-not-disturb state. The active user flow is paired with the stream-chat toggle. While the
 * toggle is on, each presence DND emission is OR-ed with the user's own DND flag and written to
 * the current Stream user. A new user or toggle value cancels the previous presence collection,
 * and any failure is rethrown as a StreamError.DndStatusSyncError.
 */
package com.vallelix.feature.stream.chat.usecase

import com.vallelix.extensions.filterSome
import com.vallelix.feature.stream.chat.utils.error.StreamError
import com.vallelix.storage.repository.PresenceDndRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.util.combineLatestWithPair
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class StreamStatusSyncUseCase(
    private val userRepository: UserRepository,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val presenceDndRepository: PresenceDndRepository,
    private val chatClient: ChatClient
) {
    private val tag = StreamStatusSyncUseCase::class.java.simpleName

    /**
     * Emits Unit once per finished sync and emits nothing while the toggle is off.
     */
    fun execute(): Flow<Unit> {
        return userRepository.getActiveUserFlow()
            .filterSome()
            .combineLatestWithPair(featureToggleRepositoryCo.getCombinedTogglesFlow().map { it.isStreamChatEnabled })
            .transformLatest { (userModel, isChatEnabled) ->
                if (isChatEnabled) {
                    // This value is read once per user emission, so later presence updates are
                    // combined with it; for example, user false and presence true sends true.
                    val baseDndEnabled = userModel.isDndEnabled
                    emitAll(
                        presenceDndRepository.getPresenceDndByUserEidFlow(userModel.eid)
                            .map { isWorkingHoursDndEnabled ->
                                syncStatusWithStream(chatClient, baseDndEnabled || isWorkingHoursDndEnabled.dnd)
                            }
                    )
                } else {
                    emitAll(emptyFlow<Unit>())
                }
            }
            .catch {
                throw StreamError.DndStatusSyncError("$tag: Failed to sync status with Stream for user", it)
            }
    }

    private suspend fun syncStatusWithStream(chatClient: ChatClient, isDndOn: Boolean) {
        // If no Stream user is connected, the update is skipped without an error.
        val currentUser = chatClient.getCurrentUser() ?: return
        val updatedExtraData = currentUser.extraData.toMutableMap().apply {
            put("dndEnabled", isDndOn)
        }
        val updatedUser = currentUser.copy(extraData = updatedExtraData)
        val result = chatClient.updateUser(updatedUser).await()
        // Turns a failed update into an exception so that the catch in execute wraps it.
        if (result is Result.Failure) {
            error("Stream user update failed: ${result.value.message}")
        }
    }
}
