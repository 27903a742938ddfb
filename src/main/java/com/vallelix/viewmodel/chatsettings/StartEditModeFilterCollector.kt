/*
 * Passes a value downstream only when it is a StartEditMode action; any other value is silently
 * discarded.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector

internal class StartEditModeFilterCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ChatSettingsAction.StartEditMode) {
            downstream.emit(value)
        }
    }
}
