package com.vallelix.feature.tasks.compose

import com.vallelix.feature.uploads.UploadsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only the [UploadsAction] values of the upstream action flow.
 */
class ComposeTaskInteractorUploadsActionFilter(private val upstream: Flow<*>) : Flow<UploadsAction> {
    /**
     * Every collect call re-runs upstream; the filter itself holds no state, so sharing it is
     * harmless.
     */
    override suspend fun collect(collector: FlowCollector<UploadsAction>) {
        // Upstream failures and cancellation reach the caller unchanged through this call.
        upstream.collect(ComposeTaskInteractorUploadsActionFilterCollector(collector))
    }
}
