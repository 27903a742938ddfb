/*
 * Keeps the locally stored platform announcement in step with messages on the
 * "platform_announcement" bus channel. After subscribe registers the listener, each message either
 * clears the repository or is parsed with Gson into a payload that the save use case stores. The
 * listener is one fixed instance, so unsubscribe removes exactly what subscribe added.
 */
package com.vallelix.service

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.vallelix.module.data.model.api.websocket.PlatformAnnouncementPayload
import com.vallelix.storage.repository.PlatformAnnouncementRepository
import com.vallelix.usecase.SaveNewPlatformAnnouncementUseCase
import com.vallelix.util.Logger
import org.json.JSONObject

class PlatformAnnouncementService(
    private val notificationBus: NotificationBus,
    private val platformAnnouncementRepository: PlatformAnnouncementRepository,
    private val saveNewPlatformAnnouncementUseCase: SaveNewPlatformAnnouncementUseCase,
    private val gson: Gson,
) {

    private val channelListener: NotificationBus.ChannelListener = NotificationBus.ChannelListener { data ->
        if (data.isNull("id") || data.isNull("type")) {
            clearLocalAnnouncement()
        } else {
            saveAnnouncement(data)
        }
    }

    private fun clearLocalAnnouncement() {
        platformAnnouncementRepository.clear()
    }

    private fun saveAnnouncement(data: JSONObject) {
        try {
            val payload = gson.fromJson(data.toString(), PlatformAnnouncementPayload::class.java)
            saveNewPlatformAnnouncementUseCase.execute(payload!!)
        } catch (ex: JsonSyntaxException) {
            Logger.reportWarning(TAG, "Unexpected message received by Emitter", ex)
        }
    }

    fun subscribe() {
        notificationBus.subscribe("platform_announcement", channelListener)
    }

    fun unsubscribe() {
        notificationBus.unsubscribe("platform_announcement", channelListener)
    }

    companion object {
        private val TAG: String = PlatformAnnouncementService::class.java.simpleName
    }
}
