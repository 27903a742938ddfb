/*
 * Reports a failed show-email update by emitting the error first, then a show-email result
 * carrying the opposite of the requested choice.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.viewmodel.privacy.PrivacySettingsAction
import com.vallelix.viewmodel.privacy.PrivacySettingsResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit all the error states for this use case
 */
internal suspend fun FlowCollector<PrivacySettingsResult>.emitShowEmailUpdateError(error: Throwable, action: PrivacySettingsAction.UpdateShowEmail) {
    emit(PrivacySettingsResult.Error(error))
    // Reverts the toggle: a failed request to show (isShow true) emits false.
    emit(PrivacySettingsResult.IsEmailShowUpdated(action.isShow.not()))
}
