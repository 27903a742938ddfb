/*
 * Turns a flow of network responses into a flow of main results. Each subscriber is wrapped in a
 * collector that emits every response as a NetworkLoaded result.
 */
package com.vallelix.feature.main

import com.vallelix.module.data.model.api.response.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each network response to [MainResult.NetworkLoaded].
 */
internal class MainInteractorSubscribeToDataNetworkLoadedMap(
    private val upstream: Flow<NetworkResponse>
) : Flow<MainResult> {
    override suspend fun collect(collector: FlowCollector<MainResult>) =
        upstream.collect(MainInteractorSubscribeToDataNetworkLoadedMapCollector(collector))
}
