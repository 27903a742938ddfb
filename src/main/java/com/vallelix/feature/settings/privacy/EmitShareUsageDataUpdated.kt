/*
 * Confirms a share-usage-data update by emitting the action's isChecked value unchanged, so the
 * reported state matches the request.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.viewmodel.privacy.PrivacySettingsAction
import com.vallelix.viewmodel.privacy.PrivacySettingsResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PrivacySettingsResult>.emitShareUsageDataUpdated(
    action: PrivacySettingsAction.UpdateShareUsageData,
) {
    emit(PrivacySettingsResult.IsShareUsageDataUpdated(action.isChecked))
}
