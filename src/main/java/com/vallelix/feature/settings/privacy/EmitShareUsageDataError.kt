/*
 * On a failed share-usage-data update, emits the error, then reverts the switch.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.viewmodel.privacy.PrivacySettingsAction
import com.vallelix.viewmodel.privacy.PrivacySettingsResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PrivacySettingsResult>.emitShareUsageDataError(
    action: PrivacySettingsAction.UpdateShareUsageData,
    e: Throwable,
) {
    emit(PrivacySettingsResult.Error(e))
    // Negating restores the prior state: a failed request to check (true) emits false.
    emit(PrivacySettingsResult.IsShareUsageDataUpdated(!action.isChecked))
}
