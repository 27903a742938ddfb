package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * A device registered for push notifications: which notification types it receives and how much
 * a notification may show on it.
 */
data class DeviceResponse(
    val type: String,
    val deviceId: String,
    val notificationTypes: Map<NotificationTypeResponse, Boolean> = emptyMap(),
    val privacyLevel: PrivacyLevel = PrivacyLevel.HIGH,
    val whitelabelApp: String? = null,
    val pushService: String? = null,
    val appVersion: String? = null,
) {
    /**
     * A higher level shows less of the message in a notification.
     */
    enum class PrivacyLevel {
        @SerializedName("low")
        LOW,

        @SerializedName("medium")
        MEDIUM,

        @SerializedName("high")
        HIGH,
    }
}
