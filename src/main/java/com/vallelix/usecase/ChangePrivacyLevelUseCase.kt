/*
 * Changes the device's privacy level by taking the current device model from the coroutine
 * repository and copying it with the new level. The copy is then sent to the other repository as a
 * DeviceResponse whose push service is a fixed string.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.DeviceResponse
import com.vallelix.storage.repository.device.DeviceRepository
import com.vallelix.storage.repository.device.DeviceRepositoryCo
import kotlinx.coroutines.flow.first

class ChangePrivacyLevelUseCase(
    private val deviceRepository: DeviceRepository,
    private val deviceRepositoryCo: DeviceRepositoryCo
) {

    suspend fun execute(privacyLevel: DeviceResponse.PrivacyLevel) {
        deviceRepositoryCo.deviceFlow.first().let { deviceModel ->
            val updatedDeviceModel = deviceModel.copy(privacyLevel = privacyLevel)
            val updatedDevice = DeviceResponse(
                type = updatedDeviceModel.type,
                deviceId = updatedDeviceModel.deviceId,
                notificationTypes = updatedDeviceModel.notificationTypes,
                privacyLevel = updatedDeviceModel.privacyLevel,
                whitelabelApp = updatedDeviceModel.whitelabelApp,
                pushService = "firebase",
                appVersion = updatedDeviceModel.appVersion,
            )
            // getOrThrow rethrows a failed update, so callers of execute see the exception instead
            // of a silent failure.
            deviceRepository.updateDevice(updatedDevice).getOrThrow()
        }
    }

}
