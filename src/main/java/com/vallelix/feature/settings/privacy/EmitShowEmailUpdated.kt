package com.vallelix.feature.settings.privacy

import com.vallelix.viewmodel.privacy.PrivacySettingsAction
import com.vallelix.viewmodel.privacy.PrivacySettingsResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit the state to notify the email settings has been updated
 */
internal suspend fun FlowCollector<PrivacySettingsResult>.emitShowEmailUpdated(action: PrivacySettingsAction.UpdateShowEmail) {
    // Echoes the requested value, so the reducer marks the email switch checked when isShow is
    // true.
    emit(PrivacySettingsResult.IsEmailShowUpdated(action.isShow))
}
