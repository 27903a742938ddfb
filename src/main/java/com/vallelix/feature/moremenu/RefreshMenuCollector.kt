/*
 * Lets only MoreMenuAction.RefreshMenu values through to downstream; the smart cast after the type
 * check supplies the narrowed type.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.FlowCollector

class RefreshMenuCollector<T>(private val downstream: FlowCollector<MoreMenuAction.RefreshMenu>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MoreMenuAction.RefreshMenu) {
            downstream.emit(value)
        }
    }
}
