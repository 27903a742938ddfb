/*
 * Re-emits each result of subscribeToData into the collector, using the same LoadData action type
 * as loadData.
 */
package com.vallelix.feature.event.detail

import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun EventInteractor.emitSubscribeToData(
    flowCollector: FlowCollector<Result>,
    changeAction: EventItemAction.LoadData
) {
    flowCollector.emitAll(subscribeToData(changeAction))
}
