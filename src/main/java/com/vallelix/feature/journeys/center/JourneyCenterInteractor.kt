/*
 * Turns a flow of journey center actions into a single flow of results. Subscribe actions start a
 * profile stream built from the active user and the active network. Loading-state and error
 * actions are echoed back as one result each. The three action kinds are split by type and merged,
 * so their results interleave in arrival order.
 */
package com.vallelix.feature.journeys.center

import com.vallelix.extensions.filterSome
import com.vallelix.feature.moremenu.UserProfileUiModel
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class JourneyCenterInteractor(
    private val userRepository: UserRepository,
    private val networkRepositoryRx: NetworkRepositoryCo
) : CoInteractor<JourneyCenterAction, JourneyCenterResult> {

    /**
     * combine emits nothing until both sources have emitted, then emits a fresh profile whenever
     * either one changes; null user fields become empty strings.
     */
    internal fun loadUserProfile(): Flow<JourneyCenterResult> =
        combine<UserModel, NetworkResponse, JourneyCenterResult>(userRepository.activeUserFlow.filterSome(), networkRepositoryRx.getActiveNetworkFlow()) { user, network ->
            JourneyCenterResult.UserProfileLoaded(
                UserProfileUiModel(
                    headerBackgroundUrl = user.headerBackgroundUrl.orEmpty(),
                    defaultHeaderBackgroundUrl = network.theme.userHeaderBackgroundUrl,
                    avatarUrl = user.avatarUrlSmall.orEmpty(),
                    fullName = user.name.fullName,
                    pronouns = user.pronouns,
                    jobTitle = user.jobTitle.orEmpty(),
                    networkName = network.name
                )
            )
        }.catch {
            // A failure in either source ends this stream after one Error result, and it only
            // restarts when another Subscribe arrives.
            emit(JourneyCenterResult.Error(it))
        }

    internal fun updateLoadingState(action: JourneyCenterAction.UpdateLoadingState) =
        flow {
            emit(JourneyCenterResult.LoadingStateUpdated(isLoading = action.isLoading, isEmpty = action.isEmpty))
        }

    internal fun onError(action: JourneyCenterAction.OnError) =
        flow {
            emit(JourneyCenterResult.Error(action.throwable))
        }

    override fun actionProcessor(action: Flow<JourneyCenterAction>): Flow<JourneyCenterResult> {
        // flatMapLatest cancels the previous inner flow when a newer action of the same kind
        // arrives, so a repeated Subscribe restarts the profile stream instead of running two
        // copies.
        return merge(
            action.filterIsInstance<JourneyCenterAction.UpdateLoadingState>().flatMapLatest { updateLoadingState(it) },
            action.filterIsInstance<JourneyCenterAction.Subscribe>().flatMapLatest { loadUserProfile() },
            action.filterIsInstance<JourneyCenterAction.OnError>().flatMapLatest { onError(it) }
        )
    }
}
