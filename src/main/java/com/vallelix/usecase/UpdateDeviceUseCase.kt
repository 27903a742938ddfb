/*
 * Registers a device id with the backend by building a device record and passing it to the
 * repository's updateDevice. It first fetches the stored record for that id. An android record is
 * reused with the new id and push service, while a non-android record or a not-found error yields
 * a default record built from default notification settings. Any other error is reported and
 * returned without updating.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.DeviceResponse
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.storage.repository.device.DeviceRepository
import com.vallelix.usecase.model.DeviceToNotificationSettingMapper
import com.vallelix.usecase.model.notification.NotificationSettings
import com.vallelix.util.BuildConfigWrapper
import com.vallelix.util.Logger

class UpdateDeviceUseCase(
    private val repository: DeviceRepository,
    private val mapper: DeviceToNotificationSettingMapper,
    private val buildConfig: BuildConfigWrapper,
    private val logger: Logger
) {
    suspend fun updateDeviceId(deviceId: String): Result<DeviceResponse?> = (repository.getDevice(deviceId)
        .onFailure {
            // A missing device is recreated; any other error is reported and returned
            if (it !is ApiError || it.code != ApiError.Code.NOT_FOUND) {
                logger.report("Unrecoverable error fetching device", it)
                // onFailure's lambda is inline, so this return exits updateDeviceId itself and
                // updateDevice is skipped.
                return Result.failure(it)
            }
        }
        .getOrNull()
        ?.let { device ->
            if (device.type == "android") {
                cloneDeviceWithId(device, deviceId)
            } else {
                getDefaultDevice(deviceId)
            }
        } ?: getDefaultDevice(deviceId))
        .let { repository.updateDevice(it) }

    fun getLastRegisteredDeviceId() = repository.getLastRegisteredDeviceId()

    private fun getDefaultDevice(deviceId: String): DeviceResponse {
        // ifEmpty turns an empty app id into null for whitelabelApp.
        val pushKey = buildConfig.whiteLabelAppId.ifEmpty { null }

        val baseDevice = DeviceResponse(
            type = "android",
            deviceId = deviceId,
            notificationTypes = emptyMap(),
            privacyLevel = DeviceResponse.PrivacyLevel.HIGH,
            whitelabelApp = pushKey,
            pushService = "firebase",
            appVersion = DeviceRepository.APP_VERSION
        )

        val defaultSettings = NotificationSettings.getDefaultSettings()
        // The mapper applies the default notification settings onto the base record, which
        // supplies the fixed type, privacy level, push service and app version.
        return mapper.toDevice(
            defaultSettings,
            baseDevice
        )
    }

    private fun cloneDeviceWithId(device: DeviceResponse, deviceId: String): DeviceResponse = device.copy(
        deviceId = deviceId,
        pushService = "firebase"
    )
}
