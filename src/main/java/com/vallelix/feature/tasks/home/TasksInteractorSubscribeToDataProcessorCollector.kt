/*
 * Adapts each untyped upstream value into a pair of this collector's fixed feedback flag and that
 * value cast to URL.
 */
package com.vallelix.feature.tasks.home

import java.net.URL
import kotlinx.coroutines.flow.FlowCollector

internal class TasksInteractorSubscribeToDataProcessorCollector(private val downstream: FlowCollector<Pair<Boolean, URL>>, private val isFeedbackActive: Boolean): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any non-URL value, null included, fails the cast and ends collection with
        // ClassCastException.
        downstream.emit(Pair(isFeedbackActive, (value as URL)))
    }
}
