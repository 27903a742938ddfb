/*
 * Lazily maps a boolean flow to results: nothing runs until collect, which feeds each boolean
 * through LoadParticipantsHasMoreCollector.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadParticipantsHasMoreFlow(private val flow: Flow<Boolean>) : Flow<ChatSettingsResult> {
    override suspend fun collect(collector: FlowCollector<ChatSettingsResult>) =
        flow.collect(LoadParticipantsHasMoreCollector(collector))
}
