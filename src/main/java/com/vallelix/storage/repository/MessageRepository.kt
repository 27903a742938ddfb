/*
 * Serves stored messages as typed domain models, reading the database again each time the update
 * trigger for a message eid fires. The Rx and Flow paths both fetch the legacy response from the
 * handler, convert it by its type string and wrap the result in an Optional, which is None when
 * the row is missing or the type is unknown. Writes go straight to the handler, and this class
 * emits no trigger itself.
 */
package com.vallelix.storage.repository

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoScheduler
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.AppUpdateModel
import com.vallelix.module.data.model.domain.CommentModel
import com.vallelix.module.data.model.domain.EventModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.NewsModel
import com.vallelix.module.data.model.domain.PageModel
import com.vallelix.module.data.model.domain.PollModel
import com.vallelix.module.data.model.domain.TaskModel
import com.vallelix.module.data.model.domain.UpdateModel
import com.vallelix.storage.IDBHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class MessageRepository(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    @IoScheduler private val scheduler: Scheduler
) {

    fun observeByEid(eid: String): Observable<Optional<MessageModel>> =
        dbUpdateTrigger.observe(DBUpdateTriggerIndex.Message(eid))
            .observeOn(scheduler)
            .flatMap {
                // fromCallable defers the database read to each trigger emission, so the read runs
                // on the scheduler chosen by observeOn above.
                Observable.fromCallable {
                    dbHandler.getMessage(eid)?.let {
                        it.fromLegacy()?.toOptional()
                    } ?: Optional.None
                }
            }
            .distinctUntilChanged()

    /**
     * Flow counterpart of observeByEid; no dispatcher is set here, so the read runs in the
     * collector's context.
     */
    fun getMessageByEidFlow(eid: String): Flow<Optional<MessageModel>> =
            dbUpdateTrigger.getUpdateTriggerFlow(DBUpdateTriggerIndex.Message(eid)).map {
                dbHandler.getMessage(eid)?.let {
                    it.fromLegacy()?.toOptional()
                } ?: Optional.None
            }.distinctUntilChanged()

    fun markMessageRead(messageEid: String, isRead: Boolean) {
        dbHandler.updateMessageRead(messageEid, isRead)
    }

    fun addMessage(message: MessageResponse) {
        dbHandler.addMessage(message)
    }

    /**
     * Picks the model factory by messageType; an unrecognised type yields null, which both
     * observers turn into Optional.None.
     */
    private fun MessageResponse.fromLegacy(): MessageModel? = when (messageType) {
        "update" -> UpdateModel.fromLegacyMessage(this)
        "news" -> NewsModel.fromLegacyMessage(this)
        "poll" -> PollModel.fromLegacyMessage(this)
        "task" -> TaskModel.fromLegacyMessage(this)
        "event" -> EventModel.fromLegacyMessage(this)
        "page_fake" -> PageModel.fromLegacyMessage(this)
        "comment" -> CommentModel.fromLegacyMessage(this)
        "app_update" -> AppUpdateModel.fromLegacyMessage(this)
        else -> null
    }
}
