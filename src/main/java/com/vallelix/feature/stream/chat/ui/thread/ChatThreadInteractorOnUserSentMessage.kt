/*
 * Adds the bot-channel send handling to ChatThreadInteractor. The returned flow never emits a
 * ChatThreadResult. Its only effects are writes to chatComposerRepository's visibility state and a
 * logged error on timeout.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

private const val BOT_TYPING_EVENT_TIMEOUT_MS = 10_000L

// Hides the composer until the chatbot starts typing; shows it again if that doesn't happen in time.
internal fun ChatThreadInteractor.onUserSentMessageTimeout(action: ChatThreadAction.UserSentMessage): Flow<ChatThreadResult> = flow {
    // Non-bot channels get an empty flow, so their composer visibility is never touched.
    if (!action.isBotChannel) return@flow

    chatComposerRepository.updateComposerVisibilityState(ComposerVisibilityState.HiddenWaitingForTypingStart)

    // Cancelling the collector during this wait skips the check below, so the composer stays
    // hidden.
    delay(BOT_TYPING_EVENT_TIMEOUT_MS)

    // Reads the current state once. A null from an empty flow fails the check, so nothing changes.
    val composerState = chatComposerRepository.composerVisibilityStateFlow.firstOrNull()
    // Any other state means visibility changed during the wait, so it is left as is.
    if (composerState is ComposerVisibilityState.HiddenWaitingForTypingStart) {
        streamErrorLogger.log(Throwable("Timeout reached while waiting for chatbot typing event"))
        chatComposerRepository.updateComposerVisibilityState(ComposerVisibilityState.Visible)
    }
}
