/*
 * Connects a stream of news notifications for an account and turns it into parsed, event-filtered
 * updates. Each account id maps to one cached ChannelConsumer. connect, disconnect and the update
 * flow therefore use the same consumer instance, so unsubscribing affects the consumer that was
 * subscribed. The update flow parses the second element of each notification with Gson and keeps
 * only payloads whose event matches the requested one.
 */
package com.vallelix.usecase.news

import com.google.gson.Gson
import com.vallelix.module.data.model.api.websocket.NewsPayload
import com.vallelix.service.NotificationBusCo
import com.vallelix.service.NotificationBusCo.ChannelConsumer
import com.vallelix.util.SharedStorageUtils
import java.io.EOFException
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import timber.log.Timber

class ListenForNewsUpdateUseCase(
    private val notificationBus: NotificationBusCo,
    private val sharedStorageUtils: SharedStorageUtils,
    private val gson: Gson
) {

    /**
     * Holds one consumer per account id, so repeated calls return the same ChannelConsumer instead
     * of creating a new one each time.
     */
    private val consumerMap = ConcurrentHashMap<String, ChannelConsumer>()

    /**
     * Does nothing when no account id is stored; disconnect behaves the same way.
     */
    fun connect() {
        sharedStorageUtils.accountId?.let { notificationBus.subscribe(getConsumerForAccountId(it)) }
    }

    fun disconnect() {
        sharedStorageUtils.accountId?.let { notificationBus.unsubscribe(getConsumerForAccountId(it))}
    }

    fun getNewsDuplicateUpdateFlow(accountId: String, newsEmitterEvent: NewsPayload.Event): Flow<NewsPayload> =
        notificationBus.getNotificationFlow(getConsumerForAccountId(accountId))
            .map { gson.fromJson(it.second.toString(), NewsPayload::class.java) }
            .filter { it.event == newsEmitterEvent } // filter by event type
            .retry(
                // retry on error
                predicate = { throwable ->
                    Timber.tag(TAG).e(throwable, "getNewsDuplicateUpdateFlow base")

                    val doRetry = throwable is SocketTimeoutException || throwable is EOFException
                    Timber.tag(TAG).d("getNewsDuplicateUpdateFlow Retry %b for %s", doRetry, accountId)
                    doRetry
                })

    /**
     * The channel name is built from the id, so "abc" becomes "alerts:abc".
     */
    private fun getConsumerForAccountId(accountId: String): ChannelConsumer =
        consumerMap.getOrPut(accountId) { ChannelConsumer("alerts:$accountId") }

    companion object {
        private val TAG: String = ListenForNewsUpdateUseCase::class.java.simpleName
    }
}
