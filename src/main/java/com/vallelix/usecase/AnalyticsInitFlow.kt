/*
 * Wraps a flow of toggle and tracking-entry pairs as a cold Flow of Unit. Each collect subscribes
 * upstream through a fresh AnalyticsInitCollector, so analytics init runs for every upstream value
 * before that value's Unit is emitted.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.EndUserMetaDataResponse
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AnalyticsInitFlow(
    private val upstream: Flow<Pair<FeatureToggleModel, EndUserMetaDataResponse.TrackingInfo.TrackingEntry>>,
    private val useCase: CheckAnalyticsToInitializeUseCase,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            AnalyticsInitCollector(
                collector = collector,
                useCase = useCase,
            )
        )
    }
}
