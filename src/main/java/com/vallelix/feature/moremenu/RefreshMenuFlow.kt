/*
 * Filters a MoreMenuAction flow down to RefreshMenu actions; exceptions and cancellation from the
 * source pass straight through collect to the caller.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshMenuFlow(private val source: Flow<MoreMenuAction>) : Flow<MoreMenuAction.RefreshMenu> {
    override suspend fun collect(collector: FlowCollector<MoreMenuAction.RefreshMenu>) {
        source.collect(RefreshMenuCollector(collector))
    }
}
