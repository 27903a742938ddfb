package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

// Asks before leaving when there are unsent changes; otherwise drops the draft and closes.
internal suspend fun FlowCollector<ComposeNewsResult>.handleBackClick(
    action: ComposeNewsAction.OnBackClick,
    interactor: ComposeNewsInteractor
) {
    // Only CAN_SEND prompts; every other status deletes the draft at once.
    when (action.status) {
        ComposeNewsState.Status.CAN_SEND -> emit(ComposeNewsResult.ShowUnsavedChangesDialog)
        else -> {
            // The delete finishes before CloseScreen is emitted.
            interactor.composeNewsRepository.deleteNews(action.messageEid)
            emit(ComposeNewsResult.CloseScreen)
        }
    }
}
