/*
 * Defines how devices are fetched and updated, how the last registered id is read, and the app
 * version stamped on updates.
 */
package com.vallelix.storage.repository.device

import com.vallelix.module.data.model.api.response.DeviceResponse
import nl.vallelix.vallelix.BuildConfig

interface DeviceRepository {

    suspend fun getDevice(deviceId: String): Result<DeviceResponse?>

    suspend fun updateDevice(device: DeviceResponse): Result<DeviceResponse>

    fun getLastRegisteredDeviceId(): String?

    companion object {
        // Version name followed by the version code in parentheses.
        val APP_VERSION = "${BuildConfig.VERSION_NAME}(${BuildConfig.VERSION_CODE})"
    }
}
