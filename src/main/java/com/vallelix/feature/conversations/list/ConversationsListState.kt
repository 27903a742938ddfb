/*
 * Immutable snapshot of the conversations list screen: items, loading and paging flags, the user,
 * and two one-shot events, with its id supplied by a delegate.
 */
package com.vallelix.feature.conversations.list

import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class ConversationsListState(
    val conversations: List<ConversationUiModel>,
    val isLoading: Boolean,
    val hasMore: Boolean,
    val isRefreshing: Boolean,
    val user: UserUiModel?,
    val startNewConversation: OneShot<String>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate() {

}
