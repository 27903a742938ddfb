/*
 * Filters emitted values by runtime type, forwarding only MoreMenuAction.OpenProfileScreen
 * downstream; emit suspends until downstream finishes handling each one.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.FlowCollector

class OpenProfileScreenCollector<T>(private val downstream: FlowCollector<MoreMenuAction.OpenProfileScreen>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MoreMenuAction.OpenProfileScreen) {
            downstream.emit(value)
        }
    }
}
