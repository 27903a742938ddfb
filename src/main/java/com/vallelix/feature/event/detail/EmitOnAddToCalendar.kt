/*
 * Re-emits each result of onAddToCalendar for an OnAddToCalendar action into the collector,
 * returning once that flow completes.
 */
package com.vallelix.feature.event.detail

import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun EventInteractor.emitOnAddToCalendar(
    flowCollector: FlowCollector<Result>,
    changeAction: EventItemAction.OnAddToCalendar
) {
    flowCollector.emitAll(onAddToCalendar(changeAction))
}
