/*
 * Wraps an upstream flow so that collecting it delivers only SetPushState actions.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SetPushStateFilter(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collection restarts upstream through a new filtering collector.
        upstream.collect(SetPushStateFilterCollector(collector))
    }
}
