/*
 * Reports a failed tracking-consent load by emitting the error, then LoadingFailed, into the
 * collecting flow.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.viewmodel.privacy.PrivacySettingsResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PrivacySettingsResult>.emitTrackingConsentError(e: Throwable) {
    emit(PrivacySettingsResult.Error(e))
    emit(PrivacySettingsResult.LoadingFailed)
}
