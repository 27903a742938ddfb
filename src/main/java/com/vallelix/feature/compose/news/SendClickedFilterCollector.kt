/*
 * Filters emissions so the wrapped collector receives only SendClicked actions, unchanged.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

class SendClickedFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ComposeNewsAction.SendClicked) {
            // Suspends until the downstream collector finishes handling it.
            collector.emit(value)
        }
    }
}
