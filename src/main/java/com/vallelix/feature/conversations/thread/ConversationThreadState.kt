/*
 * Holds everything the conversation thread screen shows: lasting data such as the conversation,
 * messages and loading flags, plus OneShot fields for one-time events.
 */
package com.vallelix.feature.conversations.thread

import com.vallelix.feature.conversations.list.ConversationUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * UiStateWithIdDelegate() is built in every constructor call, including copy(), and being outside
 * the constructor parameters it plays no part in equals.
 */
data class ConversationThreadState(
    val conversation: ConversationUiModel?,
    val messages: List<ConversationMessageUiModel>,
    val isLoading: Boolean,
    val hasMore: Boolean,
    val upgradeToRealConversation: OneShot<String>,
    val openUserProfile: OneShot<String>,
    val openConversationSettings: OneShot<String>,
    val leaveConversation: OneShot<Unit>,
    val error: OneShot<Throwable>,
) : UiStateWithId by UiStateWithIdDelegate()
