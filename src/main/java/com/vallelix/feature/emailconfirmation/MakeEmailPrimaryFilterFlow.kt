/*
 * Wraps an upstream action flow so that collectors see only MakeEmailPrimary actions. Each collect
 * call starts a new upstream collection through a fresh MakeEmailPrimaryFilterCollector.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MakeEmailPrimaryFilterFlow(private val upstream: Flow<EmailConfirmationAction>) : Flow<EmailConfirmationAction> {
    override suspend fun collect(collector: FlowCollector<EmailConfirmationAction>) {
        upstream.collect(MakeEmailPrimaryFilterCollector(collector))
    }
}
