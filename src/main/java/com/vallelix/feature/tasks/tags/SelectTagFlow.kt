package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the SelectTag actions of the upstream flow.
fun Flow<SelectTagsAction>.filterIsSelectTagsSelectTag(): Flow<SelectTagsAction.SelectTag> = run {
    val upstream = this
    object : Flow<SelectTagsAction.SelectTag> {
        override suspend fun collect(collector: FlowCollector<SelectTagsAction.SelectTag>) {
            // Each collect wraps the given collector anew, keeping the flow cold and collectors
            // independent.
            upstream.collect(collector.filterIsSelectTagsSelectTag())
        }
    }
}
