/*
 * Builds a stream of LockoutModel from the stored lockout state, the activity-control toggle, the
 * active network and the active user. The lockout state and the toggle are deduplicated and paired
 * first. Each new pair restarts the network and user combination inside it, and every network or
 * user change yields a fresh model. A user counts as locked out only when the toggle is on, the
 * statement is not accepted and the daily usage is over.
 */
package com.vallelix.feature.activitycontrol.usecase

import com.vallelix.extensions.filterSome
import com.vallelix.feature.activitycontrol.LockoutRepository
import com.vallelix.feature.activitycontrol.LockoutState
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.util.combineLatestWithPair

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class CheckIsUserLockedOutUseCase(
    private val networkRepositoryRx: NetworkRepositoryCo,
    private val userRepository: UserRepository,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    private val lockoutRepository: LockoutRepository,
) {
    /**
     * The opt-in is needed because transformLatest is an experimental coroutines API.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun execute(): Flow<LockoutModel> {
        val lockoutStateFlow = lockoutRepository.lockoutFlow
            .distinctUntilChanged()

        val activityControlFeatureToggleFlow = featureToggleRepository.combinedTogglesFlow
            .map { it.activityControl }
            .distinctUntilChanged()

        // transformLatest cancels the inner network and user collection whenever the lockout state
        // or toggle changes. The new pair is then captured in its place. The closing
        // distinctUntilChanged drops models equal to the last one, for example after such a
        // restart.
        return combineLatestWithPair(lockoutStateFlow, activityControlFeatureToggleFlow)
            .transformLatest { (lockoutState, isActivityControlEnabled) ->
                emitAll(
                    combineLatestWithPair(
                        networkRepositoryRx.getActiveNetworkFlow(),
                        userRepository.activeUserFlow.filterSome(),
                    ).map { (network, user) ->
                        LockoutModel(
                            isUserLockedOut = isActivityControlEnabled && isLockedOut(lockoutState),
                            pushState = lockoutState.pushState,
                            networkEid = network.eid,
                            userEid = user.eid,
                        )
                    },
                )
            }
            .distinctUntilChanged()
    }

    private fun isLockedOut(lockoutState: LockoutState): Boolean {
        // Example: not accepted and usage over gives true. Once the statement is accepted, the
        // result is false whatever the usage.
        return !lockoutState.isStatementAccepted && lockoutState.dailyUsageOver
    }
}
