package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector

// Turns each finish-edit-mode action into a result that leaves edit mode.
class ActionProcessorEditModeCollector(
    private val downstream: FlowCollector<ChatSettingsResult>,
) : FlowCollector<ChatSettingsAction.FinishEditMode> {
    /**
     * The action carries no data that is used; every finish action yields EditModeChanges(false),
     * so repeated actions emit duplicate results.
     */
    override suspend fun emit(action: ChatSettingsAction.FinishEditMode) {
        downstream.emit(ChatSettingsResult.EditModeChanges(false))
    }
}
