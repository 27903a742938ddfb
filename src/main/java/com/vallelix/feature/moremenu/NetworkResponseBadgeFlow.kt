/*
 * Exposes a flow of network responses as a flow of badge-update results, mapping each response as
 * it arrives.
 */
package com.vallelix.feature.moremenu

import com.vallelix.module.data.model.api.response.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NetworkResponseBadgeFlow(
    private val upstream: Flow<NetworkResponse>
): Flow<MoreMenuResult> {
    override suspend fun collect(collector: FlowCollector<MoreMenuResult>) {
        // Each call starts its own upstream collection, wrapped for this caller.
        upstream.collect(NetworkResponseBadgeCollector(collector))
    }
}
