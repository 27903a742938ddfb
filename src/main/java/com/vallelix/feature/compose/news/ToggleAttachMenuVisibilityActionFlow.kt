/*
 * Narrows a source flow to ToggleAttachMenuVisibility actions; every collect call runs the source
 * through ToggleAttachMenuVisibilityActionCollector.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToggleAttachMenuVisibilityActionFlow<T>(private val source: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(ToggleAttachMenuVisibilityActionCollector(collector))
    }
}
