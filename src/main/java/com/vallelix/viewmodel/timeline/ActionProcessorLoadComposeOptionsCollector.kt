/*
 * Forwards to the wrapped collector only values that are TimelineAction.LoadComposeOptions, and
 * drops every other emitted value without error.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector

internal class ActionProcessorLoadComposeOptionsCollector<T : Any>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is TimelineAction.LoadComposeOptions) {
            collector.emit(value)
        }
    }
}
