/*
 * Turns a SkipIt action into exactly one SkipIt result, emitted into the given collector. The
 * action's own contents are never read.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class SkipItFlatMapLambda {
    suspend operator fun invoke(collector: FlowCollector<EmailConfirmationResult>, action: EmailConfirmationAction.SkipIt) =
        collector.emitAll(flowOf(EmailConfirmationResult.SkipIt))
}
