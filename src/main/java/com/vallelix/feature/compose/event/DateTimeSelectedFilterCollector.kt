/*
 * A collector that forwards DateTimeSelected values downstream and drops every other value.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector

class DateTimeSelectedFilterCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value, null included, returns without emitting anything.
        if (value is ComposeEventActions.DateTimeSelected) {
            collector.emit(value)
        }
    }
}
