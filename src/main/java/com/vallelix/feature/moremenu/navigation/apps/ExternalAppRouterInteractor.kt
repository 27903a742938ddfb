/*
 * Turns navigation actions into results by looking up the requested app for the network id held in
 * shared storage. Only NavigateToApp actions are handled, and each lookup runs on the injected
 * dispatcher.
 */
package com.vallelix.feature.moremenu.navigation.apps

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.ApplicationModel
import com.vallelix.usecase.GetAppEntryUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class ExternalAppRouterInteractor(
    private val getAppEntryUseCase: GetAppEntryUseCase,
    private val sharedStorageUtils: SharedStorageUtils,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher
) : CoInteractor<ExternalAppRouterAction, ExternalAppRouterResult> {

    /**
     * With no stored network id, the action yields an empty flow, so neither a result nor an error
     * is emitted.
     */
    private fun openApp(action: ExternalAppRouterAction.NavigateToApp): Flow<ExternalAppRouterResult> =
        sharedStorageUtils.getNetworkEid()?.let { openApp(it, action) } ?: emptyFlow()

    private fun openApp(
        networkEid: String,
        action: ExternalAppRouterAction.NavigateToApp
    ): Flow<ExternalAppRouterResult> = flow {
        // A null entry is dropped by filterNotNull and emits nothing; catch sits after map, so a
        // lookup failure becomes an Error result.
        emit(getAppEntryUseCase.execute(networkEid, action.appEid))
    }.filterNotNull()
        .map<ApplicationModel, ExternalAppRouterResult> { ExternalAppRouterResult.AppLoaded(networkEid, it) }
        .catch { emit(ExternalAppRouterResult.Error(it)) }
        .flowOn(dispatcher)

    /**
     * flatMapLatest cancels a pending lookup when a newer NavigateToApp arrives, so only the
     * latest one can emit.
     */
    override fun actionProcessor(
        action: Flow<ExternalAppRouterAction>
    ): Flow<ExternalAppRouterResult> = merge(
        action
            .filterIsInstance<ExternalAppRouterAction.NavigateToApp>()
            .flatMapLatest { openApp(it) }
    )
}
