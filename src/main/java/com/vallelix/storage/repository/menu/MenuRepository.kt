/*
 * Publishes a network's menu as an RxJava stream, chosen by the customMenu feature toggle. When
 * the toggle is off it is a fixed list built from the MenuItems enum, and when it is on it is rows
 * read through IDBHandler, re-read on every Menu update trigger.
 */
package com.vallelix.storage.repository.menu

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.LegacyFeatureMenuModel
import com.vallelix.module.data.model.domain.IMenuModel
import com.vallelix.module.data.model.domain.MenuItemModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.util.UiUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

class MenuRepository(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    private val featureToggleRepository: FeatureToggleRepository,
    @IoScheduler private val scheduler: Scheduler
) {

    /**
     * Only changes of customMenu reach switchMap, because the other toggle fields are mapped away
     * and repeated values are dropped.
     */
    fun observe(networkEid: String): Observable<*> =
        featureToggleRepository.observeCombinedToggles()
            .map { it.customMenu }
            .distinctUntilChanged()
            .switchMap { isCustomMenuEnabled ->
                if (!isCustomMenuEnabled) {
                    // Emits the fixed list once; switchMap drops any earlier database stream
                    // when the toggle changes.
                    Observable.just(hardCodedMenuItems())
                } else {
                    // Each trigger emission causes a synchronous database read on the injected IO
                    // scheduler, and equal consecutive lists are not re-emitted.
                    dbUpdateTrigger.observe(DBUpdateTriggerIndex.Menu)
                        .observeOn(scheduler)
                        .map { getMenu(networkEid) }
                        .distinctUntilChanged()
                }
            }

    /**
     * A null result from the handler becomes an empty list.
     */
    fun getMenu(networkEid: String): List<IMenuModel> = dbHandler.getMenu(networkEid) ?: emptyList()

    fun save(networkEid: String, menuItems: List<MenuItemModel>) = dbHandler.saveMenu(networkEid, menuItems)

    @Suppress("SpellCheckingInspection")
    private fun hardCodedMenuItems() =
        MenuItems.entries.map {
            LegacyFeatureMenuModel(
                uiId = it.uiId,
                type = it
            )
        }

    /**
     * Each entry's uiId is generated once, when the enum is initialised, so every fixed list
     * reuses the same ids.
     */
    enum class MenuItems(val uiId: Int = UiUtils.generateViewId()) {
        FEATURED,
        PEOPLE,
        GROUPS,
        ORGANIZATION,
        EVENTS,
        FILES,
        ARCHIVED_CHAT
    }
}
