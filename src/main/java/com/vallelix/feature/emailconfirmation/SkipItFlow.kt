/*
 * Wraps an action flow so that collecting it yields only SkipIt actions, in upstream order.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<EmailConfirmationAction>.filterSkipIt() = SkipItFlow(this)

internal class SkipItFlow(
    private val upstream: Flow<EmailConfirmationAction>
) : Flow<EmailConfirmationAction.SkipIt> {
    override suspend fun collect(collector: FlowCollector<EmailConfirmationAction.SkipIt>) {
        // Each collect call builds its own filter, so collectors share no state.
        upstream.collect(SkipItCollector(collector))
    }
}
