/*
 * Narrows an untyped action flow to its fetch-task-detail actions. It delegates every collection
 * to the upstream through the paired type-checking collector.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only the [ComposeTaskAction.FetchTaskDetail] values of the upstream action flow.
 */
class ComposeTaskInteractorFetchTaskDetailActionFilter(private val upstream: Flow<*>) : Flow<ComposeTaskAction.FetchTaskDetail> {
    /**
     * Each collect call starts a separate upstream collection and returns when that upstream
     * finishes.
     */
    override suspend fun collect(collector: FlowCollector<ComposeTaskAction.FetchTaskDetail>) {
        upstream.collect(ComposeTaskInteractorFetchTaskDetailActionFilterCollector(collector))
    }
}
