package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only MakeEmailPrimary actions; every other action is dropped silently, so downstream
 * never sees it or completes early.
 */
class MakeEmailPrimaryFilterCollector(private val downstream: FlowCollector<EmailConfirmationAction<out EmailConfirmationResult>>) : FlowCollector<EmailConfirmationAction<out EmailConfirmationResult>> {
    override suspend fun emit(value: EmailConfirmationAction<out EmailConfirmationResult>) {
        if (value is EmailConfirmationAction.MakeEmailPrimary) {
            downstream.emit(value)
        }
    }
}
