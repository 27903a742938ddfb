/*
 * Ends tracking-consent loading by emitting a single LoadingFinished result to the collector.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.viewmodel.privacy.PrivacySettingsResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PrivacySettingsResult>.emitTrackingConsentLoadingFinished(e: Throwable?) {
    emit(PrivacySettingsResult.LoadingFinished)
}
