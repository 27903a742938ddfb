/*
 * Narrows a stream of EmailConfirmationAction values to GoToTimeline ones by forwarding only
 * matches downstream.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector

internal class GoToTimelineCollector(
    private val collector: FlowCollector<EmailConfirmationAction.GoToTimeline>
) : FlowCollector<EmailConfirmationAction> {
    override suspend fun emit(value: EmailConfirmationAction) {
        // Other actions return at once and are dropped without any signal.
        if (value is EmailConfirmationAction.GoToTimeline) collector.emit(value)
    }
}
