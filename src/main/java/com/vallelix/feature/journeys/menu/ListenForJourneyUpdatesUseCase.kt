/*
 * Listens for journey updates on a notification bus, one channel per account, named "journeys:"
 * plus the account id. connect and disconnect use the stored account id and do nothing when it is
 * null. getUpdatesFlow turns each notification into a JourneyPayload and keeps only those with the
 * requested event. All three methods share consumerMap, so they all refer to the same consumer for
 * a given account.
 */
package com.vallelix.feature.journeys.menu

import com.google.gson.Gson
import com.vallelix.feature.journeys.websocket.JourneyPayload
import com.vallelix.service.NotificationBusCo
import com.vallelix.service.NotificationBusCo.ChannelConsumer
import com.vallelix.util.SharedStorageUtils
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry

class ListenForJourneyUpdatesUseCase(
    private val notificationBus: NotificationBusCo,
    private val gson: Gson,
    private val sharedStorageUtils: SharedStorageUtils
) {
    /**
     * Keyed by account id; the shown code never removes entries.
     */
    private val consumerMap = ConcurrentHashMap<String, ChannelConsumer>()

    fun connect() {
        val accountId = sharedStorageUtils.accountId ?: return
        notificationBus.subscribe(getConsumerForAccountId(accountId))
    }

    fun disconnect() {
        val accountId = sharedStorageUtils.accountId ?: return
        // Passing the cached consumer means the bus is given the same instance that connect
        // subscribed.
        notificationBus.unsubscribe(getConsumerForAccountId(accountId))
    }

    /**
     * Takes the account id from the caller instead of shared storage, and it does not subscribe
     * the consumer itself.
     */
    fun getUpdatesFlow(accountId: String, journeysEmitterEvent: JourneyPayload.Event): Flow<JourneyPayload> {
        val notificationFlow = notificationBus.getNotificationFlow(getConsumerForAccountId(accountId))
        return notificationFlow
            .map { gson.fromJson(it.second.toString(), JourneyPayload::class.java) }
            .filter { it.event == journeysEmitterEvent }
            // Keep listening after failures
            .retry { true }
    }

    /**
     * Reuses one consumer per account so subscribe, unsubscribe and the flow all refer to the same
     * instance; getOrPut on the concurrent map keeps the first one stored even when two threads race.
     */
    private fun getConsumerForAccountId(accountId: String): ChannelConsumer =
        consumerMap.getOrPut(accountId) { ChannelConsumer("journeys:$accountId") }

    companion object {
        @Suppress("unused")
        private val TAG = ListenForJourneyUpdatesUseCase::class.java.simpleName
    }
}
