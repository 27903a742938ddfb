package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.firstOrNull

/**
 * Only bot channels change composer visibility; other channels return without touching the
 * repository.
 */
internal suspend fun ChatThreadInteractor.updateComposerVisibilityForTyping(action: ChatThreadAction.TypingUsersChanged) {
    if (!action.isBotChannel) return

    if (action.hasTypingUsers) {
        // Hide composer while the bot is typing
        chatComposerRepository.updateComposerVisibilityState(
            ComposerVisibilityState.HiddenWaitingForTypingEnd
        )
    } else {
        // Nobody typing: make composer visible again if it was hidden waiting for typing to start or end
        val currentState = chatComposerRepository.composerVisibilityStateFlow.firstOrNull()
        // Any other state, including null or Visible, is left as it is.
        if (currentState is ComposerVisibilityState.HiddenWaitingForTypingEnd ||
            currentState is ComposerVisibilityState.HiddenWaitingForTypingStart
        ) {
            chatComposerRepository.updateComposerVisibilityState(ComposerVisibilityState.Visible)
        }
    }
}
