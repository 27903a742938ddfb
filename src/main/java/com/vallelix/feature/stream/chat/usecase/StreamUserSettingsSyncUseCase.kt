/*
 * Keeps the Stream Chat user record in step with the app's do-not-disturb state and the privacy
 * feature toggle. execute combines Stream's initialization state with the feature toggles, and
 * follows the active user's DND flow only while initialization is COMPLETE and Stream Chat is
 * enabled. Each distinct snapshot of user id, DND and privacy is sent to Stream as a partial user
 * update, and a newer upstream value cancels the work started for the older one. Errors in the
 * flow are rethrown as UserSettingsSyncError, while a failed update call is only reported to the
 * logger.
 */
package com.vallelix.feature.stream.chat.usecase

import com.vallelix.extensions.filterSome
import com.vallelix.feature.stream.chat.utils.error.StreamError
import com.vallelix.storage.repository.PresenceDndRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.util.Logger

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.InitializationState
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import io.getstream.result.call.Call
import io.getstream.result.extractCause

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

class StreamUserSettingsSyncUseCase(
    private val userRepository: UserRepository,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val presenceDndRepository: PresenceDndRepository,
    private val chatClient: ChatClient,
    private val logger: Logger,
) {

    private val tag = StreamUserSettingsSyncUseCase::class.java.simpleName

    init {
        logger.setTag(tag)
    }

    /**
     * Pushes the active user's DND and privacy settings to Stream whenever they change,
     * once Stream Chat is fully initialized (InitializationState.COMPLETE) and enabled.
     */
    fun execute(): Flow<Unit> {
        // transformLatest cancels the running observation whenever the init state or toggles emit
        // again, so disabling Stream Chat or leaving COMPLETE stops syncing without emitting
        // anything.
        return combine(
            chatClient.clientState.initializationState,
            featureToggleRepositoryCo.combinedTogglesFlow,
        ) { initState, toggles -> initState to toggles }
            .transformLatest { (initState, toggles) ->
                // StreamChat needs to be fully initialized and Stream Chat needs to be active
                if (initState == InitializationState.COMPLETE && toggles.isStreamChatEnabled) {
                    emitAll(observeUserSettingsChanges(toggles))
                }
            }
            .catch { throwable ->
                throw StreamError.UserSettingsSyncError(
                    "$tag: Failed to sync user settings with Stream",
                    throwable,
                )
            }
    }

    /**
     * Emits once per snapshot that differs from the previous one, so equal repeated DND values
     * cause no extra update call; a newer snapshot cancels a sync still awaiting its result.
     */
    private fun observeUserSettingsChanges(toggles: FeatureToggleModel): Flow<Unit> {
        // isDndOn is true when either the user's own flag or the presence DND value is true; for
        // example, false and true give true.
        return userRepository.activeUserFlow
            .filterSome()
            .transformLatest { user ->
                val userId = user.eid

                /**
                 * Observe PresenceDnd changes for a specific user and trigger Stream
                 * backend's state update
                 */
                emitAll(
                    presenceDndRepository
                        .getPresenceDndByUserEidFlow(userId)
                        .mapLatest { (_, presenceDnd) ->
                            UserSettingsSnapshot(
                                userId = userId,
                                isDndOn = user.isDndEnabled || presenceDnd,
                                isPrivacyEnabled = toggles.isStreamChatUserPrivacyEnabled,
                            )
                        },
                )
            }
            .distinctUntilChanged()
            .mapLatest { snapshot -> syncWithStream(snapshot) }
    }

    private suspend fun syncWithStream(snapshot: UserSettingsSnapshot) {
        // A blank eid falls back to the connected Stream user's id; if that is also absent,
        // nothing is sent and the problem is only reported.
        val userId = snapshot.userId.ifBlank { chatClient.currentUser?.id }
        if (userId == null) {
            logger.report("$tag: userId is null - cannot sync")

            return
        }

        val call = updateUser(userId, snapshot)

        // await suspends until Stream answers; only failures are logged, with their extracted
        // cause, and a success needs no further action.
        when (val result = call.await()) {
            is Result.Failure -> logger.report("$tag: updateUser failed", result.value.extractCause())
            else -> Unit
        }
    }

    // Receipts and typing indicators are turned off when privacy is enabled
    private fun updateUser(userId: String, snapshot: UserSettingsSnapshot): Call<User> {
        // Privacy is inverted into all three enabled flags: with privacy on, read receipts,
        // delivery receipts and typing indicators are each sent with enabled set to false.
        return chatClient.partialUpdateUser(
            userId,
            mapOf(
                "dndEnabled" to snapshot.isDndOn,
                "privacy_settings" to mapOf(
                    "read_receipts" to mapOf("enabled" to !snapshot.isPrivacyEnabled),
                    "delivery_receipts" to mapOf("enabled" to !snapshot.isPrivacyEnabled),
                    "typing_indicators" to mapOf("enabled" to !snapshot.isPrivacyEnabled),
                ),
            ),
        )
    }

    /**
     * Data class equality is what distinctUntilChanged compares, so a change in any of the three
     * fields leads to a new update.
     */
    private data class UserSettingsSnapshot(
        val userId: String,
        val isDndOn: Boolean,
        val isPrivacyEnabled: Boolean,
    )
}
