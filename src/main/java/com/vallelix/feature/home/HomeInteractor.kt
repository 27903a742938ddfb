/*
 * Turns OpenUrl actions into navigation results. Each URL is resolved by the download use case and
 * paired with the active network's eid. A newer OpenUrl cancels the handling still running for the
 * previous one. Errors are logged rather than passed downstream.
 */
package com.vallelix.feature.home

import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.GetNavigationFromUrlAndDownloadFileUseCaseCo
import com.vallelix.util.Logger
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transformLatest

class HomeInteractor(
    private val getNavigationFromUrlAndDownloadFileUseCaseCo: GetNavigationFromUrlAndDownloadFileUseCaseCo,
    private val networkRepositoryCo: NetworkRepositoryCo,
    private val logger: Logger
) : CoInteractor<Action, HomeResult> {

    /**
     * combine emits nothing until both flows have produced a value. After that it re-emits with
     * the latest pair whenever either one changes, so a later network switch yields a new
     * Navigation with the same target.
     */
    fun handleAppLink(url: String): Flow<HomeResult.Navigation> = combine(
        networkRepositoryCo.getActiveNetworkFlow(),
        getNavigationFromUrlAndDownloadFileUseCaseCo.execute(url)
    ) { activeNetwork, navigateTo ->
        HomeResult.Navigation(
            networkEid = activeNetwork.eid,
            navigateTo = navigateTo
        )
    }.catch { error ->
        // Failures are reported and swallowed, so the flow completes without a result
        logger.reportWithParams("Failed to handle app link", error, mapOf("url" to url))
    }

    /**
     * Actions other than OpenUrl are dropped, and transformLatest cancels the flow for an earlier
     * URL once a new one arrives.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<HomeResult> = action
        .filterIsInstance<HomeAction.OpenUrl>()
        .transformLatest { emitAll(handleAppLink(it.url)) }
}
