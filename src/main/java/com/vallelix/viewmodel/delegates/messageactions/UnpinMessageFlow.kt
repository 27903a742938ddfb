/*
 * Narrows the wrapped flow to UnpinMessage actions: each collect call collects it anew through an
 * UnpinMessageCollector.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnpinMessageFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(UnpinMessageCollector(collector))
    }
}
