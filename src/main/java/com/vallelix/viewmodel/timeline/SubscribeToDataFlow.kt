/*
 * Emits timeline results that follow the latest pair of feature toggles and network eid, and hands
 * each pair to emitSubscribedPair.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.util.combineLatestWithPair
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal suspend fun FlowCollector<TimelineResult>.emitSubscribedData(
    interactor: TimelineInteractor,
    action: TimelineAction.LoadData,
    hasPermission: Boolean
) {
    // transformLatest cancels the previous pair's emission when a new pair arrives, and
    // distinctUntilChanged stops repeated equal toggle values from restarting it.
    emitAll(
        interactor.featureToggleRepository.combinedTogglesFlow
            .distinctUntilChanged()
            .combineLatestWithPair(interactor.getNetworkEidFlow())
            .transformLatest { (combinedToggles, networkEid) ->
                emitSubscribedPair(interactor, action, hasPermission, combinedToggles, networkEid)
            }
    )
}
