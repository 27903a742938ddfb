/*
 * Re-emits each selectTab result for a SelectTab action into a collector typed to EventItemResult,
 * not Result.
 */
package com.vallelix.feature.event.detail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun EventInteractor.emitSelectTab(
    flowCollector: FlowCollector<EventItemResult>,
    changeAction: EventItemAction.SelectTab
) {
    flowCollector.emitAll(selectTab(changeAction))
}
