package com.vallelix.feature.settings.notification

import com.vallelix.module.data.model.api.response.DeviceResponse

import kotlinx.coroutines.flow.FlowCollector

// Passes the privacy level on only for the push notification screen; other screens get null.
class PrivacyLevelMapCollector(private val downstream: FlowCollector<DeviceResponse.PrivacyLevel?>, private val screen: SettingsScreen) : FlowCollector<DeviceResponse.PrivacyLevel?> {
    override suspend fun emit(value: DeviceResponse.PrivacyLevel?) {
        // A null input stays null on the push screen too, so downstream cannot tell an unset level
        // from another screen.
        downstream.emit(when (screen) {
            SettingsScreen.PUSH_NOTIFICATIONS -> value
            else -> null
        })
    }
}
