/*
 * Lists every outcome a privacy settings operation can report: loading started, finished or
 * failed, loaded tracking consent and email visibility, toggle updates, and errors.
 */
package com.vallelix.viewmodel.privacy

import com.vallelix.module.data.model.domain.UserModel

sealed class PrivacySettingsResult {
    data object LoadingStarted : PrivacySettingsResult()
    data object LoadingFinished : PrivacySettingsResult()
    /**
     * Carries no cause, unlike Error below.
     */
    data object LoadingFailed : PrivacySettingsResult()

    data class TrackingConsentLoaded(
        val trackingConsent: UserModel.TrackingConsent
    ) : PrivacySettingsResult()

    data class UserSettingsLoaded(
        val isShowEmail: Boolean
    ) : PrivacySettingsResult()

    data class IsShareUsageDataUpdated(val isEnabled: Boolean) : PrivacySettingsResult()
    data class IsEmailShowUpdated(val isShow: Boolean) : PrivacySettingsResult()

    data class Error(val error: Throwable) : PrivacySettingsResult()
}
