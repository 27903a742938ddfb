/*
 * Wraps a socket.io client and drives reconnection itself. connect() builds a websocket-only
 * socket, attaches the stored channel listeners and hooks the connect, error and disconnect
 * events. Those hooks post to the main looper and set status, whose setter runs onNewStatus and
 * then notifies the listeners registered for the new status. After an error or disconnect that the
 * user did not request, scheduleReconnect posts a delayed reconnect(). The delay comes from a
 * backoff step and the recentlyDisconnected flag, and a successful connection resets both.
 */
package com.vallelix.service.emitter

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.vallelix.util.Logger
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URISyntaxException
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class EmitterSocketImpl(private val uri: String) : EmitterSocket {
    private var socket: Socket? = null
    /**
     * True once a socket has been created and until disconnect(); checked both when scheduling a
     * reconnect and when the delayed reconnect fires.
     */
    private var shouldReconnect = false
    /**
     * Makes connect() a no-op while set; the event handlers clear it so that reconnect() can pass
     * the guard in connect().
     */
    private var shouldConnect = false
    /**
     * Kept so each newly created socket gets the same channel handlers; replaced with an empty map
     * whenever status becomes DISCONNECTED.
     */
    private var channelListeners: MutableMap<String, Emitter.Listener> = ConcurrentHashMap()
    private val statusListeners: MutableMap<EmitterSocket.Status, CopyOnWriteArrayList<EmitterSocket.StatusListener>> = ConcurrentHashMap()

    /**
     * Set on every DISCONNECTED and cleared only after staying CONNECTED for
     * RECENT_DISCONNECT_TIMEOUT.
     */
    private var recentlyDisconnected = false
    /**
     * Index into TIMEOUTS for the next backoff delay; reset to 0 on CONNECTED.
     */
    private var timeoutStep = 0

    /**
     * onNewStatus runs before the field is assigned, so inside it status still reads the old
     * value; listeners are notified afterwards.
     */
    override var status: EmitterSocket.Status = EmitterSocket.Status.CONNECTING
        set(value) {
            Log.d(TAG, "Switching to status: $value")
            onNewStatus(value)
            field = value
            notifyStatusListeners()
        }

    private var _connectionId: String? = null
    override val connectionId: String?
        get() = _connectionId

    @Synchronized
    override fun addStatusListener(status: EmitterSocket.Status, listener: EmitterSocket.StatusListener) {
        // Under @Synchronized, so concurrent adds for one status cannot create two lists and lose
        // a listener.
        statusListeners.getOrPut(status) { CopyOnWriteArrayList() }.add(listener)
    }

    @Synchronized
    override fun removeStatusListener(status: EmitterSocket.Status, listener: EmitterSocket.StatusListener) {
        statusListeners[status]?.remove(listener)
    }

    override fun connect() {
        if (!shouldConnect) {
            shouldConnect = true
            connectInternal()
        }
    }

    private fun connectInternal() {
        Log.d(TAG, "Connecting Emitter to $uri")
        // A null socket means the URI was invalid; status is then already DISCONNECTED and
        // shouldReconnect stays false, so no retry is scheduled.
        val socket = createSocket()
        socket?.connect()
        this.socket = socket
        shouldReconnect = socket != null
    }

    override fun disconnect() {
        shouldConnect = false
        disconnectInternal()
    }

    private fun disconnectInternal() {
        socket?.also {
            shouldReconnect = false
            it.disconnect()
        }
    }

    override fun emit(event: String, data: JSONObject) {
        // Does nothing before the first socket is created.
        socket?.emit(event, data)
    }

    override fun setChannelListener(channel: String, listener: EmitterSocket.ChannelListener) {
        if (channelListeners.containsKey(channel)) Log.w(TAG, "Already got a registered listener for channel: $channel")

        val emitterListener = createEmitterListener(channel, listener)
        // With no socket yet, the listener is only stored in the map and is attached when the next
        // socket is created.
        socket?.also {
            // Removes any earlier handler on the channel so that only the new listener receives
            // its messages.
            it.off(channel)
            it.on(channel, emitterListener)
        }

        channelListeners[channel] = emitterListener
    }

    override fun unsetChannelListener(channel: String) {
        channelListeners[channel]?.also {
            socket?.off(channel, it)
            channelListeners.remove(channel)
        } ?: Log.w(TAG, "No listener to unset for channel: $channel")
    }

    private fun createSocket(): Socket? {
        val options = IO.Options()
        // multiplex off gives this socket its own manager; reconnection off leaves retries to
        // scheduleReconnect.
        options.multiplex = false
        options.reconnection = false
        options.transports = arrayOf("websocket")
        // Offset in minutes, e.g. UTC+02:00 sends timezoneOffset=120.
        options.query = "timezoneOffset=" + getOffsetMinutesUTC()
        val socket: Socket
        try {
            socket = IO.socket(uri, options)
        } catch (e: URISyntaxException) {
            Logger.reportWarning(TAG, "Invalid URL", e)
            status = EmitterSocket.Status.DISCONNECTED
            return null
        }
        channelListeners.forEach { (channel, listener) -> socket.on(channel, listener) }
        socket
                .on(Socket.EVENT_CONNECT) {
                    // A new random id is generated for every successful connect; it is assigned on
                    // the socket.io thread before the status change is posted.
                    _connectionId = UUID.randomUUID().toString()
                    // Socket.io calls these handlers off the main thread; posting keeps status
                    // changes and listener callbacks on the main looper.
                    Handler(Looper.getMainLooper()).post {
                        Log.i(TAG, "Emitter connected to $uri")
                        status = EmitterSocket.Status.CONNECTED
                    }
                }
                .on(Socket.EVENT_CONNECT_ERROR) {
                    Handler(Looper.getMainLooper()).post {
                        Log.w(TAG, "Failed to connect to emitter to $uri")

                        val previousStatus = status
                        status = EmitterSocket.Status.DISCONNECTED

                        if (shouldReconnect) {
                            // Lets the later reconnect() call into connect() get past its
                            // shouldConnect guard.
                            shouldConnect = false // user can still disconnect and then connect directly
                            scheduleReconnect(ReconnectReason.CONNECT_ERROR, previousStatus)
                        }
                    }
                }
                .on(Socket.EVENT_DISCONNECT) {
                    Handler(Looper.getMainLooper()).post {
                        _connectionId = null

                        Log.w(TAG, "Emitter disconnected.")

                        val previousStatus = status
                        status = EmitterSocket.Status.DISCONNECTED

                        if (shouldReconnect) {
                            shouldConnect = false // user can still disconnect and then connect directly
                            scheduleReconnect(ReconnectReason.DISCONNECT, previousStatus)
                        }
                    }
                }
        return socket
    }

    private fun createEmitterListener(channel: String, listener: EmitterSocket.ChannelListener): Emitter.Listener {
        return Emitter.Listener { args: Array<Any?> ->
            if (args.isEmpty()) {
                Logger.reportWarning(TAG, "Empty message received from Emitter channel  $channel")
            } else if (args[0] is JSONObject){
                Handler(Looper.getMainLooper()).post {  listener.onMessage(args[0] as JSONObject) }
            } else {
                Logger.reportWarning(TAG, "Unexpected message received from Emitter channel  $channel : ${args[0]}")
            }
        }
    }

    private fun onNewStatus(newStatus: EmitterSocket.Status) {
        when (newStatus) {
            EmitterSocket.Status.CONNECTED -> {
                timeoutStep = 0
                // After 120 s the flag is cleared only if the socket is still CONNECTED, so a
                // connection that drops again keeps the backoff active.
                if (recentlyDisconnected) { // if connected, schedule resetting recentlyDisconnected flag after 2min
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (status == EmitterSocket.Status.CONNECTED) {
                            recentlyDisconnected = false
                        }
                    },  RECENT_DISCONNECT_TIMEOUT.toLong() * 1000)
                }
            }
            EmitterSocket.Status.DISCONNECTED -> {
                // clear out the listener list
                channelListeners = ConcurrentHashMap()
                // enables the reconnect back-off
                recentlyDisconnected = true
            }
            else -> {}
        }
    }

    @Synchronized
    private fun notifyStatusListeners() {
        // Only listeners registered for the status just entered are called.
        statusListeners[status]?.forEach { it.onStatusChange() }
    }

    private fun reconnect() {
        status = EmitterSocket.Status.RECONNECTING
        connect() // sets shouldReconnect to true as well
    }

    /*
    This should only be called when socket.io disconnects without us calling disconnect directly.
     */
    private fun scheduleReconnect(reason: ReconnectReason, previousStatus: EmitterSocket.Status) {
        val timeout = getTimeoutSeconds(reason, previousStatus)
        Log.d(TAG, "Scheduling reconnect in $timeout second(s)")
        Handler(Looper.getMainLooper()).postDelayed({
            // Rechecked at fire time because disconnect() may have run during the delay.
            if (shouldReconnect) reconnect()
            }, (timeout * 1000).toLong())
    }

    /**
     * The delay is a base value scaled by a random factor in [0.5, 1.5) and truncated, e.g. a base
     * of 8 gives 4 to 11 seconds and a base of 1 gives 0 or 1.
     */
    private fun getTimeoutSeconds(reason: ReconnectReason, previousStatus: EmitterSocket.Status): Int {

        if (!recentlyDisconnected) {
            // fresh start
            return 0
        }

        val timeout: Int = when {
            // A drop from an established connection uses a base of 60 s and does not advance the
            // step.
            reason == ReconnectReason.DISCONNECT && previousStatus == EmitterSocket.Status.CONNECTED -> {
                // if socket disconnected while connected, wait a minute
                60
            }
            else -> {
                // Repeated failures use bases 1, 1, 2, 3, 5, 8, 13, 20, 30 and then stay at 30,
                // because the step stops at the last index.
                val t = TIMEOUTS[timeoutStep]
                if (timeoutStep < TIMEOUTS.size - 1) timeoutStep++
                t
            }
        }

        // random jitter between 0.5x and 1.5x
        return (timeout * (0.5 + Math.random())).toInt()
    }

    /**
     * Whole minutes east of UTC, e.g. -18000 seconds gives -300.
     */
    private fun getOffsetMinutesUTC(): Int = ZonedDateTime.now().offset.totalSeconds / 60

    companion object {
        private val TAG = EmitterSocketImpl::class.java.simpleName
        private val TIMEOUTS = intArrayOf(1, 1, 2, 3, 5, 8, 13, 20, 30) // seconds
        /**
         * How long a connection must stay up before recentlyDisconnected is cleared.
         */
        private const val RECENT_DISCONNECT_TIMEOUT = 120 // seconds
    }

    private enum class ReconnectReason {
        CONNECT_ERROR,
        DISCONNECT,
    }
}
