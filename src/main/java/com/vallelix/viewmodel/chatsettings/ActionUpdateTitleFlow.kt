/*
 * Forwards each result of the interactor's title-update flow to the collector in emission order,
 * suspending until that flow finishes.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ActionUpdateTitleFlow(
    private val interactor: ChatSettingsInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ChatSettingsResult>,
        action: ChatSettingsAction.UpdateTitle,
    ) {
        collector.emitAll(interactor.updateTitle(action))
    }
}
