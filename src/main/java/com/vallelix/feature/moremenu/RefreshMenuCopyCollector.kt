/*
 * Forwards MoreMenuAction.RefreshMenu values downstream and discards all others, so downstream
 * sees the source order minus non-matching items.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.FlowCollector

class RefreshMenuCopyCollector<T>(private val downstream: FlowCollector<MoreMenuAction.RefreshMenu>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MoreMenuAction.RefreshMenu) {
            downstream.emit(value)
        }
    }
}
