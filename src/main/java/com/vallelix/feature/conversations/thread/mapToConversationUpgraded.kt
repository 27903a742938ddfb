/*
 * Turns each chat upgrade into a ConversationUpgraded result holding only its realChatEid, one
 * output per input, order kept.
 */
package com.vallelix.feature.conversations.thread

import com.vallelix.storage.repository.ChatRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<ChatRepository.ChatUpgrade>.mapToConversationUpgraded(): Flow<ConversationThreadResult.ConversationUpgraded> = map { ConversationThreadResult.ConversationUpgraded(it.realChatEid) }
