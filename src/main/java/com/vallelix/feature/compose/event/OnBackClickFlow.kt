/*
 * Handles a back click by asking about unsaved changes while the status is CAN_CREATE, or else by
 * deleting the event and closing the screen.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComposeEventResult>.onBackClickFlow(
    action: ComposeEventActions.OnBackClick,
    interactor: ComposeEventInteractor
) {
    if (action.status == ComposeEventState.Status.CAN_CREATE) {
        emit(ComposeEventResult.ShowUnsavedChangesDialog)
    } else {
        // The event is deleted before CloseScreen is emitted.
        interactor.composeEventRepository.deleteEvent(action.eventEid)
        emit(ComposeEventResult.CloseScreen)
    }
}
