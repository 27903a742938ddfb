/*
 * Adapts a Unit upstream into a flow of privacy levels by handing its signals to
 * PrivacyLevelCollector, and work starts only when collect is called.
 */
package com.vallelix.storage.repository

import com.vallelix.module.data.model.api.response.DeviceResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrivacyLevelFlow(
    private val upstream: Flow<Unit>,
    private val repository: SettingsRepository
) : Flow<DeviceResponse.PrivacyLevel> {

    override suspend fun collect(collector: FlowCollector<DeviceResponse.PrivacyLevel>) {
        // Each collect runs its own upstream collection, and every signal emits a value even when
        // the level has not changed.
        upstream.collect(
            collector = PrivacyLevelCollector(
                downstream = collector,
                repository = repository
            )
        )
    }
}
