/*
 * Turns a GoToTimeline action into exactly one GoToTimeline result, emitted into the given
 * collector. The action's own contents are never read.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class GoToTimelineFlatMapLambda {
    suspend operator fun invoke(collector: FlowCollector<EmailConfirmationResult>, action: EmailConfirmationAction.GoToTimeline) =
        collector.emitAll(flowOf(EmailConfirmationResult.GoToTimeline))
}
