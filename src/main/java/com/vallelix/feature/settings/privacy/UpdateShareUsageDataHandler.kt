/*
 * Hands an UpdateShareUsageData action to the interactor and re-emits everything its returned flow
 * produces.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.viewmodel.privacy.PrivacySettingsAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class UpdateShareUsageDataHandler(
    private val settingsInteractor: PrivacySettingsInteractor,
) {
    suspend fun handle(collector: FlowCollector<Any?>, action: Any?) {
        // The cast throws for other actions, and emitAll returns only when that flow completes.
        collector.emitAll(
            settingsInteractor.updateShareUsageData(action as PrivacySettingsAction.UpdateShareUsageData),
        )
    }
}
