/*
 * Narrows an action flow to UpdateShowEmail actions by wrapping each collector in
 * ShowEmailActionFilter.
 */
package com.vallelix.feature.settings.privacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowEmailActionFilterFlow(
    private val actions: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect starts a fresh collection of the upstream actions.
        actions.collect(ShowEmailActionFilter(collector))
    }
}
