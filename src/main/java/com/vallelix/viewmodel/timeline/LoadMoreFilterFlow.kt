/*
 * Exposes just the LoadMore actions of a TimelineAction flow via LoadMoreFilterCollector.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreFilterFlow(private val flow: Flow<TimelineAction>) : Flow<TimelineAction.LoadMore> {
    override suspend fun collect(
        collector: FlowCollector<TimelineAction.LoadMore>
    ) {
        // Each collect call re-collects the upstream flow.
        flow.collect(LoadMoreFilterCollector(collector))
    }
}
