/*
 * Forwards a value downstream only when it is a Subscribe action, and drops everything else, null
 * included.
 */
package com.vallelix.feature.moremenu

class ProcessActionFilterCollector4<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<MoreMenuAction.Subscribe>
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(
        value: T
    ) {
        if (value is MoreMenuAction.Subscribe) {
            downstream.emit(value)
        }
    }
}
