/*
 * A flat-map step that casts the value to TimelineAction.LoadData, throwing ClassCastException for
 * anything else. It then relays every item of interactor.subscribeToUpdates until that flow
 * completes.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ActionProcessorSubscribeUpdatesFlatMap(
    private val interactor: TimelineInteractor,
) {

    suspend operator fun invoke(collector: FlowCollector<Any>, value: Any) {
        collector.emitAll(interactor.subscribeToUpdates(value as TimelineAction.LoadData))
    }
}
