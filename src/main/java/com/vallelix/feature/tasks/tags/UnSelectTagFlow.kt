package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the UnSelectTag actions of the upstream flow.
fun Flow<SelectTagsAction>.filterIsSelectTagsUnSelectTag(): Flow<SelectTagsAction.UnSelectTag> = run {
    val upstream = this
    object : Flow<SelectTagsAction.UnSelectTag> {
        override suspend fun collect(collector: FlowCollector<SelectTagsAction.UnSelectTag>) {
            // Each collect wraps the given collector anew, keeping the flow cold and collectors
            // independent.
            upstream.collect(collector.filterIsSelectTagsUnSelectTag())
        }
    }
}
