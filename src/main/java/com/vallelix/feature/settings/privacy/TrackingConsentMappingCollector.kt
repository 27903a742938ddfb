/*
 * Maps each feature-toggle and user pair into a TrackingConsentLoaded result and forwards it
 * downstream.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.viewmodel.privacy.PrivacySettingsResult
import kotlinx.coroutines.flow.FlowCollector

class TrackingConsentMappingCollector<
    T> constructor(
    internal val downstream: FlowCollector<PrivacySettingsResult>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values arrive as Pair<FeatureToggleModel, UserModel>, the upstream type of
        // TrackingConsentMappedFlow.
        val featureToggleAndUser = value as Pair<FeatureToggleModel, UserModel>
        val featureToggle = featureToggleAndUser.first
        val user = featureToggleAndUser.second
        // With trackingUsers false, stored consent is ignored: any user yields NOT_APPLICABLE.
        val result: PrivacySettingsResult = if (featureToggle.trackingUsers) {
            PrivacySettingsResult.TrackingConsentLoaded(user.trackingConsent)
        } else {
            PrivacySettingsResult.TrackingConsentLoaded(UserModel.TrackingConsent.NOT_APPLICABLE)
        }
        // Exactly one result is emitted per upstream value.
        downstream.emit(result)
    }
}
