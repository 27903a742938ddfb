/*
 * Exposes an untyped upstream flow as a Flow<R> by routing each value through
 * TasksInteractorMessageDetailActionFilterCollector.
 */
package com.vallelix.feature.tasks.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TasksInteractorMessageDetailActionFilter<R>(
    private val upstream: Flow<Any?>
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        // A fresh wrapper per collect call keeps collections independent.
        upstream.collect(TasksInteractorMessageDetailActionFilterCollector(collector))
    }
}
