package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the LoadNextPage actions of the upstream flow.
fun Flow<SelectTagsAction>.filterIsSelectTagsLoadNextPage(): Flow<SelectTagsAction.LoadNextPage> = run {
    val upstream = this
    object : Flow<SelectTagsAction.LoadNextPage> {
        override suspend fun collect(collector: FlowCollector<SelectTagsAction.LoadNextPage>) {
            // The collector is wrapped fresh on each collect call, so every downstream collector
            // gets its own filter and the flow stays cold.
            upstream.collect(collector.filterIsSelectTagsLoadNextPage())
        }
    }
}
