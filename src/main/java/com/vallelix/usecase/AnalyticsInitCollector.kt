/*
 * Collects pairs of a feature-toggle model and a tracking entry from an upstream flow. For each
 * pair it first initializes analytics through the use case's analytics wrapper, then emits Unit
 * downstream. AnalyticsInitFlow creates one instance for each collection and passes in its own
 * downstream collector, so each Unit follows the init call for the same pair.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.EndUserMetaDataResponse
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.usecase.kvi.TrackingModel
import kotlinx.coroutines.flow.FlowCollector

internal class AnalyticsInitCollector(
    private val collector: FlowCollector<Unit>,
    private val useCase: CheckAnalyticsToInitializeUseCase,
) : FlowCollector<Pair<FeatureToggleModel, EndUserMetaDataResponse.TrackingInfo.TrackingEntry>> {
    override suspend fun emit(value: Pair<FeatureToggleModel, EndUserMetaDataResponse.TrackingInfo.TrackingEntry>) {
        val featureToggleModel = value.first
        val trackingEntry = value.second

        useCase.analyticsWrapper.init(
            TrackingModel.MixPanel(
                shouldTrack = trackingEntry.shouldTrack,
                isTrackingEnabled = featureToggleModel.trackingUsers,
                trackingId = trackingEntry.id,
                properties = trackingEntry.properties,
            )
        )

        collector.emit(Unit)
    }
}
