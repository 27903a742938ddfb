/*
 * Builds a cold flow of SubscribeToData actions by routing upstream collection through the
 * filtering collector adapter.
 */
package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the SubscribeToData actions of the upstream flow.
fun Flow<SelectTagsAction>.filterIsSelectTagsSubscribeToData(): Flow<SelectTagsAction.SubscribeToData> = run {
    val upstream = this
    object : Flow<SelectTagsAction.SubscribeToData> {
        override suspend fun collect(collector: FlowCollector<SelectTagsAction.SubscribeToData>) {
            // Each collect call collects the upstream again, so filtering runs separately for
            // every collector.
            upstream.collect(collector.filterIsSelectTagsSubscribeToData())
        }
    }
}
