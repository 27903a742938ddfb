/*
 * Fetches and updates devices through the remote service, and copies each successful result into
 * deviceRepositoryCo as a DeviceModel. Failures come back as Result.failure: CancellationException
 * is rethrown, and connectivity-type ApiErrors are not reported. After a successful update,
 * updateDevice stores the enabled notification count and the device id. getDevice later compares
 * its fetched count against that stored count and reports any mismatch.
 */
package com.vallelix.storage.repository.device

import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.response.DeviceResponse
import com.vallelix.module.data.model.domain.DeviceModel
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import java.util.concurrent.CancellationException

class DeviceRepositoryImpl(
    private val service: VallelixServiceCo,
    private val sharedStorageUtils: SharedStorageUtils,
    private val deviceRepositoryCo: DeviceRepositoryCo,
    private val logger: Logger
) : DeviceRepository {

    /**
     * A null from the service yields Result.success(null) and skips both the check and the local
     * save.
     */
    override suspend fun getDevice(deviceId: String): Result<DeviceResponse?> = try {
        val device = service.getDevice(deviceId)?.also { device ->
            reportSettingsCountDiscrepancies(device)
            // Only updateDevice writes the stored settings count, so a fetch compares against it
            // without replacing it.
            deviceRepositoryCo.saveDevice(DeviceModel.fromLegacy(device))
        }
        Result.success(device)
    } catch (e: CancellationException) {
        // Cancellation must propagate to the calling coroutine
        throw e
    } catch (throwable: Throwable) {
        if (!isAcceptableError(throwable)) {
            logger.report("Error fetching device", throwable)
        }
        Result.failure(throwable)
    }

    override suspend fun updateDevice(device: DeviceResponse): Result<DeviceResponse> {
        // The stamped copy is what gets sent, stored and returned, so callers get the current app
        // version back, not their input.
        val deviceWithUpdatedAppVersion = getDeviceWithUpdatedAppVersion(device)

        return try {
            // If this throws, none of the storage steps below run, so the stored count and device
            // id keep their previous values.
            service.updateDevice(deviceWithUpdatedAppVersion)
            storeLastEnabledSettingsCount(deviceWithUpdatedAppVersion)
            storeLastDeviceId(deviceWithUpdatedAppVersion.deviceId)

            deviceRepositoryCo.saveDevice(
                DeviceModel.fromLegacy(deviceWithUpdatedAppVersion)
            )

            Result.success(deviceWithUpdatedAppVersion)
        } catch (e: CancellationException) {
            // Cancellation must propagate to the calling coroutine
            throw e
        } catch (throwable: Throwable) {
            if (!isAcceptableError(throwable)) {
                logger.report("Error updating device", throwable)
            }
            Result.failure(throwable)
        }
    }

    private fun getDeviceWithUpdatedAppVersion(device: DeviceResponse): DeviceResponse {
        return device.copy(appVersion = DeviceRepository.APP_VERSION)
    }

    override fun getLastRegisteredDeviceId(): String? = sharedStorageUtils.lastRegisteredDeviceId

    private fun storeLastDeviceId(deviceId: String) {
        sharedStorageUtils.storeLastRegisteredDeviceId(deviceId)
    }

    /**
     * A throwable that is not an ApiError has a null code, so it falls to the else branch and is
     * reported.
     */
    private fun isAcceptableError(throwable: Throwable) =
        when ((throwable as? ApiError)?.code) {
            ApiError.Code.NO_CONNECTION,
            ApiError.Code.SOCKET_TIMEOUT,
            ApiError.Code.SERVER_DOWN -> true
            else -> false
        }

    private fun storeLastEnabledSettingsCount(device: DeviceResponse) {
        sharedStorageUtils.storeLastEnabledSettingsCount(getEnabledSettingsCount(device))
    }

    private fun reportSettingsCountDiscrepancies(fetchedDevice: DeviceResponse) {
        val currentCount = sharedStorageUtils.lastEnabledSettingsCount
        val newCount = getEnabledSettingsCount(fetchedDevice)

        // A stored -1 suppresses the report: stored 2 and fetched 3 reports, while stored -1 and
        // fetched 3 stays silent.
        if (newCount != currentCount && currentCount != -1) {
            logger.report("Device notifications settings: fetched $newCount enabled ones, but previously saved $currentCount")
        }
    }

    /**
     * Counts notification types whose value is true; for example, three entries with values true,
     * false and true give 2.
     */
    private fun getEnabledSettingsCount(device: DeviceResponse) =
        device.notificationTypes.count { it.value }
}
