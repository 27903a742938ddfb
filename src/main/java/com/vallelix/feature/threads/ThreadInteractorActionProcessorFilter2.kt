/*
 * Exposes only the LoadData actions of an upstream thread-action flow, keeping its order.
 */
package com.vallelix.feature.threads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class ThreadInteractorActionProcessorFilter2(private val flow: Flow<CommentThreadAction>) : Flow<CommentThreadAction.LoadData> {
    override suspend fun collect(collector: FlowCollector<CommentThreadAction.LoadData>) {
        // Each collect runs the upstream anew, so separate collectors never share emissions.
        flow.collect(ThreadInteractorActionProcessorFilterCollector2(collector))
    }
}
