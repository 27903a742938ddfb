/*
 * Turns an all-day change action into the values of the flow the interactor returns for it.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class AllDayChangedHandler(
    private val interactor: ComposeEventInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        action: Any?,
    ) {
        // The cast throws unless action is an AllDayChanged, and emitAll suspends until the
        // returned flow completes.
        interactor.onAllDayChanged(action as ComposeEventActions.AllDayChanged).let { collector.emitAll(it) }
    }
}
