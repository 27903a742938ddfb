/*
 * Narrows an action flow to SubmitData: each collect call collects the upstream again through a
 * new SubmitDataCollector filter.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitDataFlow(
    private val upstream: Flow<ActivateAccountAction>
) : Flow<ActivateAccountAction.SubmitData> {
    override suspend fun collect(collector: FlowCollector<ActivateAccountAction.SubmitData>) {
        upstream.collect(SubmitDataCollector(collector))
    }
}
