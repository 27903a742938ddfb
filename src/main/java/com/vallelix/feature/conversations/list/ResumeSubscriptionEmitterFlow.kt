/*
 * Adapts a Boolean flow into a Unit flow by collecting it through
 * ResumeSubscriptionEmitterCollector, so each value reconnects presence before downstream sees
 * Unit.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResumeSubscriptionEmitterFlow(
    private val upstream: Flow<Boolean>,
    private val interactor: ConversationsListInteractor
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(ResumeSubscriptionEmitterCollector(collector, interactor))
    }
}
