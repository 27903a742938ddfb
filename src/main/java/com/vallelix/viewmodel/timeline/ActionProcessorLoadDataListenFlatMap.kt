/*
 * A flat-map step that casts the value to TimelineAction.LoadData, throwing ClassCastException for
 * anything else. It then relays every item from listenToATPreferenceChanges until that flow
 * completes.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ActionProcessorLoadDataListenFlatMap(
    private val interactor: TimelineInteractor,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>, value: Any) {
        collector.emitAll(interactor.listenToATPreferenceChanges(value as TimelineAction.LoadData))
    }
}
