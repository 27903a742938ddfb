/*
 * Narrows an action flow to UpdateShareUsageData actions by wrapping each collector in
 * ShareUsageDataActionFilter.
 */
package com.vallelix.feature.settings.privacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShareUsageDataActionFilterFlow(
    private val actions: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect starts a fresh collection of the upstream actions.
        actions.collect(ShareUsageDataActionFilter(collector))
    }
}
