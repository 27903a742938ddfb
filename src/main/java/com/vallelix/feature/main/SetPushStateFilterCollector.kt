/*
 * Forwards a value downstream only when it is a SetPushState action.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

internal class SetPushStateFilterCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Values of any other type are dropped silently.
        if (value is MainAction.SetPushState) {
            downstream.emit(value)
        }
    }
}
