/*
 * Answers each Unit signal from upstream by emitting the privacy level the repository holds at
 * that moment, read anew each time.
 */
package com.vallelix.storage.repository

import com.vallelix.module.data.model.api.response.DeviceResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PrivacyLevelCollector(
    private val downstream: FlowCollector<DeviceResponse.PrivacyLevel>,
    private val repository: SettingsRepository
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        downstream.emit(repository.privacyLevelStorage)
    }
}
