/*
 * Lists every outcome a chat thread step can report. Because the class is sealed, an exhaustive
 * when over it must handle each case.
 */
package com.vallelix.feature.stream.chat.ui.thread

import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.viewmodel.rx.Result

sealed class ChatThreadResult : Result {
    data object Loading : ChatThreadResult()

    data object UserSyncStarted : ChatThreadResult()

    data class ChannelCreated(
        val cid: String
    ) : ChatThreadResult()

    /**
     * Built by toComposerVisibilityChanged, so this is true only for the Visible state.
     */
    data class ComposerVisibilityChanged(
        val isComposerVisible: Boolean
    ) : ChatThreadResult()

    data class Error(val throwable: Throwable) : ChatThreadResult()

    data class Navigation(val navigateTo: NavigateTo) : ChatThreadResult()
}
