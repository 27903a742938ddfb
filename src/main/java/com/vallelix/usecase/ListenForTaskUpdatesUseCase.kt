/*
 * Streams one account's task events from the notification bus. connect and disconnect subscribe or
 * unsubscribe the consumer for the stored account id. getTaskUpdateFlow reads a consumer's
 * notifications, parses each payload with Gson as TaskPayload, keeps only the requested event, and
 * for COMPLETED events swaps completedBy for the user held in the local database. consumerMap
 * gives every call the same consumer per account id, named "tasks:" plus that id.
 */
package com.vallelix.usecase

import android.util.Log
import com.google.gson.Gson
import com.vallelix.module.data.model.api.websocket.TaskPayload
import com.vallelix.service.NotificationBusCo
import com.vallelix.storage.IDBHandler
import com.vallelix.util.SharedStorageUtils
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry

class ListenForTaskUpdatesUseCase(
    private val notificationBus: NotificationBusCo,
    private val gson: Gson,
    private val dbHandler: IDBHandler,
    private val sharedStorageUtils: SharedStorageUtils,
) {

    /**
     * Entries are created lazily and never removed, so unsubscribe receives the very instance that
     * subscribe got.
     */
    private val consumerMap = ConcurrentHashMap<String, NotificationBusCo.ChannelConsumer>()

    fun connect() {
        // With no stored account id, nothing is subscribed.
        sharedStorageUtils.accountId?.let { accountEid ->
            notificationBus.subscribe(getConsumerForAccountId(accountEid))
        }
    }

    fun disconnect() {
        sharedStorageUtils.accountId?.let { accountEid ->
            notificationBus.unsubscribe(getConsumerForAccountId(accountEid))
        }
    }

    fun getTaskUpdateFlow(accountId: String, tasksEmitterEvent: TaskPayload.Event) =
        notificationBus
            .getNotificationFlow(getConsumerForAccountId(accountId))
            .map { (_, data) ->
                gson.fromJson(
                    data.toString(),
                    TaskPayload::class.java
                )
            }
            .filter { it.event == tasksEmitterEvent }
            .map { taskPayload: TaskPayload ->
                val eventType = taskPayload.event
                val completedByOriginal = taskPayload.completedBy
                // take completedBy user from DB as the original object has the eid and name is null.
                // If absent in DB return completedBy as is; other events carry no completedBy
                val completedBy =
                    if (eventType == TaskPayload.Event.COMPLETED && completedByOriginal?.eid != null) {
                        dbHandler.getUser(completedByOriginal.eid) ?: taskPayload.completedBy
                    } else {
                        // Reached for every event other than COMPLETED, and for a COMPLETED
                        // payload whose completedBy has no eid, so the copy's completedBy is null.
                        null
                    }
                taskPayload.copy(completedBy = completedBy)
            }
            .retry { cause ->
                Log.e(TAG, "Task updates failed for account $accountId, retrying", cause)
                // Returning true retries on every exception, Gson parse failures included, with no
                // limit or delay, collecting the upstream flow again each time.
                true
            }

    /**
     * The consumer is stored with putIfAbsent, so concurrent first calls all get the single
     * instance kept in the map.
     */
    private fun getConsumerForAccountId(accountEid: String): NotificationBusCo.ChannelConsumer =
        consumerMap.getOrPut(accountEid) { NotificationBusCo.ChannelConsumer("tasks:$accountEid") }

    companion object {
        private val TAG = ListenForTaskUpdatesUseCase::class.java.simpleName
    }
}
