/*
 * Narrows an upstream flow of arbitrary values to only its UpdateRecipient items, and each collect
 * call starts a fresh upstream collection.
 */
package com.vallelix.feature.compose.message

import com.vallelix.feature.compose.message.ComposeAction.UpdateRecipient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorFilter12(private val upstream: Flow<Any?>) : Flow<UpdateRecipient> {
    override suspend fun collect(collector: FlowCollector<UpdateRecipient>) =
        upstream.collect(ActionProcessorFilter12Collector(collector))
}
