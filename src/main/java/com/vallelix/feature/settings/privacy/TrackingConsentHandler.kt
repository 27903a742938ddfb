/*
 * Re-emits every tracking-consent result from the interactor into the caller's collector.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.viewmodel.privacy.PrivacySettingsAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class TrackingConsentHandler(
    private val settingsInteractor: PrivacySettingsInteractor,
) {
    suspend fun handle(collector: FlowCollector<Any?>, action: Any?) {
        // Only LoadData actions are expected here
        action as PrivacySettingsAction.LoadData
        collector.emitAll(settingsInteractor.loadTrackingConsent())
    }
}
