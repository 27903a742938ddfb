/*
 * Exposes an upstream of nullable strings as a flow of nullable ChatRepository.ChatUpgrade values,
 * wrapping each downstream collector in ChatUpgradeMappedCollector together with the chatUpgrade
 * fixed at construction.
 */
package com.vallelix.feature.conversations.thread

import com.vallelix.storage.repository.ChatRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatUpgradeMappedFlow(
    private val upstream: Flow<String?>,
    private val chatUpgrade: ChatRepository.ChatUpgrade
) : Flow<ChatRepository.ChatUpgrade?> {
    override suspend fun collect(collector: FlowCollector<ChatRepository.ChatUpgrade?>) {
        upstream.collect(ChatUpgradeMappedCollector(collector, chatUpgrade))
    }
}
