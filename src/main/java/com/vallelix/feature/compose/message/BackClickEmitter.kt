/*
 * Handles a back press: a sendable draft triggers the unsaved-changes dialog, and any other status
 * deletes the stored message and then closes the screen.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComposeResult>.emitBackClick(
    action: ComposeAction.OnBackClick,
    interactor: ComposeMessageInteractor,
) {
    if (action.status == ComposeState.Status.CAN_SEND) {
        emit(ComposeResult.ShowUnsavedChangesDialog)
    } else {
        interactor.composeRepository.deleteMessage(action.messageEid)
        emit(ComposeResult.CloseScreen)
    }
}
