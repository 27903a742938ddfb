package com.vallelix.storage.repository.poll

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.PollModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

/**
 * Stored polls: the poll message is read from the database handler again on every write of it.
 */
class PollRepository(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Emits nothing while the poll is not stored.
     */
    fun getFlow(pollEid: String): Flow<MessageModel> =
        dbUpdateTrigger.getUpdateTriggerFlow(DBUpdateTriggerIndex.Message(pollEid))
            .mapNotNull { dbHandler.getMessage(pollEid)?.let { PollModel.fromLegacyMessage(it) } }
            .distinctUntilChanged()
            .flowOn(dispatcher)

    /**
     * The stored poll, or null when it is not stored.
     */
    fun getPollModelFromEid(pollEid: String): PollModel? =
        dbHandler.getMessage(pollEid)?.let { PollModel.fromLegacyMessage(it) }
}
