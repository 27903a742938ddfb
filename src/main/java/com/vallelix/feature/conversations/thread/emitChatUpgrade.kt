package com.vallelix.feature.conversations.thread

import com.vallelix.storage.repository.ChatRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Every tick of the source flow re-emits the same captured upgrade.
private fun Flow<Unit>.emitChatUpgrade(
    chatUpgrade: ChatRepository.ChatUpgrade
): Flow<ChatRepository.ChatUpgrade> = map { chatUpgrade }
