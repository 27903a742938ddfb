/*
 * Narrows a MoreMenuAction flow to OpenDynamicApp actions: each collect call starts its own
 * collection of the source through an OpenDynamicAppCollector filter.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenDynamicAppFlow(private val source: Flow<MoreMenuAction>) : Flow<MoreMenuAction.OpenDynamicApp> {
    override suspend fun collect(collector: FlowCollector<MoreMenuAction.OpenDynamicApp>) {
        source.collect(OpenDynamicAppCollector(collector))
    }
}
