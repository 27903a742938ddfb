/*
 * Listens on the "dnd:<eid>" channel and turns each payload carrying both "user" and "enabled"
 * into a do-not-disturb change. Each change is written through the use case, passed to every
 * registered Listener, then saved in the presence repository, in that order.
 */
package com.vallelix.service

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.service.NotificationBus.ChannelListener
import com.vallelix.storage.repository.PresenceDndRepository
import com.vallelix.usecase.DndStatusUseCase
import org.json.JSONObject

class DndService(
    private val notificationBus: NotificationBus,
    private val dndStatusUseCase: DndStatusUseCase,
    private val presenceDndRepository: PresenceDndRepository
) : ChannelListener {
    /**
     * Listeners are called in the order they were added; a listener added twice is called twice.
     */
    private val listeners = mutableListOf<Listener>()

    interface Listener {
        fun onDndChange(userEid: String, dndEnabled: Boolean)
    }

    fun init(network: NetworkResponse) {
        val eid = network.eid
        val channelName = "dnd:$eid"
        notificationBus.subscribe(channelName, this)
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    override fun onNotification(data: JSONObject) {
        // Payloads missing either key are dropped; optBoolean gives false when "enabled" is
        // neither a boolean nor a "true"/"false" string.
        if (data.has("user") && data.has("enabled")) {
            val user = data.optString("user")
            val enabled = data.optBoolean("enabled")
            notifyDndChange(user, enabled)
        }
    }

    private fun notifyDndChange(userEid: String, dndEnabled: Boolean) {
        dndStatusUseCase.updateDndInStorage(userEid, dndEnabled)
        notifyListeners(userEid, dndEnabled)
        presenceDndRepository.saveUserDnd(userEid, dndEnabled)
    }

    private fun notifyListeners(userEid: String, dndEnabled: Boolean) {
        listeners.forEach { it.onDndChange(userEid, dndEnabled) }
    }
}
