/*
 * Turns a stream of select-network actions into a stream of results for the screen.
 * actionProcessor splits incoming actions by type and merges four result streams. Two of them
 * fetch WhoAmI data through the use case and emit a loading result before the answer. The other
 * two map the action straight to a result. A failed fetch is logged and emitted as an error
 * result.
 */
package com.vallelix.feature.selectnetwork

import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository
import com.vallelix.usecase.GetWhoAmIUseCase
import com.vallelix.util.Logger
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

class SelectNetworkInteractor(
    private val getWhoAmIUseCase: GetWhoAmIUseCase,
    private val localFeatureToggleRepository: LocalFeatureToggleRepository,
    private val logger: Logger
): CoInteractor<Action, Result> {

    private fun checkPrimaryEmailRequired(action: SelectNetworkAction.CheckPrimaryEmailRequired): Flow<Result> =
        flow {
            emit(SelectNetworkResults.LoadingStarted(true))
            val network = action.network
            val whoAmI = getWhoAmIUseCase.execute("user,users.avatar")

            // A network without features, or with no activation flag set, counts as not needing a
            // primary email, so the value is false.
            val primaryEmailRequired = action.network.features?.primaryEmailActivation ?: false

            emit(SelectNetworkResults.OnCheckPrimaryEmailRequired(network, whoAmI, primaryEmailRequired))
        }.catch { e ->
            logger.reportWithoutTrace("issue loading WhoAmI for checkPrimaryEmailRequired", e)
            // Because catch sits inside each flatMapLatest, a failed fetch ends only that inner
            // flow, and later actions are still processed.
            emit(SelectNetworkResults.OnError(e))
        }

    private fun checkNetworkInvite(): Flow<Result> =
        flow {
            emit(SelectNetworkResults.LoadingStarted(true))
            val whoAmI = getWhoAmIUseCase.execute("networks,networks.emblem,networkInvites,user,users.avatar")
            emit(SelectNetworkResults.OnCheckNetworkInvite(whoAmI))
        }.catch { e ->
            logger.reportWithoutTrace("issue loading WhoAmI for checkNetworkInvite", e)
            emit(SelectNetworkResults.OnError(e))
        }

    /**
     * flatMapLatest cancels a still-running check when another action of the same type arrives,
     * while actions of different types run side by side.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> = merge(
        action.filterIsInstance<SelectNetworkAction.CheckPrimaryEmailRequired>()
            .flatMapLatest { checkPrimaryEmailRequired(it) },

        action.filterIsInstance<SelectNetworkAction.CheckNetworkInvite>()
            .flatMapLatest { checkNetworkInvite() },

        action.filterIsInstance<SelectNetworkAction.ShowNoNetworkMessage>()
            .flatMapLatest { flowOf(SelectNetworkResults.OnShowNoNetworkMessage) },

        action.filterIsInstance<SelectNetworkAction.NavigationNext>()
            .flatMapLatest { flowOf(SelectNetworkResults.OnNavigationNext(it.navigationFromSelectNetwork)) },
    )
}
