/*
 * Passes every result of the interactor's openDynamicApp flow for the given action on to the
 * collector.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class MoreMenuInteractorOpenDynamicAppFlatMapLatest(private val interactor: MoreMenuInteractor):
    suspend (FlowCollector<MoreMenuResult>, MoreMenuAction.OpenDynamicApp) -> Unit {
    /**
     * Returns only once that flow completes.
     */
    override suspend fun invoke(collector: FlowCollector<MoreMenuResult>, value: MoreMenuAction.OpenDynamicApp) =
        collector.emitAll(interactor.openDynamicApp(value))
}
