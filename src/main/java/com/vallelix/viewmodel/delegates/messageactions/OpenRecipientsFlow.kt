/*
 * Narrows the wrapped flow to OpenRecipients actions: each collect call collects it anew through
 * an OpenRecipientsCollector wrapper.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OpenRecipientsFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(OpenRecipientsCollector(collector))
    }
}
