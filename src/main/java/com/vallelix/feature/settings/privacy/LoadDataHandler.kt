/*
 * Forwards a LoadData action to the settings interactor and re-emits every value of the flow it
 * returns.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.viewmodel.privacy.PrivacySettingsAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadDataHandler(
    private val settingsInteractor: PrivacySettingsInteractor,
) {
    suspend fun handle(collector: FlowCollector<Any?>, action: Any?) {
        // The cast throws for any other action, null included, before the interactor is called.
        collector.emitAll(settingsInteractor.loadSettings(action as PrivacySettingsAction.LoadData))
    }
}
