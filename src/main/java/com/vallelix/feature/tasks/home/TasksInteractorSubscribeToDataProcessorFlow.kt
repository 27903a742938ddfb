/*
 * Exposes an untyped flow as pairs of a fixed feedback flag and URL, routing every upstream value
 * through the matching collector adapter.
 */
package com.vallelix.feature.tasks.home

import java.net.URL
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TasksInteractorSubscribeToDataProcessorFlow(private val upstream: Flow<Any?>, private val isFeedbackActive: Boolean): Flow<Pair<Boolean,URL>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, URL>>) {
        // A fresh adapter is built on each collect call, so every collector is wrapped separately
        // with the same flag.
        upstream.collect(TasksInteractorSubscribeToDataProcessorCollector(collector, isFeedbackActive))
    }
}
