package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the SearchTags actions of the upstream flow.
fun Flow<SelectTagsAction>.filterIsSelectTagsSearchTags(): Flow<SelectTagsAction.SearchTags> = run {
    val upstream = this
    object : Flow<SelectTagsAction.SearchTags> {
        override suspend fun collect(collector: FlowCollector<SelectTagsAction.SearchTags>) {
            // Each collect wraps the given collector anew, keeping the flow cold and collectors
            // independent.
            upstream.collect(collector.filterIsSelectTagsSearchTags())
        }
    }
}
