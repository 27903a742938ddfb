package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper: each collect starts a fresh upstream collection, filtered to MakeEmailPrimary
 * actions only, in upstream order.
 */
class MakeEmailPrimaryFilterFlow(private val upstream: Flow<EmailConfirmationAction<out EmailConfirmationResult>>) : Flow<EmailConfirmationAction<out EmailConfirmationResult>> {
    override suspend fun collect(collector: FlowCollector<EmailConfirmationAction<out EmailConfirmationResult>>) {
        upstream.collect(MakeEmailPrimaryFilterCollector(collector))
    }
}
