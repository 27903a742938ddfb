/*
 * Collects a flow with AuthorsFilterTransform1Collector, using the collector this extension is
 * called on as the downstream.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AuthorsFilterTransform1<T, R>(
    private val flow: Flow<T>
) {
    suspend fun FlowCollector<R>.invoke() {
        flow.collect(AuthorsFilterTransform1Collector(this))
    }
}
