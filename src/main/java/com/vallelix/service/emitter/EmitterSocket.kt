/*
 * Defines a socket that emits JSON events, delivers incoming JSON on named channels to one
 * listener per channel, and calls status listeners that are registered for a given status when the
 * connection enters that status.
 */
package com.vallelix.service.emitter

import org.json.JSONObject

interface EmitterSocket {
    fun addStatusListener(status: Status, listener: StatusListener)
    fun removeStatusListener(status: Status, listener: StatusListener)
    var status: Status
    fun connect()
    fun disconnect()
    fun emit(event: String, data: JSONObject)
    fun setChannelListener(channel: String, listener: ChannelListener)
    fun unsetChannelListener(channel: String)
    val connectionId: String?
    fun interface ChannelListener {
        fun onMessage(data: JSONObject)
    }

    fun interface StatusListener {
        fun onStatusChange()
    }

    enum class Status {
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        RECONNECTING
    }
}
