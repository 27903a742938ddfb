/*
 * Gates feature toggle updates so that only toggles with isStreamChatEnabled reach the downstream
 * collector. Collecting wraps the subscriber in the paired collector, which does the check, and
 * disabled toggles are dropped silently.
 */
package com.vallelix.feature.main

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only streaming stream chat badge count if streamChat feature is enabled
 */
internal class MainInteractorSubscribeToStreamChatBadgeCountFilter(
    private val upstream: Flow<FeatureToggleModel>
) : Flow<FeatureToggleModel> {
    override suspend fun collect(collector: FlowCollector<FeatureToggleModel>) =
        upstream.collect(
            MainInteractorSubscribeToStreamChatBadgeCountFilterCollector(
                collector
            )
        )
}
