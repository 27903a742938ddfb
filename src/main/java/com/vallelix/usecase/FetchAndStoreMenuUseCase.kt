/*
 * Fetches a network's menu from the menu service and saves it to the menu repository, turning link
 * items that resolve to in-app destinations into internal destinations. Requests flow through a
 * publish subject wired up in init: it is throttled, skipped when a menu is stored and the
 * three-hour delay is active, and each accepted request cancels the previous fetch. The execute
 * method pushes a network id, optionally clearing the delay and cancelling the running fetch
 * first. A fetch runs only while the customMenu toggle is on, and failures are retried and then
 * swallowed.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MenuService
import com.vallelix.dagger.IoScheduler
import com.vallelix.module.data.model.api.response.MenuResponse
import com.vallelix.module.data.model.domain.MenuItemModel
import com.vallelix.module.data.model.domain.UrlType
import com.vallelix.module.data.model.domain.toDomainModel
import com.vallelix.module.data.model.domain.toIconModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.storage.repository.menu.MenuRepository
import com.vallelix.util.Logger
import com.vallelix.util.retryWithDelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class FetchAndStoreMenuUseCase(
    private val menuService: MenuService,
    private val menuRepository: MenuRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val parseUrlForNavigationUseCase: ParseUrlForNavigationUseCase,
    private val requestDelayer: RequestDelayer,
    @IoScheduler private val ioScheduler: Scheduler,
) {
    /**
     * Handle to the fetch started by the latest accepted request; it is disposed before being
     * replaced, and forced execute calls cancel it.
     */
    private var requestDisposable: Disposable? = null
    private val requestPublishSubject: PublishSubject<String> = PublishSubject.create<String>()

    init {
        // throttleFirst passes the first id and drops others for 300 ms. For example, ids at 0,
        // 100 and 350 ms pass at 0 and 350.
        requestPublishSubject
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .throttleFirst(FETCH_DEBOUNCE, TimeUnit.MILLISECONDS, ioScheduler)
            .map { networkEid ->
                Triple(
                    networkEid,
                    menuRepository.getMenu(networkEid).isEmpty(),
                    requestDelayer.isDelayed
                )
            }
            // Fetch only when no menu is stored yet or the delay has expired
            .filter { (_, isEmpty, isDelayed) -> isEmpty || !isDelayed }
            .map { (networkEid, _, _) -> networkEid }
            .doOnNext { requestDelayer.applyDelay() }
            .subscribe { networkEid ->
                requestDisposable?.dispose()
                // Disposing first keeps at most one fetch from this pipeline running; a newer
                // accepted id cancels the one in flight.
                requestDisposable = processRequest(networkEid).subscribe()
            }
    }

    fun execute(networkEid: String, forceRequest: Boolean = false) {
        if (forceRequest) {
            // Clearing the delay lets the filter pass even when a menu is stored, but the throttle
            // window still applies. A forced call within 300 ms of an accepted one is dropped.
            requestDisposable?.takeUnless { it.isDisposed }?.dispose()
            requestDelayer.clearDelay()
        }
        requestPublishSubject.onNext(networkEid)
    }

    /**
     * Returns the subject itself, so callers can subscribe to it and also push ids into it.
     */
    fun observeRequestPublishSubject() = requestPublishSubject

    private fun processRequest(networkEid: String): Completable {
        // Each toggle emission triggers either a fetch or a logged skip.
        return featureToggleRepository.observeCombinedToggles()
            .flatMapCompletable { toggles ->
                if (toggles.customMenu) {
                    fetchAndStoreMenu(networkEid, toggles)
                } else {
                    Logger.debug(TAG, "execute() ignored: customMenu feature flag is off")
                    Completable.complete()
                }
            }
    }

    private fun fetchAndStoreMenu(
        networkEid: String,
        featureToggleModel: FeatureToggleModel
    ): Completable {
        return menuService.getMenu(networkEid)
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .doOnSuccess { result ->
                menuRepository.save(
                    networkEid = networkEid,
                    menuItems = result.menuItems
                        .mapNotNull { menuItem ->
                            val urlType = menuItem.getUrlTypeForLink()

                            if (urlType != null) {
                                MenuItemModel.InternalDestination(
                                    uri = menuItem.context.uri,
                                    title = menuItem.context.title,
                                    icon = menuItem.context.icon.toIconModel(),
                                    urlType = urlType
                                )
                            } else {
                                menuItem.toDomainModel(
                                    supportDynamicPages = featureToggleModel.dynamicPages
                                )
                            }
                        }
                )
            }
            .doOnError { error -> Logger.debug(TAG, "fetchAndStoreMenu() failed: ${error.message}") }
            .retryWithDelay(maxRetries = FETCH_RETRIES, delayInMillis = FETCH_RETRIES_DELAY)
            .onErrorComplete()
            .ignoreElement()
    }

    private fun MenuResponse.MenuItem.getUrlTypeForLink(): UrlType? =
        this.takeIf { it.type == MenuResponse.MenuItem.MenuType.LINK }
            ?.let { parseUrlForNavigationUseCase.execute(it.context.uri.toString()).blockingFirst() }
            ?.takeUnless { it is UrlType.Web }

    class RequestDelayer {
        /**
         * Zero means not delayed, because any current time exceeds it.
         */
        private var requestDelayedUntil: Long = 0

        val isDelayed
            get() = System.currentTimeMillis() < requestDelayedUntil

        fun applyDelay() {
            // Applied at time T, isDelayed stays true until T + 10,800,000 ms.
            requestDelayedUntil = System.currentTimeMillis() + FETCH_DELAY
        }

        fun clearDelay() {
            requestDelayedUntil = 0
        }
    }

    companion object {
        private const val FETCH_DELAY = 3 * 60 * 60 * 1000
        private const val FETCH_DEBOUNCE = 300L
        private const val FETCH_RETRIES = 5
        private const val FETCH_RETRIES_DELAY = 600L
        private val TAG = FetchAndStoreMenuUseCase::class.java.simpleName
    }
}
