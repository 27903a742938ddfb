/*
 * Yields the RefreshMenu actions of a MoreMenuAction source by collecting it through
 * RefreshMenuCopyCollector; each collect call starts its own collection of source.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshMenuCopyFlow(private val source: Flow<MoreMenuAction>) : Flow<MoreMenuAction.RefreshMenu> {
    override suspend fun collect(collector: FlowCollector<MoreMenuAction.RefreshMenu>) {
        source.collect(RefreshMenuCopyCollector(collector))
    }
}
