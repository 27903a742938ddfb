/*
 * Wraps an upstream privacy-level flow so that each collection routes values through
 * PrivacyLevelMapCollector. That collector keeps each value only on the push notifications screen
 * and emits null on every other screen.
 */
package com.vallelix.feature.settings.notification

import com.vallelix.module.data.model.api.response.DeviceResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrivacyLevelMapFlow(private val upstream: Flow<DeviceResponse.PrivacyLevel?>, private val screen: SettingsScreen) : Flow<DeviceResponse.PrivacyLevel?> {

    override suspend fun collect(collector: FlowCollector<DeviceResponse.PrivacyLevel?>) {
        upstream.collect(PrivacyLevelMapCollector(collector, screen))
    }

}
