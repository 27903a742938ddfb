/*
 * Drives the conversation thread screen: public methods post actions, the interactor answers with
 * results, and stateReducer folds each result into a ConversationThreadState. The reducer also
 * posts follow-up actions, so one result can trigger further loads and subscriptions, such as a
 * local conversation that later becomes a real one. One-time events like navigation, leaving and
 * errors leave through OneShot fields, while conversation, messages and the loading flags hold
 * lasting screen data.
 */
package com.vallelix.feature.conversations.thread

import android.util.Log
import com.vallelix.feature.conversations.ConversationUiMapper
import com.vallelix.feature.conversations.thread.ConversationThreadAction.LeaveConversation
import com.vallelix.feature.conversations.thread.ConversationThreadAction.ListenForConversationUpgrade
import com.vallelix.feature.conversations.thread.ConversationThreadAction.LoadConversation
import com.vallelix.feature.conversations.thread.ConversationThreadAction.LoadMessages
import com.vallelix.feature.conversations.thread.ConversationThreadAction.StartNewConversation
import com.vallelix.feature.conversations.thread.ConversationThreadAction.SubscribeToEmitter
import com.vallelix.feature.conversations.thread.ConversationThreadAction.SubscribeToMessages
import com.vallelix.feature.conversations.thread.ConversationThreadAction.SubscribeToPresence
import com.vallelix.feature.conversations.thread.ConversationThreadResult.ConversationUpgraded
import com.vallelix.feature.conversations.thread.ConversationThreadResult.Error
import com.vallelix.feature.conversations.thread.ConversationThreadResult.FoundExistingConversation
import com.vallelix.feature.conversations.thread.ConversationThreadResult.LeaveConversationSuccessful
import com.vallelix.feature.conversations.thread.ConversationThreadResult.LoadConversationSuccessful
import com.vallelix.feature.conversations.thread.ConversationThreadResult.LoadSuccessful
import com.vallelix.feature.conversations.thread.ConversationThreadResult.LoadingFinished
import com.vallelix.feature.conversations.thread.ConversationThreadResult.LoadingStarted
import com.vallelix.feature.conversations.thread.ConversationThreadResult.OpenConversationSettings
import com.vallelix.feature.conversations.thread.ConversationThreadResult.OpenUserProfile
import com.vallelix.feature.conversations.thread.ConversationThreadResult.StartConversationSuccessful
import com.vallelix.feature.conversations.thread.ConversationThreadResult.StartLocalConversationSuccessful
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class ConversationThreadViewModel(
    interactor: ConversationThreadInteractor,
    private val conversationUiMapper: ConversationUiMapper,
) : CoViewModel<ConversationThreadAction, ConversationThreadResult, ConversationThreadState>(interactor) {
    /**
     * Starts with no conversation, no messages, not loading, no further pages and all five OneShot
     * fields empty.
     */
    override fun getDefaultState(): ConversationThreadState =
        ConversationThreadState(
            conversation = null,
            messages = emptyList(),
            isLoading = false,
            openUserProfile = OneShot.empty(),
            openConversationSettings = OneShot.empty(),
            hasMore = false,
            leaveConversation = OneShot.empty(),
            upgradeToRealConversation = OneShot.empty(),
            error = OneShot.empty(),
        )

    /**
     * Each branch returns prevState or a copy of it, so fields a branch does not name keep their
     * earlier values; several branches also post actions as side effects before returning.
     */
    override fun stateReducer(): (ConversationThreadState, ConversationThreadResult) -> ConversationThreadState =
        { prevState: ConversationThreadState, result: ConversationThreadResult ->
            when (result) {
                is LoadingStarted -> prevState.copy(isLoading = true)
                is LoadingFinished -> prevState.copy(isLoading = false, hasMore = result.hasMore)
                is LoadConversationSuccessful -> {
                    // The header model combines the active user, the conversation, its status and
                    // the isDndEnabled flag.
                    val conversation =
                        conversationUiMapper.mapToUiModel(result.activeUser, result.conversation, result.status, result.isDndEnabled)
                    prevState.copy(conversation = conversation)
                }
                is Error -> {
                    // Errors are logged and passed to the screen through the error OneShot.
                    Log.e("ConversationsViewModel", "stateReducer", result.throwable)
                    prevState.copy(error = OneShot(result.throwable))
                }
                is StartConversationSuccessful -> {
                    // The conversation gets its load and subscriptions, and its id goes out
                    // through upgradeToRealConversation; unlike FoundExistingConversation, no
                    // messages are requested here.
                    initConversation(result.conversationEid)

                    prevState.copy(
                        upgradeToRealConversation = OneShot(result.conversationEid)
                    )
                }
                is StartLocalConversationSuccessful -> {
                    // A local conversation is only loaded and watched for an upgrade with the
                    // other user; the message, emitter and presence subscriptions wait for
                    // ConversationUpgraded.
                    postAction(LoadConversation(result.conversationEid))
                    postAction(ListenForConversationUpgrade(result.conversationEid, result.otherUserEid))
                    prevState
                }
                is FoundExistingConversation -> {
                    initConversation(result.conversationEid)
                    // An existing conversation is initialised and its first page requested with
                    // isFromPagination false, without signalling upgradeToRealConversation.
                    postAction(LoadMessages(result.conversationEid, false))
                    prevState
                }
                is LoadSuccessful -> {
                    // Each message is mapped together with its neighbours: for [a, b, c], b sees a
                    // and c, while a gets previousItem null and c gets nextItem null, because
                    // getOrNull returns null outside the bounds. The mapped list replaces the old
                    // messages rather than being appended to them.
                    val messages =
                        result.messages.mapIndexed { index, it ->
                            conversationUiMapper.mapToUiModel(
                                result.activeUser,
                                it,
                                previousItem = result.messages.getOrNull(index - 1),
                                nextItem = result.messages.getOrNull(index + 1)
                            )
                        }

                    prevState.copy(messages = messages)
                }
                is ConversationUpgraded -> {
                    initConversation(result.conversationEid)
                    // Once upgraded, the conversation is initialised and its first page loaded,
                    // and the new id goes out through upgradeToRealConversation.
                    loadMessages(result.conversationEid, false)
                    prevState.copy(
                        upgradeToRealConversation = OneShot(result.conversationEid)
                    )
                }
                is OpenUserProfile -> {
                    prevState.copy(
                        openUserProfile = OneShot(result.userEid)
                    )
                }
                is OpenConversationSettings -> {
                    prevState.copy(
                        openConversationSettings = OneShot(result.networkEid)
                    )
                }
                is LeaveConversationSuccessful -> prevState.copy(
                    leaveConversation = OneShot(Unit)
                )
            }
        }

    /**
     * Posts, in this order, the conversation load and the message, emitter and presence
     * subscriptions for one id; it is public and is also called from three reducer branches.
     */
    fun initConversation(conversationEid: String) {
        postAction(LoadConversation(conversationEid))
        postAction(SubscribeToMessages(conversationEid))
        postAction(SubscribeToEmitter(conversationEid))
        postAction(SubscribeToPresence(conversationEid))
    }

    fun loadMessages(conversationEid: String, isFromPagination: Boolean) {
        postAction(LoadMessages(conversationEid, isFromPagination))
    }

    fun loadOrStartConversationWithUsers(userEids: List<String>) {
        // Only posts the request; which of the start, local-start or found-existing results
        // follows is decided by the interactor.
        postAction(StartNewConversation(userEids))
    }

    fun openUserProfile(conversationEid: String) {
        // The argument is forwarded unchanged into the OpenUserProfile action; the reducer later
        // emits the result's userEid through openUserProfile.
        postAction(ConversationThreadAction.OpenUserProfile(conversationEid))
    }

    fun openConversationSettings() {
        postAction(ConversationThreadAction.OpenConversationSettings)
    }

    fun leaveConversation(conversationEid: String) {
        // A successful leave sets leaveConversation to OneShot(Unit), which carries no data beyond
        // the event itself.
        postAction(LeaveConversation(conversationEid))
    }
}
