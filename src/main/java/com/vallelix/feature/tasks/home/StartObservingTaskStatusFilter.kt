/*
 * Wraps an upstream flow so that each collect call routes its values through a new collector built
 * from the downstream and the interactor.
 */
package com.vallelix.feature.tasks.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartObservingTaskStatusFilter<T>(
    private val upstream: Flow<T>,
    private val interactor: TasksInteractor
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(StartObservingTaskStatusFilterCollector(collector, interactor))
    }
}
