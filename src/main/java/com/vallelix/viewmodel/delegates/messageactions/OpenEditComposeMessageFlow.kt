/*
 * Narrows the wrapped flow to OpenEditComposeMessage actions: each collect call collects it anew
 * through an OpenEditComposeMessageCollector.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OpenEditComposeMessageFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(OpenEditComposeMessageCollector(collector))
    }
}
