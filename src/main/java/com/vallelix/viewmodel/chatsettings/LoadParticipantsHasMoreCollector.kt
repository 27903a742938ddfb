/*
 * Adapts a boolean collector onto a result collector, so each has-more flag arrives downstream as
 * a HasMoreChanged result.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector

class LoadParticipantsHasMoreCollector(private val collector: FlowCollector<ChatSettingsResult>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = collector.emit(ChatSettingsResult.HasMoreChanged(value))
}
