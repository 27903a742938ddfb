package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Transformation of flow that calls delegate to navigate to feedback for navigate to feedback action
class NavigateToFeedbackFlowTransform(
    private val delegate: GlobalSearchTypeInteractorDelegate,
) {
    /**
     * The action is never read or cast, so any action type reaching here triggers navigation to
     * feedback.
     */
    suspend operator fun invoke(collector: FlowCollector<GlobalSearchTypeResult>, action: GlobalSearchTypeAction) {
        collector.emitAll(delegate.navigateToFeedback())
    }
}
