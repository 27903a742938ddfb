/*
 * Fetches a network's menu from the web service and saves it to the menu repository, gated by a
 * time window and a feature toggle. execute decides whether a fetch starts, processRequest ties
 * each fetch to the latest toggle state, and fetchAndStoreMenu maps response items before saving.
 * RequestDelayer and menuFetchingJob are shared across calls, and each new fetch cancels the
 * previously tracked job.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MenuService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.logOrReport
import com.vallelix.extensions.retryWithDelay
import com.vallelix.module.data.model.api.response.MenuResponse
import com.vallelix.module.data.model.domain.MenuItemModel
import com.vallelix.module.data.model.domain.toDomainModel
import com.vallelix.module.data.model.domain.toIconModel
import com.vallelix.module.data.model.domain.UrlType
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.menu.MenuRepositoryCo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class FetchAndStoreMenuUseCaseCo(
    private val menuService: MenuService,
    private val menuRepository: MenuRepositoryCo,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    private val parseUrlForNavigationUseCase: ParseUrlForNavigationUseCase,
    private val requestDelayer: RequestDelayer,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    /**
     * Job of the coroutine collecting processRequest; a later fetch cancels it before replacing
     * it.
     */
    private var menuFetchingJob: Job? = null

    /**
     * forceRequest bypasses the time gate: clearing the delay makes isDelayed false, so a fetch
     * runs even when a menu is stored.
     */
    fun execute(networkEid: String, scope: CoroutineScope, forceRequest: Boolean = false) {
        if (forceRequest) {
            requestDelayer.clearDelay()
            menuFetchingJob?.cancel()
        }
        scope.launch {
            // Exceptions from the repository read or the collection stop here and never reach the
            // scope.
            runCatching {
                val menu = menuRepository.getMenu(networkEid)
                // Fetches when nothing is stored or the three-hour window has passed; a stored
                // menu with a fetch one hour ago skips this call.
                if (menu.isEmpty() || !requestDelayer.isDelayed()) {
                    requestDelayer.applyDelay()
                    menuFetchingJob?.cancel()
                    // This is the launched coroutine itself, so a later execute cancels the whole
                    // collection.
                    menuFetchingJob = coroutineContext[Job]
                    processRequest(networkEid = networkEid).collect { }
                }
            }
        }
    }

    /**
     * flatMapLatest restarts the fetch with each new toggle model; with customMenu off nothing is
     * fetched or saved.
     */
    private fun processRequest(networkEid: String) = featureToggleRepository
        .getCombinedTogglesFlow()
        .flatMapLatest { featureToggleModel ->
            if (featureToggleModel.customMenu) {
                fetchAndStoreMenu(networkEid = networkEid, featureToggleModel = featureToggleModel)
            } else {
                emptyFlow()
            }
        }
        .flowOn(dispatcher)

    internal fun fetchAndStoreMenu(
        networkEid: String,
        featureToggleModel: FeatureToggleModel
    ) = flow<Unit> {
        val menu = menuService.getMenuCo(networkEid)
        val iMenuItems = menu.menuItems.mapNotNull { item ->
            val urlType = getUrlTypeForLink(item)

            // urlType only set for non http(s) link type buttons
            if (urlType != null) MenuItemModel.InternalDestination(
                item.context.uri,
                item.context.title,
                item.context.icon.toIconModel(),
                urlType
            )
            else item.toDomainModel(supportDynamicPages = featureToggleModel.dynamicPages)
        }
        menuRepository.save(networkEid, iMenuItems)
    }.retryWithDelay(
        retries = FETCH_RETRIES,
        delayInMillis = FETCH_RETRIES_DELAY
    ).catch { error -> error.logOrReport(TAG) }

    /**
     * Null for non-LINK items, Web links, or a parser flow that emits nothing; only the first
     * emission counts.
     */
    private suspend fun getUrlTypeForLink(menuItem: MenuResponse.MenuItem): UrlType? {
        val linkMenuType = menuItem.takeIf { it.type == MenuResponse.MenuItem.MenuType.LINK } ?: return null
        return parseUrlForNavigationUseCase
            .executeCo(url = linkMenuType.context.uri.toString())
            .firstOrNull()
            ?.takeIf { it !is UrlType.Web }
    }

    class RequestDelayer {
        private var requestDelayedUntil = 0L

        fun isDelayed() = System.currentTimeMillis() < requestDelayedUntil

        fun applyDelay() {
            requestDelayedUntil = System.currentTimeMillis() + FETCH_DELAY
        }

        fun clearDelay() {
            requestDelayedUntil = 0L
        }
    }

    companion object {
        private const val FETCH_DELAY = 3 * 60 * 60 * 1000 // in ms
        private val TAG = FetchAndStoreMenuUseCaseCo::class.java.simpleName

        private const val FETCH_RETRIES = 5L
        /**
         * 10 * 60 = 600, used as delayInMillis: 600 ms between retries.
         */
        private const val FETCH_RETRIES_DELAY = 10 * 60L
    }
}
