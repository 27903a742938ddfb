/*
 * Exposes only the UpdateRecipient items of an upstream flow, and re-collects that upstream once
 * for every downstream collect call.
 */
package com.vallelix.feature.compose.message

import com.vallelix.feature.compose.message.ComposeAction.UpdateRecipient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorFilter13(private val upstream: Flow<Any?>) : Flow<UpdateRecipient> {
    override suspend fun collect(collector: FlowCollector<UpdateRecipient>) =
        upstream.collect(ActionProcessorFilter13Collector(collector))
}
