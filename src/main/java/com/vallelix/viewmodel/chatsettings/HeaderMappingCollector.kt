/*
 * Adapts a collector of chat settings results to accept conversation and user pairs, wrapping each
 * pair in a ChatLoaded result before forwarding it.
 */
package com.vallelix.viewmodel.chatsettings

import com.vallelix.module.data.model.domain.ConversationModel
import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector

internal class HeaderMappingCollector(
    private val collector: FlowCollector<ChatSettingsResult>
) : FlowCollector<Pair<ConversationModel, UserModel>> {
    /**
     * The conversation is the pair's first element and the user its second.
     */
    override suspend fun emit(value: Pair<ConversationModel, UserModel>) = collector.emit(ChatSettingsResult.ChatLoaded(value.first, value.second))
}
