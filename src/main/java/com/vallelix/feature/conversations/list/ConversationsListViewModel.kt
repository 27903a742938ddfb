/*
 * Drives the conversations list screen. Its public methods post actions through the interactor
 * handed to the base view model, and stateReducer folds each result into the previous
 * ConversationsListState. Every branch either returns the previous state or copies it, so fields a
 * result does not name keep their values. Navigation to a new conversation and errors reach the
 * screen as OneShot values in the state.
 */
package com.vallelix.feature.conversations.list

import android.util.Log
import com.vallelix.feature.conversations.ConversationUiMapper
import com.vallelix.module.data.model.domain.ConversationModel
import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class ConversationsListViewModel(
    interactor: ConversationsListInteractor,
    private val conversationUiMapper: ConversationUiMapper,
    private val commonMappers: CommonMappers
) : CoViewModel<ConversationsListAction, ConversationsListResult, ConversationsListState>(
    interactor = interactor
) {
    /**
     * The top bar action is posted once on creation, before any screen call.
     */
    init {
        postAction(ConversationsListAction.InitMainTopBar)
    }

    /**
     * Idle and empty: no items, no loading or refresh flag, no further pages, no user, and events
     * that hold nothing.
     */
    override fun getDefaultState() = ConversationsListState(
        conversations = emptyList(),
        isLoading = false,
        hasMore = false,
        isRefreshing = false,
        user = null,
        startNewConversation = OneShot.empty(),
        error = OneShot.empty()
    )

    /**
     * Loading and refreshing are kept exclusive: LoadingStarted with isRefreshing = true gives
     * isLoading = false and isRefreshing = true, and false gives the reverse. LoadingFinished
     * clears both.
     */
    override fun stateReducer() = { prevState: ConversationsListState, result: ConversationsListResult ->
        when (result) {
            is ConversationsListResult.LoadingStarted -> prevState
                .copy(
                    isLoading = !result.isRefreshing,
                    isRefreshing = result.isRefreshing
                )
            is ConversationsListResult.LoadingFinished -> prevState
                .copy(
                    isLoading = false,
                    hasMore = result.hasMore,
                    isRefreshing = false
                )
            is ConversationsListResult.StartNewConversation -> prevState
                .copy(
                    startNewConversation = OneShot(result.networkEid)
                )
            is ConversationsListResult.LoadSuccessful -> prevState
                .copy(
                    conversations = result.conversationsList.map { conversationModel ->
                        val otherEid = (conversationModel.details as? ConversationModel.ConversationDetail.Single)
                            ?.otherUserEid
                        // Presence is looked up only for single conversations with a known other
                        // user. A group, a null eid or a missing map entry yields a null status
                        // and DND false. Otherwise the pair's first value is the status and its
                        // second the DND flag.
                        val presence = if (conversationModel.details is ConversationModel.ConversationDetail.Single && otherEid != null) {
                            result.presenceMap[otherEid]
                        } else null

                        conversationUiMapper.mapToUiModel(
                            activeUser = result.activeUser,
                            model = conversationModel,
                            status = presence?.first,
                            isDndEnabled = presence?.second ?: false
                        )
                    }
                )
            is ConversationsListResult.UserProfileLoaded -> {
                prevState.copy(
                    user = commonMappers.mapToUserUiModel(result.user, result.networkResponse, result.pronounsList)
                )
            }
            is ConversationsListResult.LoadingFinished.Error -> prevState
                .copy(
                    isLoading = false,
                    isRefreshing = false
                )
            is ConversationsListResult.FinishedEmitterSubscription,
            is ConversationsListResult.UpdateStatusAndDnd,
            is ConversationsListResult.UpdatePresenceDnd -> prevState
            is ConversationsListResult.Error -> {
                // Errors are logged and passed to the screen as a one-shot error event.
                Log.e("ConversationsViewModel", "stateReducer", result.throwable)
                // A new OneShot wraps each error, and all other fields stay as they were.
                prevState.copy(
                    error = OneShot(result.throwable)
                )
            }
        }
    }

    fun loadConversations(lastItemEid: String?) {
        // The page load is posted before the subscription action on every call, so each further
        // page also posts the subscription again.
        postAction(ConversationsListAction.LoadConversations(
            isRefreshing = false,
            lastItemEid = lastItemEid
        ))
        postAction(ConversationsListAction.SubscribeToConversations)
    }

    fun loadNewConversations() {
        postAction(ConversationsListAction.LoadNewConversations)
    }

    fun refreshConversations() {
        // Refresh passes isRefreshing = true and no last item, so a matching LoadingStarted sets
        // isRefreshing rather than isLoading.
        postAction(ConversationsListAction.LoadConversations(
            isRefreshing = true,
            lastItemEid = null
        ))
    }

    fun startNewConversation() {
        // The reducer stores the networkEid from the resulting StartNewConversation in
        // startNewConversation.
        postAction(ConversationsListAction.StartNewConversation)
    }

    fun subscribeToEmitter() {
        // Each of the four emitter methods posts one action, and the reducer leaves the state
        // unchanged for FinishedEmitterSubscription.
        postAction(ConversationsListAction.SubscribeToEmitter)
    }

    fun unsubscribeToEmitter() {
        postAction(ConversationsListAction.UnsubscribeToEmitter)
    }

    fun resumeSubscriptionToEmitter() {
        postAction(ConversationsListAction.ResumeSubscriptionToEmitter)
    }

    fun pauseSubscriptionToEmitter() {
        postAction(ConversationsListAction.PauseSubscriptionToEmitter)
    }
}
