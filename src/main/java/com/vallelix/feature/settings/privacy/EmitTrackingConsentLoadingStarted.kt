/*
 * Marks the start of tracking-consent loading by emitting LoadingStarted to the collector.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.viewmodel.privacy.PrivacySettingsResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PrivacySettingsResult>.emitTrackingConsentLoadingStarted() {
    emit(PrivacySettingsResult.LoadingStarted)
}
