/*
 * Reads the stored device once, sets every notification type tied to the chosen item to the new
 * checked value, and sends the rebuilt device through the update repository; the returned flow
 * emits that update's unwrapped result at most once, only when collected.
 */
package com.vallelix.feature.settings.notification.usecase

import com.vallelix.feature.settings.notification.itemToRequestTypes
import com.vallelix.module.data.model.api.response.DeviceResponse
import com.vallelix.module.data.model.domain.NotificationItem
import com.vallelix.storage.repository.device.DeviceRepository
import com.vallelix.storage.repository.device.DeviceRepositoryCo

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class ChangePushNotificationSettingUseCase constructor(
    private val deviceRepository: DeviceRepository,
    private val deviceRepositoryCo: DeviceRepositoryCo,
) {
    fun execute(notificationItem: NotificationItem, checked: Boolean) =
        deviceRepositoryCo.deviceFlow.take(1)
            .map { device ->
                val notificationTypes = device.notificationTypes.toMutableMap()
                // An item with no entry changes nothing, yet the update is still sent; an item
                // mapped to two types sets both, leaving other types unchanged.
                itemToRequestTypes[notificationItem]?.forEach { type ->
                    notificationTypes[type] = checked
                }

                // Copies every field from the stored device except the notification map and the
                // fixed push service.
                val response = DeviceResponse(
                    type = device.type,
                    deviceId = device.deviceId,
                    notificationTypes = notificationTypes,
                    privacyLevel = device.privacyLevel,
                    whitelabelApp = device.whitelabelApp,
                    pushService = "firebase",
                    appVersion = device.appVersion
                )
                deviceRepository.updateDevice(response).getOrThrow()
            }
}
