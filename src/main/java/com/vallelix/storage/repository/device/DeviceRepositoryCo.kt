package com.vallelix.storage.repository.device

import com.vallelix.module.data.model.domain.DeviceModel
import com.vallelix.storage.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The registered device (push settings and privacy level) as last fetched or sent, in memory.
 * Saving it also passes its privacy level to the [SettingsRepository].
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
    }
}
