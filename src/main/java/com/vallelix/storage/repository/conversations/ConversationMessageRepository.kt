/*
 * Holds each conversation's messages in memory, keyed by conversation eid, and serves them as
 * flows. Every save or add emits on one shared trigger flow. Each collector's flow then rebuilds
 * its conversation's list, deduplicated by eid and sorted newest first, and skips the list if it
 * is unchanged.
 */
package com.vallelix.storage.repository.conversations

import com.vallelix.module.data.model.domain.ConversationMessageModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ConversationMessageRepository {
    /**
     * Each value is a concurrent key set of wrappers that are equal by eid, so adding a message
     * whose eid is already held keeps the stored one.
     */
    private val conversationMessagesMap = ConcurrentHashMap<String, MutableSet<MessageComparableByEid>>()

    // Flow that acts as an update trigger
    private val updateTriggerFlow =
        MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 64).apply {
            // Emit initial value
            tryEmit(Unit)
        }

    /**
     * Flow that emits messages from memory cache whenever data changes
     */
    fun getConversationMessagesFlow(conversationEid: String): Flow<List<ConversationMessageModel>> {
        // The trigger replays one value and is seeded with one, so a new collector gets the
        // current list at once.
        return updateTriggerFlow
            .asSharedFlow()
            .map {
                // An unknown conversation eid gives an empty list rather than no emission.
                conversationMessagesMap[conversationEid]
                    ?.map { it.message }
                    ?.distinctBy { it.eid }
                    ?.sortedByDescending { it.createdDate }
                    ?: emptyList()
            }.distinctUntilChanged()
    }

    fun saveConversationMessages(
        conversationEid: String,
        conversationMessages: List<ConversationMessageModel>,
    ) {
        // Wrapping makes the new set drop duplicate eids within the input.
        val messages = conversationMessages.map(::MessageComparableByEid)
        // Clear old data first
        conversationMessagesMap[conversationEid]?.clear()
        // Put new data
        conversationMessagesMap[conversationEid] =
            ConcurrentHashMap.newKeySet<MessageComparableByEid>().apply { addAll(messages) }
        // Emit update
        updateTriggerFlow.tryEmit(Unit)
    }

    fun addConversationMessages(
        conversationEid: String,
        conversationMessages: List<ConversationMessageModel>,
    ) {
        val messages = conversationMessages.map(::MessageComparableByEid)
        conversationMessagesMap
            .computeIfAbsent(conversationEid) { ConcurrentHashMap.newKeySet() }
            .apply {
                addAll(messages)
                sortedByDescending { it.message.createdDate }
            }
        // Emit update
        updateTriggerFlow.tryEmit(Unit)
    }
}
