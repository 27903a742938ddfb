/*
 * Wraps each upstream Boolean in a ShowUIChanged result, and a value that is not a Boolean fails
 * the cast.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

class ShowUIChangedCollector<T>(
    private val collector: FlowCollector<ComposeResult>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(ComposeResult.ShowUIChanged(isShow = value as Boolean))
    }
}
