/*
 * Turns journey creation updates for one key into badge results and passes each to the collector,
 * with the journeys entry mapped to that update's count of new journeys.
 */
package com.vallelix.feature.moremenu

import com.vallelix.feature.journeys.websocket.JourneyPayload
import com.vallelix.module.data.model.domain.MenuItemEntryType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class MoreMenuInteractorJourneyBadgeUpdatesFlatMapLatest(private val interactor: MoreMenuInteractor):
    suspend (FlowCollector<MoreMenuResult>, String) -> Unit {
    /**
     * emitAll suspends until the update flow completes or the calling coroutine is cancelled, and
     * each emitted map holds only the journeys entry.
     */
    override suspend fun invoke(collector: FlowCollector<MoreMenuResult>, value: String) =
        collector.emitAll(
            interactor.listenForJourneyUpdatesUseCase.getUpdatesFlow(
                value,
                JourneyPayload.Event.CREATE
            ).map {
                MoreMenuResult.BadgeUpdated(mapOf(MenuItemEntryType.JOURNEYS to it.numNewJourneys))
            }
        )
}
