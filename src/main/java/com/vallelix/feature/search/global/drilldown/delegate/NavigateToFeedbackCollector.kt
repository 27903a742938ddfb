package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.FlowCollector

// Passes navigate to feedback actions on to the downstream collector and drops all other actions
class NavigateToFeedbackCollector(
    private val collector: FlowCollector<GlobalSearchTypeAction>,
) : FlowCollector<GlobalSearchTypeAction> {
    /**
     * Other actions are dropped without emitting anything, so the downstream collector sees only
     * navigate to feedback actions, in upstream order.
     */
    override suspend fun emit(value: GlobalSearchTypeAction) {
        if (value is GlobalSearchTypeAction.NavigateToFeedback) {
            collector.emit(value)
        }
    }
}
