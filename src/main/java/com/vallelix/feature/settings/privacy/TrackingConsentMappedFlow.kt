/*
 * Turns a flow of feature-toggle and user pairs into a flow of privacy-settings results, passing
 * each pair through TrackingConsentMappingCollector.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.viewmodel.privacy.PrivacySettingsResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackingConsentMappedFlow constructor(
    internal val upstream: Flow<Pair<FeatureToggleModel, UserModel>>
) : Flow<PrivacySettingsResult> {

    /**
     * Nothing runs until collected; each collect call collects upstream afresh with a new mapping
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<PrivacySettingsResult>) =
        upstream.collect(
            TrackingConsentMappingCollector(collector)
        )
}
