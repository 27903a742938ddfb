/*
 * Turns a collector of results into a collector of actions, so that every action it receives
 * becomes an "edit mode on" result for the downstream collector.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector

// Turns each StartEditMode action into an edit-mode change
internal class ActionProcessorMapCollector(
    private val downstream: FlowCollector<ChatSettingsResult?>
) : FlowCollector<ChatSettingsAction> {
    override suspend fun emit(value: ChatSettingsAction) {
        // Any action other than StartEditMode fails this cast with a ClassCastException, which
        // ends the collection.
        value as ChatSettingsAction.StartEditMode
        downstream.emit(ChatSettingsResult.EditModeChanges(true))
    }
}
