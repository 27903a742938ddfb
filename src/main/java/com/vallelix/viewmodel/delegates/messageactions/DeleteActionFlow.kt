/*
 * Exposes only the Delete actions of an untyped upstream flow by collecting it through
 * DeleteActionCollector.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction.Delete
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteActionFlow(private val upstream: Flow<Any>) : Flow<Delete> {
    override suspend fun collect(collector: FlowCollector<Delete>) {
        // Every collect call makes a new wrapper and re-collects the upstream for that caller.
        upstream.collect(DeleteActionCollector(collector))
    }
}
