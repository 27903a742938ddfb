/*
 * Lists the chat thread screen's actions as a sealed set, so a when over them can cover every
 * case.
 */
package com.vallelix.feature.stream.chat.ui.thread

import com.vallelix.viewmodel.rx.Action

sealed class ChatThreadAction : Action {

    /**
     * The group flag comes in its own field and is not worked out from how many users there are.
     */
    data class  CreateChannelWithUsers(val users: List<String>, val isGroupChat: Boolean) : ChatThreadAction()
    data class HandleMessageLinkClick(val url: String) : ChatThreadAction()

    data object SubscribeToComposerVisibilityState : ChatThreadAction()
    data class TypingUsersChanged(val isBotChannel: Boolean, val hasTypingUsers: Boolean) : ChatThreadAction()
    data class UserSentMessage(val isBotChannel: Boolean) : ChatThreadAction()
}
