package com.vallelix.storage.repository

import com.vallelix.module.data.model.api.response.DeviceResponse
import com.vallelix.module.data.model.domain.NotificationItem
import com.vallelix.module.data.model.domain.NotificationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart

/**
 * In-memory notification settings of the device (push), of the user (email) and the device's
 * privacy level. Every save signals the flows, which read the current values again.
 */
class SettingsRepository {

    @Volatile
    internal var pushNotificationSettingsMap: Map<NotificationItem, Boolean> = emptyMap()
        private set

    @Volatile
    internal var emailNotificationSettingsMap: Map<NotificationItem, Boolean> = emptyMap()
        private set

    @Volatile
    internal var privacyLevelStorage: DeviceResponse.PrivacyLevel = DeviceResponse.PrivacyLevel.HIGH
        private set

    private val updates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val updateFlow: Flow<Unit> get() = updates.onStart { emit(Unit) }

    val privacyLevelFlow: Flow<DeviceResponse.PrivacyLevel>
        get() = PrivacyLevelFlow(updateFlow, this)

    fun getPushNotificationsFlow(itemsToObserve: List<NotificationItem>): Flow<List<NotificationModel>> =
        PushNotificationsFlow(updateFlow, itemsToObserve, this)

    fun getEmailNotificationsFlow(itemsToObserve: List<NotificationItem>): Flow<List<NotificationModel>> =
        EmailNotificationsFlow(updateFlow, itemsToObserve, this)

    /** Items not in [notifications] keep their state: the device's switches and the user's timeline switch are saved apart. */
    fun savePushNotifications(notifications: List<NotificationModel>) {
        pushNotificationSettingsMap = pushNotificationSettingsMap + notifications.associate { it.item to it.isEnabled }
        updates.tryEmit(Unit)
    }

    fun saveEmailNotifications(notifications: Map<NotificationItem, Boolean>) {
        emailNotificationSettingsMap = notifications
        updates.tryEmit(Unit)
    }

    fun savePrivacyLevel(privacyLevel: DeviceResponse.PrivacyLevel) {
        privacyLevelStorage = privacyLevel
        updates.tryEmit(Unit)
    }
}
