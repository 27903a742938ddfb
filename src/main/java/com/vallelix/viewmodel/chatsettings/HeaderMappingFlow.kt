/*
 * Maps a stream of conversation and user pairs to chat settings results. Nothing runs until
 * collect subscribes the source through a HeaderMappingCollector.
 */
package com.vallelix.viewmodel.chatsettings

import com.vallelix.module.data.model.domain.ConversationModel
import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HeaderMappingFlow(
    private val flow: Flow<Pair<ConversationModel, UserModel>>
) : Flow<ChatSettingsResult> {
    override suspend fun collect(collector: FlowCollector<ChatSettingsResult>) = flow.collect(HeaderMappingCollector(collector))
}
