package com.vallelix.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.json.JSONObject

/**
 * Coroutine form of [NotificationBus]: every subscribed [ChannelConsumer] puts its channel's
 * notifications, as (channel, data) pairs, into one shared flow, from which
 * [getNotificationFlow] picks the consumer's channel.
 */
class NotificationBusCo(
    private val notificationBus: NotificationBus,
) {
    private val notifications = MutableSharedFlow<Pair<String, JSONObject>>(extraBufferCapacity = BUFFER_CAPACITY)

    /**
     * Listens on one channel of the bus; keep one instance per channel, so that subscribe and
     * unsubscribe refer to the same listener.
     */
    class ChannelConsumer(val channel: String) {
        internal var listener: NotificationBus.ChannelListener? = null
    }

    fun subscribe(consumer: ChannelConsumer) {
        val listener = consumer.listener ?: object : NotificationBus.ChannelListener {
            override fun onNotification(data: JSONObject) {
                notifications.tryEmit(consumer.channel to data)
            }
        }.also { consumer.listener = it }
        notificationBus.subscribe(consumer.channel, listener)
    }

    fun unsubscribe(consumer: ChannelConsumer) {
        consumer.listener?.let { notificationBus.unsubscribe(consumer.channel, it) }
    }

    /**
     * The notifications of the consumer's channel that arrive while it is subscribed.
     */
    fun getNotificationFlow(consumer: ChannelConsumer): Flow<Pair<String, JSONObject>> =
        ChannelFilteredFlow(notifications.asSharedFlow(), consumer)

    private companion object {
        const val BUFFER_CAPACITY = 64
    }
}
