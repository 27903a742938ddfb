/*
 * Hands an UpdateShowEmail action to the interactor and re-emits every value of the flow it
 * returns.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.viewmodel.privacy.PrivacySettingsAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class UpdateShowEmailHandler(
    private val settingsInteractor: PrivacySettingsInteractor,
) {
    suspend fun handle(collector: FlowCollector<Any?>, action: Any?) {
        // Any other action, null included, throws at the cast before the interactor is called.
        collector.emitAll(settingsInteractor.updateShowEmail(action as PrivacySettingsAction.UpdateShowEmail))
    }
}
