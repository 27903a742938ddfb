/*
 * Each collect call collects the upstream again, and ActionProcessorEditModeCollector turns every
 * FinishEditMode it receives into EditModeChanges(false) for the given collector.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorEditModeFlow(
    private val upstream: Flow<ChatSettingsAction.FinishEditMode>,
) : Flow<ChatSettingsResult> {
    override suspend fun collect(collector: FlowCollector<ChatSettingsResult>) {
        upstream.collect(ActionProcessorEditModeCollector(collector))
    }
}
