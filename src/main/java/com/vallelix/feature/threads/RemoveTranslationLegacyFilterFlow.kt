/*
 * Lazily filters an upstream flow down to its RemoveTranslationLegacy actions.
 */
package com.vallelix.feature.threads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveTranslationLegacyFilterFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(
        collector: FlowCollector<T>
    ) {
        // Exceptions and cancellation from the upstream or the downstream pass through this call
        // unchanged.
        upstream.collect(RemoveTranslationLegacyFilterCollector(collector))
    }
}
