package com.vallelix.feature.integrations.role

import kotlinx.coroutines.flow.FlowCollector

/**
 * Only Load values reach the wrapped collector; any other value, including null, is dropped
 * silently.
 */
internal class ActionProcessorFilterCollector<T>(
    private val collector: FlowCollector<in RolesAction.Load>,
) : FlowCollector<T> {

    // Passes on only Load actions; everything else is dropped.
    override suspend fun emit(value: T) {
        when (value) {
            is RolesAction.Load -> collector.emit(value)
        }
    }
}
