package com.vallelix.feature.main

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only streaming stream chat badge count if streamChat feature is enabled
 */
internal class MainInteractorSubscribeToStreamChatBadgeCountFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val featureToggle = value as FeatureToggleModel
        // Values with stream chat disabled are dropped silently; enabled values pass through
        // unchanged.
        if (featureToggle.isStreamChatEnabled) downstream.emit(value)
    }
}
