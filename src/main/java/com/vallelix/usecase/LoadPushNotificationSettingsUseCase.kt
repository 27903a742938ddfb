/*
 * Loads a device and the user's settings, turns the new-timeline-update setting into a single
 * mobile push toggle, and stores the device and that toggle locally. The device is saved before
 * the notification list. A missing device aborts with an exception before any notification setting
 * is written.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.NotificationTypeResponse
import com.vallelix.module.data.model.api.response.UserSettingsResponse
import com.vallelix.module.data.model.domain.DeviceModel
import com.vallelix.module.data.model.domain.NotificationItem
import com.vallelix.module.data.model.domain.NotificationModel
import com.vallelix.storage.repository.SettingsRepository
import com.vallelix.storage.repository.device.DeviceRepository
import com.vallelix.storage.repository.device.DeviceRepositoryCo
import com.vallelix.util.Logger

class LoadPushNotificationSettingsUseCase(
    private val deviceRepository: DeviceRepository,
    private val deviceRepositoryCo: DeviceRepositoryCo,
    private val settingsRepository: SettingsRepository,
    private val loadUserSettingsUseCase: LoadUserSettingsUseCase,
    private val logger: Logger
) {
    suspend fun execute(
        networkEid: String,
        deviceId: String
    ) {
        // getOrThrow rethrows a failed lookup, but a successful lookup can still carry a null
        // device, which is only handled further down.
        val device = deviceRepository.getDevice(deviceId).getOrThrow()

        val userSettingsModel = loadUserSettingsUseCase.executeCo(networkEid)
        val newNotificationList = mutableListOf<NotificationModel>()
        val newUpdateOnTimelineTargets = userSettingsModel.notifications?.get(NotificationTypeResponse.NEW_TIMELINE_UPDATE)

        // The toggle is on only when the timeline-update targets include MOBILE; a null
        // notifications map or a missing entry gives false.
        newNotificationList.add(
            NotificationModel(
                NotificationItem.NEW_UPDATE_ON_TIMELINE,
                newUpdateOnTimelineTargets?.contains(UserSettingsResponse.NotificationTarget.MOBILE) ?: false
            )
        )

        // The null check comes after the user settings were already loaded, so that call still
        // runs; the exception then skips savePushNotifications entirely.
        device?.let {
            deviceRepositoryCo.saveDevice(DeviceModel.fromLegacy(it))
        } ?: run {
            logger.report("Fetched device object is null")
            throw IllegalStateException("Device must not be null")
        }

        settingsRepository.savePushNotifications(newNotificationList)
    }
}
