/*
 * Tracks users' presence from "presence:<channelEid>" bus events and from API lookups, and turns
 * raw status strings into Status. Both sources meet in onPresenceChanged, which hides the real
 * status as Unknown unless showOnlineStatus is set. It then passes the result to registered
 * listeners and saves it in PresenceDndRepository. The flag is shared by every channel and reset
 * by each connect call. getPresenceUpdatesFlow uses its own listener per collection and bypasses
 * the listener list and the repository.
 */
package com.vallelix.service

import com.vallelix.feature.conversations.list.UserPresenceItem
import com.vallelix.storage.repository.PresenceDndRepository
import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.util.Logger
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONObject

/**
 * Listens for users' [Status] on their presence channels and relays it to registered listeners.
 */
class PresenceService(
    private val notificationBus: NotificationBus,
    private val userRepository: UserRepository,
    private val presenceDndRepository: PresenceDndRepository,
) : NotificationBus.ChannelListener {
    /**
     * A plain list in registration order. A listener added twice is called twice and needs two
     * removes.
     */
    private val listeners: MutableList<Listener> = ArrayList()
    /**
     * Each connect overwrites this, so the last call wins for every channel. It is false before
     * any connect, which makes all statuses Unknown.
     */
    private var showOnlineStatus = false

    interface Listener {
        fun onPresenceChange(userEid: String, status: Status)
    }

    fun connect(channelEid: String, showOnlineStatus: Boolean) {
        this.showOnlineStatus = showOnlineStatus
        // The service itself is the subscriber, so disconnect can unsubscribe the same instance.
        notificationBus.subscribe("presence:$channelEid", this)
    }

    /**
     * Connects every channel with the online-status flag of the last [connect] call.
     */
    fun connectChannels(channelEids: List<String>) {
        // The flag is reapplied unchanged. If connect was never called, false is used.
        channelEids.forEach { connect(it, showOnlineStatus) }
    }

    fun disconnect(channelEid: String) {
        notificationBus.unsubscribe("presence:$channelEid", this)
    }

    /**
     * The presence reported on one channel's "presence:" events while collected, ONLINE only for
     * an online status that may be shown; emits nothing until the first event arrives.
     */
    fun getPresenceUpdatesFlow(channelEid: String): Flow<UserPresenceItem> = callbackFlow {
        val listener = NotificationBus.ChannelListener { data ->
            if (data.has("user") && data.has("status")) {
                val status = Status.fromString(data.optString("status"), data.optString("lastOnline"))
                // The flag is read at each event, not when collection began. Idle, Offline and
                // Unknown all become OFFLINE.
                trySend(if (showOnlineStatus && status == Status.Online) UserPresenceItem.ONLINE else UserPresenceItem.OFFLINE)
            }
        }
        notificationBus.subscribe("presence:$channelEid", listener)
        // Suspends until the collector cancels, then removes only this flow's listener.
        awaitClose { notificationBus.unsubscribe("presence:$channelEid", listener) }
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun getPresenceStatusFromApi(networkEid: String, userEid: String) {
        // Failures are only logged and no listener hears of them. A null response yields Unknown
        // through a null status.
        userRepository.getPresenceStatus(networkEid, userEid,
            onSuccess = { response ->
                onPresenceChanged(userEid, response?.status, response?.lastOnline)
            },
            onFailure = { e ->
                Logger.reportWarning(TAG, e?.message)
            }
        )
    }

    private fun onPresenceChanged(userEid: String?, status: String?, lastOnline: String?) {
        userEid?.let {
            val newStatus = Status.fromString(status, lastOnline)
            // Example: "idle" with lastOnline t becomes Idle(t) when the flag is true, and Unknown
            // when it is false.
            val finalStatus = if (showOnlineStatus) newStatus else Status.Unknown

            notifyPresenceChange(userEid, finalStatus)
        }
    }

    override fun onNotification(data: JSONObject) {
        // An event lacking either key is ignored entirely.
        if (data.has("user") && data.has("status")) {
            onPresenceChanged(
                userEid = data.optString("user"),
                status = data.optString("status"),
                lastOnline = data.optString("lastOnline"),
            )
        }
    }

    /**
     * Listeners are told before the status is saved, and both get the same, already masked value.
     */
    private fun notifyPresenceChange(userEid: String, status: Status) {
        notifyListeners(userEid, status)
        presenceDndRepository.saveUserPresence(userEid, status)
    }

    private fun notifyListeners(userEid: String, status: Status) {
        listeners.forEach { listener ->
            listener.onPresenceChange(userEid, status)
        }
    }

    companion object {
        private val TAG: String = PresenceService::class.java.simpleName

        /**
         * The user id comes first, e.g. user "u1" on network "n1" gives "u1:n1".
         */
        fun createChannelEidForUser(networkEid: String, userEid: String) = "$userEid:$networkEid"
    }
}
