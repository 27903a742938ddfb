/*
 * Passes on only MoreMenuAction.OpenDynamicApp values to the downstream collector; any other
 * value, null included, is silently dropped.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.FlowCollector

class OpenDynamicAppCollector<T>(private val downstream: FlowCollector<MoreMenuAction.OpenDynamicApp>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MoreMenuAction.OpenDynamicApp) {
            downstream.emit(value)
        }
    }
}
