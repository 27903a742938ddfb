/*
 * Re-emits each result of loadData for a LoadData action into the collector, suspending until that
 * flow completes.
 */
package com.vallelix.feature.event.detail

import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun EventInteractor.emitLoadData(
    flowCollector: FlowCollector<Result>,
    changeAction: EventItemAction.LoadData
) {
    flowCollector.emitAll(loadData(changeAction))
}
