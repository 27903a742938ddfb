/*
 * Passes a value downstream only when it is a LoadAllParticipantsEids action; any other value is
 * silently discarded without emitting.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector

internal class LoadAllParticipantsEidsFilterCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ChatSettingsAction.LoadAllParticipantsEids) {
            downstream.emit(value)
        }
    }
}
