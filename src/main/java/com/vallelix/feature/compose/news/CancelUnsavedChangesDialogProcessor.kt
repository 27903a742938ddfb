/*
 * Relays the interactor's results for cancelling the unsaved-changes dialog into the caller's
 * collector, suspending until that flow completes.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class CancelUnsavedChangesDialogProcessor(
    private val interactor: ComposeNewsInteractor
) {
    suspend fun FlowCollector<ComposeNewsResult>.process(
        dialog: ComposeNewsAction.CancelUnsavedChangesDialog
    ) {
        emitAll(interactor.cancelUnsavedChangesDialog())
    }
}
