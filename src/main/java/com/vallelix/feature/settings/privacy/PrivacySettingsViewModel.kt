/*
 * Keeps the state of the privacy settings screen. Public methods wrap their arguments in actions
 * and pass them to postAction. The reducer folds each result into the previous state. Boolean and
 * tracking-consent values become checked statuses for the email and usage-data toggles.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.module.data.model.domain.UserModel.TrackingConsent
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.privacy.PrivacySettingsAction
import com.vallelix.viewmodel.privacy.PrivacySettingsResult
import com.vallelix.viewmodel.privacy.PrivacySettingsState
import com.vallelix.viewmodel.privacy.PrivacySettingsState.CheckedStatus
import com.vallelix.viewmodel.rx.OneShot

class PrivacySettingsViewModel(
    interactor: PrivacySettingsInteractor
) : CoViewModel<PrivacySettingsAction, PrivacySettingsResult, PrivacySettingsState>(interactor) {

    /**
     * Both toggles start UNKNOWN and the usage-data row starts hidden until loaded results arrive.
     */
    override fun getDefaultState() = PrivacySettingsState(
        isLoading = false,
        isError = false,
        shareEmailStatus = CheckedStatus.UNKNOWN,
        showShareUsageData = false,
        shareUsageDataStatus = CheckedStatus.UNKNOWN,
        error = OneShot.empty()
    )

    /**
     * Each branch copies only the fields its result touches and leaves the rest of the previous
     * state intact.
     */
    override fun stateReducer(): (PrivacySettingsState, PrivacySettingsResult) -> PrivacySettingsState = { prevState, result ->
        when (result) {
            // Clears any earlier failure flag so a retry does not keep showing a stale error.
            PrivacySettingsResult.LoadingStarted -> prevState.copy(isLoading = true, isError = false)
            // Leaves isError unchanged; only LoadingStarted resets it.
            PrivacySettingsResult.LoadingFinished -> prevState.copy(isLoading = false)
            PrivacySettingsResult.LoadingFailed -> prevState.copy(isLoading = false, isError = true)
            is PrivacySettingsResult.Error -> prevState.copy(error = OneShot(result.error))
            is PrivacySettingsResult.UserSettingsLoaded -> prevState.copy(shareEmailStatus = result.isShowEmail.asCheckedStatus)
            is PrivacySettingsResult.TrackingConsentLoaded -> prevState.copy(
                showShareUsageData = result.trackingConsent != TrackingConsent.NOT_APPLICABLE,
                shareUsageDataStatus = result.trackingConsent.asCheckedStatus
            )
            is PrivacySettingsResult.IsEmailShowUpdated -> prevState.copy(shareEmailStatus = result.isShow.asCheckedStatus)
            is PrivacySettingsResult.IsShareUsageDataUpdated -> prevState.copy(shareUsageDataStatus = result.isEnabled.asCheckedStatus)
        }
    }

    /**
     * true maps to CHECKED and false to NOT_CHECKED, so this never yields UNKNOWN.
     */
    private val Boolean.asCheckedStatus get() = if (this) CheckedStatus.CHECKED else CheckedStatus.NOT_CHECKED

    /**
     * Any consent other than ACCEPTED or DECLINED, such as NOT_APPLICABLE, maps to UNKNOWN; for
     * NOT_APPLICABLE the reducer also hides the usage-data row.
     */
    private val TrackingConsent.asCheckedStatus
        get() = when (this) {
            TrackingConsent.ACCEPTED -> CheckedStatus.CHECKED
            TrackingConsent.DECLINED -> CheckedStatus.NOT_CHECKED
            else -> CheckedStatus.UNKNOWN
        }

    fun loadSettings(networkEid: String) = postAction(PrivacySettingsAction.LoadData(networkEid))

    /**
     * isShare becomes the action's isShow flag, which the request and the result emitters read.
     */
    fun updateShareEmail(networkEid: String, isShare: Boolean) = postAction(PrivacySettingsAction.UpdateShowEmail(networkEid, isShare))

    fun updateShareUsageData(networkEid: String, isChecked: Boolean) {
        postAction(PrivacySettingsAction.UpdateShareUsageData(networkEid, isChecked))
    }
}
