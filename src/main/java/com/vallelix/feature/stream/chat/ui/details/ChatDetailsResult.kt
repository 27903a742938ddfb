/*
 * Possible outcomes: an error, a new member list, an opened add-members step, or members added.
 */
package com.vallelix.feature.stream.chat.ui.details

import com.vallelix.viewmodel.rx.Result
import io.getstream.chat.android.models.Channel

sealed class ChatDetailsResult : Result {
    data class Error(val error: Throwable) : ChatDetailsResult()
    /**
     * Members are plain strings here, not member model objects.
     */
    data class MembersListUpdated(val members: List<String>): ChatDetailsResult()
    data class OnAddMembersOpened(val channelId: String): ChatDetailsResult()
    /**
     * Carries the whole Stream Channel model, not just its id.
     */
    data class MembersAdded(val channel: Channel): ChatDetailsResult()
}
