/*
 * Exposes only OpenProfileScreen actions from a MoreMenuAction source; nothing runs until collect,
 * which then drives the source through OpenProfileScreenCollector.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenProfileScreenFlow(private val source: Flow<MoreMenuAction>) : Flow<MoreMenuAction.OpenProfileScreen> {
    override suspend fun collect(collector: FlowCollector<MoreMenuAction.OpenProfileScreen>) {
        source.collect(OpenProfileScreenCollector(collector))
    }
}
