/*
 * Wraps an action flow so that collecting it yields only GoToTimeline actions, in upstream order.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<EmailConfirmationAction>.filterGoToTimeline() = GoToTimelineFlow(this)

internal class GoToTimelineFlow(
    private val upstream: Flow<EmailConfirmationAction>
) : Flow<EmailConfirmationAction.GoToTimeline> {
    override suspend fun collect(collector: FlowCollector<EmailConfirmationAction.GoToTimeline>) {
        // Each collect call builds its own filter, so separate collectors share no state.
        upstream.collect(GoToTimelineCollector(collector))
    }
}
