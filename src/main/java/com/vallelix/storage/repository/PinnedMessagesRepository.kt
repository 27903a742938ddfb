package com.vallelix.storage.repository

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.fromLegacy
import com.vallelix.storage.IDBHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class PinnedMessagesRepository(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Replaces the pinned messages stored for the container (a group or a network).
     */
    suspend fun savePinnedMessages(containerEid: String, messages: List<MessageResponse>) = withContext(ioDispatcher) {
        dbHandler.savePinnedMessages(messages, containerEid)
    }

    /**
     * Re-reads the container's pinned messages on every Global trigger emission; messages that do
     * not map to a model are dropped.
     */
    fun getPinnedMessagesFlow(containerEid: String): Flow<List<MessageModel>> = dbUpdateTrigger
        .getUpdateTriggerFlow(DBUpdateTriggerIndex.Global)
        .map { dbHandler.getPinnedMessagesByContainer(containerEid).orEmpty().mapNotNull { it.fromLegacy() } }
        .distinctUntilChanged()
        .flowOn(ioDispatcher)
}
