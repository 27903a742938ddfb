/*
 * Coroutine Flow counterpart of MenuRepository that emits a network's menu, switching between the
 * fixed legacy list and database rows according to the combined feature toggles. In the database
 * branch, each Menu update trigger re-reads the rows and appends static bottom items, which hold
 * only the archived-chat entry when its toggle allows it.
 */
package com.vallelix.storage.repository.menu

import com.vallelix.model.domain.LegacyFeatureMenuModel
import com.vallelix.module.data.model.domain.IMenuModel
import com.vallelix.module.data.model.domain.MenuItemModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class MenuRepositoryCo(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    private val featureToggleRepository: FeatureToggleRepositoryCo
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getFlow(networkEid: String): Flow<List<IMenuModel>> {
        // The whole toggle model is compared here, so a change to isArchivedChatVisible also
        // rebuilds the list, not only a change to customMenu.
        return featureToggleRepository.combinedTogglesFlow
            .distinctUntilChanged()
            .transformLatest { featureToggles ->
                val flow = if (!featureToggles.customMenu) {
                    flowOf(hardCodedMenuItems())
                } else {
                    dbUpdateTrigger.getUpdateTriggerFlow(DBUpdateTriggerIndex.Menu).map {
                        // Database items come first, then the bottom items; for example, three
                        // stored rows with archived chat visible give four entries ending with
                        // ARCHIVED_CHAT.
                        getMenu(networkEid) + getStaticMenuItemsAtBottom(featureToggles)
                    }.distinctUntilChanged()
                }
                emitAll(flow)
            }
    }

    fun getMenu(networkEid: String): List<IMenuModel> = dbHandler.getMenu(networkEid) ?: emptyList()

    fun save(networkEid: String, menuItems: List<MenuItemModel>) = dbHandler.saveMenu(networkEid, menuItems)

    @Suppress("SpellCheckingInspection")
    private fun hardCodedMenuItems() =
        MenuRepository.MenuItems.entries.map {
            LegacyFeatureMenuModel(
                uiId = it.uiId,
                type = it
            )
        }

    /**
     * Returns either an empty list or one ARCHIVED_CHAT entry that reuses the enum's shared uiId.
     */
    private fun getStaticMenuItemsAtBottom(featureToggles: FeatureToggleModel): List<LegacyFeatureMenuModel> {
        val bottomMenuItems = mutableListOf<LegacyFeatureMenuModel>()

        if (featureToggles.isArchivedChatVisible) {
            bottomMenuItems.add(LegacyFeatureMenuModel(uiId = MenuRepository.MenuItems.ARCHIVED_CHAT.uiId, type = MenuRepository.MenuItems.ARCHIVED_CHAT))
        }

        return bottomMenuItems
    }
}
