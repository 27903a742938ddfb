package com.vallelix.module.data.model.api.request

/**
 * Body of the request that asks the server to send a test push to one device.
 */
data class DebugPushNotificationsRequest(
    val deviceId: String,
)
