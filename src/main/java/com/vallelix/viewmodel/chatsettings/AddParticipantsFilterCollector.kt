/*
 * Passes a value downstream only when it is an AddParticipants action; any other value is silently
 * discarded.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector

internal class AddParticipantsFilterCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ChatSettingsAction.AddParticipants) {
            downstream.emit(value)
        }
    }
}
