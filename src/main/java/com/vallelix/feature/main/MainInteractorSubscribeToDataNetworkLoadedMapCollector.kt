/*
 * Casts each incoming value to a network response and forwards it downstream wrapped as
 * NetworkLoaded.
 */
package com.vallelix.feature.main

import com.vallelix.module.data.model.api.response.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

@Suppress("ReturnCount")
internal class MainInteractorSubscribeToDataNetworkLoadedMapCollector<T>(
    private val downstream: FlowCollector<MainResult>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a NetworkResponse fails the cast and throws before anything is
        // emitted.
        return downstream.emit(MainResult.NetworkLoaded(value as NetworkResponse))
    }
}
