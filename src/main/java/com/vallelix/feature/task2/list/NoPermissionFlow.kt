/*
 * Turns any upstream flow into a flow of NoPermissionToChangeStatus results, one per upstream
 * value, so an upstream that emits nothing yields nothing.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class NoPermissionFlow<T : Any>(
    private val upstream: Flow<T>,
) : Flow<TaskListResult> {
    override suspend fun collect(collector: FlowCollector<TaskListResult>) {
        upstream.collect(NoPermissionCollector(collector))
    }
}
