/*
 * Narrows the wrapped flow to TranslateMessage actions: each collect call collects it anew through
 * a TranslateMessageCollector.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TranslateMessageFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(TranslateMessageCollector(collector))
    }
}
