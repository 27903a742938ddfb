/*
 * Filters an untyped upstream flow down to PreviewFile actions by routing each value through
 * PreviewFileActionCollector.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction.PreviewFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreviewFileActionFlow(private val upstream: Flow<Any>) : Flow<PreviewFile> {
    override suspend fun collect(collector: FlowCollector<PreviewFile>) {
        // A new wrapper is made for every call to collect, so each caller runs its own upstream
        // collection.
        upstream.collect(PreviewFileActionCollector(collector))
    }
}
