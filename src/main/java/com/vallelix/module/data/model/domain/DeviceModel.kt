/*
 * Domain value for a device, built from an API device response by passing its six fields straight
 * through.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.DeviceResponse
import com.vallelix.module.data.model.api.response.NotificationTypeResponse

data class DeviceModel(
    val type: String,
    val deviceId: String,
    val notificationTypes: Map<NotificationTypeResponse, Boolean>,
    val privacyLevel: DeviceResponse.PrivacyLevel,
    val whitelabelApp: String?,
    val appVersion: String?,
) {
    companion object {
        /**
         * Arguments go by position, so swapping type and deviceId, both String, would still
         * compile.
         */
        fun fromLegacy(device: DeviceResponse) =
            DeviceModel(
                device.type,
                device.deviceId,
                device.notificationTypes,
                device.privacyLevel,
                device.whitelabelApp,
                device.appVersion,
            )
    }
}
