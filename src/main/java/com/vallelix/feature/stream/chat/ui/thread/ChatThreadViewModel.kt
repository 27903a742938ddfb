/*
 * Turns UI calls for a chat thread into ChatThreadAction values posted to the base CoViewModel,
 * and folds each ChatThreadResult into a new ChatThreadState through stateReducer. The error, the
 * created channel id and the navigation target are wrapped in OneShot rather than held as plain
 * fields. isLoading and isComposerVisible are plain flags that each result either sets or carries
 * over from the previous state.
 */
package com.vallelix.feature.stream.chat.ui.thread

import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class ChatThreadViewModel(interactor: ChatThreadInteractor) :
    CoViewModel<ChatThreadAction, ChatThreadResult, ChatThreadState>(interactor) {

    /**
     * Starts idle with the composer shown and with no pending error, channel or navigation value.
     */
    override fun getDefaultState() =
        ChatThreadState(
            isLoading = false,
            onError = OneShot.empty(),
            channelCid = OneShot.empty(),
            navigateTo = OneShot.empty(),
            isComposerVisible = true
        )

    fun init() {
        postAction(ChatThreadAction.SubscribeToComposerVisibilityState)
    }

    fun createChannel(users: List<String>, isGroupChat: Boolean) {
        postAction(ChatThreadAction.CreateChannelWithUsers(users, isGroupChat))
    }

    fun handleMessageLinkClick(url: String) {
        postAction(ChatThreadAction.HandleMessageLinkClick(url))
    }

    fun onTypingUsersChanged(isBotChannel: Boolean, hasTypingUsers: Boolean) {
        postAction(ChatThreadAction.TypingUsersChanged(isBotChannel, hasTypingUsers))
    }

    fun onUserSentMessage(isBotChannel: Boolean) {
        postAction(ChatThreadAction.UserSentMessage(isBotChannel))
    }

    /**
     * Loading and UserSyncStarted both raise isLoading, while ChannelCreated and Error clear it as
     * they store their payload. Navigation and ComposerVisibilityChanged leave isLoading
     * untouched, so a navigation result that arrives during a load keeps isLoading true.
     */
    override fun stateReducer(): (ChatThreadState, ChatThreadResult) -> ChatThreadState =
        { state, result ->
            when (result) {
                is ChatThreadResult.Loading -> state.copy(isLoading = true)

                is ChatThreadResult.UserSyncStarted -> state.copy(isLoading = true)

                is ChatThreadResult.ChannelCreated -> state.copy(
                    isLoading = false,
                    channelCid = OneShot(result.cid)
                )

                is ChatThreadResult.Error -> state.copy(
                    isLoading = false,
                    onError = OneShot(result.throwable)
                )

                is ChatThreadResult.Navigation -> state.copy(
                    navigateTo = OneShot(result.navigateTo)
                )

                is ChatThreadResult.ComposerVisibilityChanged -> state.copy(
                    isComposerVisible = result.isComposerVisible
                )
            }
        }
}
