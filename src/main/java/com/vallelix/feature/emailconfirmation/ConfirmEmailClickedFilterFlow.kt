package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper: collecting re-runs upstream through the ConfirmEmailClicked filter; the returned
 * flow keeps upstream ordering and exceptions.
 */
class ConfirmEmailClickedFilterFlow(private val upstream: Flow<EmailConfirmationAction<out EmailConfirmationResult>>) : Flow<EmailConfirmationAction<out EmailConfirmationResult>> {
    override suspend fun collect(collector: FlowCollector<EmailConfirmationAction<out EmailConfirmationResult>>) {
        upstream.collect(ConfirmEmailClickedFilterCollector(collector))
    }
}
