/*
 * Requests for a channel's details, each naming the channel by its id.
 */
package com.vallelix.feature.stream.chat.ui.details

import com.vallelix.viewmodel.rx.Action

sealed class ChatDetailsAction : Action {
    data class SubscribeToMembers(val channelId: String) : ChatDetailsAction()
    data class OpenAddMembers(val channelId: String) : ChatDetailsAction()
    /**
     * Being a Set, memberEids cannot hold the same identifier twice.
     */
    data class AddMembers(val channelId: String, val memberEids: Set<String>) : ChatDetailsAction()
}
