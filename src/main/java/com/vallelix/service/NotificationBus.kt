/*
 * Keeps a concurrent map from each channel name to its listeners and mirrors it as subscriptions
 * on the emitter socket. A channel's first listener subscribes it remotely, and removing its last
 * listener unsubscribes it. Each time the socket reports CONNECTED, every mapped channel is
 * re-registered and sent in one subscribe emit.
 */
package com.vallelix.service

import android.util.Log

import com.vallelix.service.emitter.EmitterSocket
import com.vallelix.util.SharedStorageUtils

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject

class NotificationBus(
    private val emitterSocket: EmitterSocket,
    private val sharedStorageUtils: SharedStorageUtils
) {
    fun interface ChannelListener {
        fun onNotification(data: JSONObject)
    }

    private val channelListenerLists: MutableMap<String, CopyOnWriteArrayList<ChannelListener>> = ConcurrentHashMap()

    init {
        emitterSocket.addStatusListener(EmitterSocket.Status.CONNECTED) { subscribeToAllChannelsRemote() }
    }

    fun subscribe(channel: String, listener: ChannelListener) {
        // Update local listener map
        val listeners = channelListenerLists[channel] ?: subscribeToChannel(channel)

        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun unsubscribeAll() {
        // Keys are copied to an array first because unsubscribeFromChannel removes map entries
        // during the loop.
        channelListenerLists.keys.toTypedArray().forEach { channel ->
            unsubscribeFromChannel(channel)
        }
    }

    fun unsubscribe(channel: String, listener: ChannelListener) {
        channelListenerLists[channel]?.let {
            it.remove(listener)

            if (it.isEmpty()) {
                unsubscribeFromChannel(channel)
            }
        }
    }

    private fun subscribeToChannel(channel: String): CopyOnWriteArrayList<ChannelListener> {
        // Update local listener map
        val listeners = CopyOnWriteArrayList<ChannelListener>()
        // If another thread inserted a list first, putIfAbsent returns that list, and it is
        // returned here without a second remote subscribe.
        channelListenerLists.putIfAbsent(channel, listeners)?.let { return it }

        // Update subscriptions on remote server
        subscribeToChannelRemote(channel)

        return listeners
    }

    private fun unsubscribeFromChannel(channel: String) {
        // Update local listener map
        channelListenerLists.remove(channel)

        // Update subscriptions on remote server
        unsubscribeFromChannelRemote(channel)
    }

    /**
     * For example, channels "a" and "b" each get a socket listener and share a single subscribe
     * emit whose channel is "a b".
     */
    private fun subscribeToAllChannelsRemote() {
        // Register the listener
        channelListenerLists.keys.forEach { channel -> setEmitterChannelListener(channel) }

        // Try to subscribe via the api
        val channels = channelListenerLists.keys.joinToString(" ")
        emitSubscribe(channels)
    }

    private fun subscribeToChannelRemote(channel: String) {
        // While disconnected, nothing is sent; the channel is already in the map, so the CONNECTED
        // listener subscribes it later.
        if (emitterSocket.status == EmitterSocket.Status.CONNECTED) {
            // Register the listener
            setEmitterChannelListener(channel)

            // Try to subscribe via the api
            emitSubscribe(channel)
        }
    }

    private fun unsubscribeFromChannelRemote(channel: String) {
        // Unregister the listener
        emitterSocket.unsetChannelListener(channel)

        // Try to unsubscribe via the api
        emitUnsubscribe(channel)
    }

    private fun setEmitterChannelListener(channel: String) {
        // The callback looks up the map at delivery time, so listeners added later are reached and
        // messages for a removed channel are dropped.
        emitterSocket.setChannelListener(channel) { data: JSONObject ->
            Log.d(TAG, "Received message. Channel: $channel Data: $data")
            notifyChannelListeners(channel, data)
        }
    }

    private fun notifyChannelListeners(channel: String, data: JSONObject) {
        channelListenerLists[channel]?.let {
            // CopyOnWriteArrayList iterates over a snapshot, so a listener may unsubscribe during
            // its callback without a ConcurrentModificationException.
            it.forEach { listener -> listener.onNotification(data) }
        }
    }

    private fun emitSubscribe(channel: String) {
        // Without a valid access token, only a warning is logged; the channel stays in the map and
        // is sent again on the next CONNECTED event.
        sharedStorageUtils.getValidAccessToken()?.let { validAccessToken ->
            val data = JSONObject()
                .put("accessToken", validAccessToken)
                .put("channel", channel)

            emitterSocket.emit("subscribe", data)
        } ?: Log.w(TAG, "No valid access token; cannot subscribe to channel: $channel")
    }

    private fun emitUnsubscribe(channel: String) {
        val data = JSONObject()
            .put("channel", channel)
        emitterSocket.emit("unsubscribe", data)
    }

    /**
     * Returns the live list held in the map, not a copy, so changes to it affect dispatch.
     */
    fun getChannelListeners(channel: String): CopyOnWriteArrayList<ChannelListener>? = channelListenerLists[channel]

    companion object {
        private val TAG = NotificationBus::class.java.simpleName
    }
}
