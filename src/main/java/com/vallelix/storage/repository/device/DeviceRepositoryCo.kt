package com.vallelix.storage.repository.device

import com.vallelix.feature.settings.notification.itemToRequestTypes
import com.vallelix.module.data.model.domain.DeviceModel
import com.vallelix.module.data.model.domain.NotificationItem
import com.vallelix.module.data.model.domain.NotificationModel
import com.vallelix.storage.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The registered device (push settings and privacy level) as last fetched or sent, in memory.
 * Saving it also passes its privacy level and its push switches to the [SettingsRepository]: a
 * switch is on when the device takes every notification type it covers. Timeline updates are a
 * user setting, not the device's, so that switch is left to LoadPushNotificationSettingsUseCase.
 */
class DeviceRepositoryCo(
    private val settingsRepository: SettingsRepository,
) {
    private val device = MutableStateFlow<DeviceModel?>(null)

    /**
     * Emits nothing until a device was saved.
     */
    val deviceFlow: Flow<DeviceModel>
        get() = device.filterNotNull()

    fun saveDevice(deviceModel: DeviceModel) {
        device.value = deviceModel
        settingsRepository.savePrivacyLevel(deviceModel.privacyLevel)
        settingsRepository.savePushNotifications(
            (itemToRequestTypes - NotificationItem.NEW_UPDATE_ON_TIMELINE).map { (item, types) ->
                NotificationModel(item, types.all { deviceModel.notificationTypes[it] == true })
            }
        )
    }
}
