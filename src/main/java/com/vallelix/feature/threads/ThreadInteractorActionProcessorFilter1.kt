/*
 * Exposes only the LoadData actions of an upstream thread-action flow, keeping its order.
 */
package com.vallelix.feature.threads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class ThreadInteractorActionProcessorFilter1(private val flow: Flow<CommentThreadAction>) : Flow<CommentThreadAction.LoadData> {
    override suspend fun collect(collector: FlowCollector<CommentThreadAction.LoadData>) {
        // Each collect runs the upstream anew, routing every action through a type-checking
        // collector.
        flow.collect(ThreadInteractorActionProcessorFilterCollector1(collector))
    }
}
