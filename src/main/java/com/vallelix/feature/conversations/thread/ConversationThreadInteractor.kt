/*
 * Turns a stream of conversation-thread actions into a stream of results for one conversation
 * screen. Each action type is routed to its own handler flow. The handlers read the chat, user,
 * message and preference repositories, call use cases, and map the outcomes to result objects.
 * Many handlers share the network id read through networkEid, which throws when no non-blank id is
 * stored. Helper types in this package receive the interactor itself so they can reach its
 * internal members. Several handlers end with a catch, so an exception there is handled inside
 * that handler's flow instead of ending the merged stream.
 */
package com.vallelix.feature.conversations.thread

import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.conversations.usecases.StartNewConversationUseCase
import com.vallelix.module.data.model.domain.ConversationModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.service.PresenceService
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.storage.repository.PresenceDndRepository
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.conversations.ConversationMessageRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.usecase.ListenForConversationsUpdatesUseCase
import com.vallelix.usecase.LoadChatDetailsUseCase
import com.vallelix.usecase.conversations.LeaveConversationUseCase
import com.vallelix.usecase.conversations.LoadConversationMessagesUseCase
import com.vallelix.usecase.conversations.MarkConversationAsReadUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.CoInteractor
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.*

class ConversationThreadInteractor constructor(
    private val loadConversationMessagesUseCase: LoadConversationMessagesUseCase,
    private val conversationMessageRepository: ConversationMessageRepository,
    internal val chatRepository: ChatRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val sharedStorageUtils: SharedStorageUtils,
    private val userRepository: UserRepository,
    private val leaveConversationUseCase: LeaveConversationUseCase,
    private val markConversationAsReadUseCase: MarkConversationAsReadUseCase,
    internal val startNewConversationUseCase: StartNewConversationUseCase,
    internal val loadChatDetailsUseCase: LoadChatDetailsUseCase,
    private val listenForConversationsUpdatesUseCase: ListenForConversationsUpdatesUseCase,
    internal val presenceService: PresenceService,
    internal val presenceDndRepository: PresenceDndRepository,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
) : CoInteractor<ConversationThreadAction, ConversationThreadResult> {
    // merge collects every branch, and each filterIsInstance collects the action flow on its own.
    // Branches using flatMapMerge keep earlier inner flows running, so two LoadMessages actions,
    // for example one per pagination step, load concurrently. Branches using flatMapLatest cancel
    // the previous inner flow when a newer action of the same type arrives. A second
    // SubscribeToPresence, for example, cancels the first connection flow before starting its own.
    override fun actionProcessor(action: Flow<ConversationThreadAction>): Flow<ConversationThreadResult> =
        merge(
            action.filterIsInstance<ConversationThreadAction.LoadMessages>()
                .flatMapMerge { action -> loadMessages(action) },
            action.filterIsInstance<ConversationThreadAction.ListenForConversationUpgrade>()
                .flatMapMerge { action -> listenForConversationUpgrade(action) },
            action.filterIsInstance<ConversationThreadAction.LoadConversation>()
                .flatMapMerge { action -> loadConversation(action) },
            action.filterIsInstance<ConversationThreadAction.SubscribeToMessages>()
                .flatMapMerge { action -> subscribeToMessages(action) },
            action.filterIsInstance<ConversationThreadAction.SubscribeToEmitter>()
                .flatMapMerge { action -> listenForUpdates(action) },
            action.filterIsInstance<ConversationThreadAction.SubscribeToPresence>()
                .flatMapLatest { action -> subscribeToPresence(action) },
            action.filterIsInstance<ConversationThreadAction.OpenUserProfile>()
                .flatMapLatest { action -> openUserProfile(action) },
            action.filterIsInstance<ConversationThreadAction.OpenConversationSettings>()
                .flatMapLatest { openConversationSettings() },
            action.filterIsInstance<ConversationThreadAction.LeaveConversation>()
                .flatMapLatest { action -> leaveConversation(action) },
            action.filterIsInstance<ConversationThreadAction.StartNewConversation>()
                .flatMapLatest { action ->
                    this.startNewConversation(action)
                },
        )

    // combine emits nothing until each of its three sources has emitted at least once. A result
    // therefore appears only after the presence transform has emitted something for the current
    // conversation. After that, a change in any source produces a new result with the latest value
    // of the other two.
    private fun loadConversation(
        action: ConversationThreadAction.LoadConversation,
    ): Flow<ConversationThreadResult> {
        // The same cold flow is collected twice, once for the conversation and once for the other
        // user's presence and DND, which only a one-on-one conversation has.
        val conversationFlow = getConversationFlow(action.conversationEid)
        return combine(
            userRepository.activeUserFlow.filterSome(),
            conversationFlow,
            conversationFlow.transformLatest<ConversationModel, Any?> { LoadConversationPresenceTransform(this@ConversationThreadInteractor)(this, it) },
        ) { activeUser, conversation, presenceDnd ->
            val presence = presenceDnd as? PresenceDndRepository.PresenceDnd
            // A third value that is not a PresenceDnd gives a result with null presence and dnd
            // false. The cast widens the element type so the catch handler can emit into the same
            // flow.
            ConversationThreadResult.LoadConversationSuccessful(
                activeUser,
                conversation,
                presence?.presence,
                presence?.dnd ?: false,
            ) as ConversationThreadResult
        }
            .catch { LoadConversationErrorHandler()(this, it) }
    }

    // Waits for the first non-blank "network_eid" preference and takes only that one value, so a
    // later network change does not restart loading. A chat missing from the DB is loaded first.
    private fun loadMessages(
        action: ConversationThreadAction.LoadMessages,
    ): Flow<ConversationThreadResult> =
        BlankStringFilterFlow(sharedPreferenceRepository.getStringFlow("network_eid").filterNotNull())
            .take(1)
            .transformLatest { LoadMessagesChatTransform(this@ConversationThreadInteractor, action)(this, it) }
            .filterNotNull()
            .mapLatest { networkEid ->
                ConversationThreadResult.LoadingFinished(
                    hasMore = loadConversationMessagesUseCase.loadAll(
                        networkEid,
                        action.conversationEid,
                        action.isFromPagination,
                    )
                )
            }
            .onEach { LoadMessagesFinishedHandler(action, this@ConversationThreadInteractor)(it) }
            .onStart<ConversationThreadResult> {
                // onStart runs before the preference flow is collected, so anything it emits comes
                // before any LoadingFinished. Because catch sits below onStart, failures in
                // onStart, the transform, or loadAll all reach the error collector. Nulls emitted
                // by the transform are dropped, so for such a value loadAll is never called.
                // mapLatest cancels a running loadAll if a newer value arrives.
                LoadMessagesStartedCollector()(this)
            }
            .catch { LoadMessagesErrorCollector()(this, it) }

    // For each upgrade, the local conversation is removed and the optimistic entry is saved before
    // the details load starts, because onEach finishes before flatMapMerge receives the value. The
    // upgrade is passed on once per emission of the details load, and separate upgrades load
    // concurrently.
    private fun listenForConversationUpgrade(
        action: ConversationThreadAction.ListenForConversationUpgrade,
    ): Flow<ConversationThreadResult> =
        chatRepository
            .getChatUpgradesByEidFlow(action.otherUserEid)
            .onEach { chatUpgrade ->
                // this removes the local conversation in which the chat was started
                chatRepository.removeConversation(action.localConversationEid)
                // The entry uses the real chat eid, the same key that the following
                // loadChatDetailsUseCase call loads.
                val upgradedConversation = createOptimisticUpgradedConversation(chatUpgrade)
                // creates a local conversation entry in the DB to display while
                // the real one is being loaded
                chatRepository.saveChat(upgradedConversation)
            }.flatMapMerge { chatUpgrade ->
                loadChatDetailsUseCase
                    .execute(networkEid, chatUpgrade.realChatEid)
                    .map { chatUpgrade }
            }.mapToConversationUpgraded()

    // Re-emits whenever the active user or the message list changes, but only after both have
    // produced a value.
    private fun subscribeToMessages(
        action: ConversationThreadAction.SubscribeToMessages,
    ): Flow<ConversationThreadResult> =
        combine(
            userRepository.activeUserFlow.filterSome(),
            conversationMessageRepository.getConversationMessagesFlow(action.conversationEid),
        ) { activeUser, messages ->
            SubscribeToMessagesCombiner()(activeUser, messages)
        }

    private fun listenForUpdates(
        action: ConversationThreadAction.SubscribeToEmitter,
    ): Flow<ConversationThreadResult> {
        // This runs when the action reaches flatMapMerge, before the returned flow is collected.
        // Each SubscribeToEmitter action calls connect again.
        listenForConversationsUpdatesUseCase.connect()

        // Each payload passes through the read marker before it is converted. The catch sits after
        // toTypedFlow, so it also handles conversion failures.
        return listenForConversationsUpdatesUseCase.execute()
            .onEach { payload -> ConversationUpdateReadMarker(action, this)(payload) }
            .toTypedFlow<ConversationThreadResult>()
            .catch { ConversationUpdateErrorHandler()(this, it) }
    }

    // The flow builder defers all work until collection. A newer StartNewConversation cancels one
    // still in progress, because its branch uses flatMapLatest.
    internal fun startNewConversation(
        action: ConversationThreadAction.StartNewConversation,
    ): Flow<ConversationThreadResult> =
        flow { StartNewConversationCollector(action, this@ConversationThreadInteractor)(this) }
            .catch { StartNewConversationErrorCollector()(this, it) }

    // Matches a conversation whose participant list has exactly two entries, the active user and
    // the given user. Example: with active user u1 and userEids [u2], participants [u1, u2] match
    // and [u1, u2, u3] do not. Any list other than a single eid returns null without touching the
    // repositories.
    internal suspend fun findExistingOneOnOneConversation(userEids: List<String>): ConversationModel? =
        if (userEids.size == 1) {
            val otherUserEid = userEids.first()
            // Takes only the current snapshot, so a conversation stored after this point is not
            // found.
            val allConversations = chatRepository.conversationsFlow.first()
            val activeUserEid = userRepository.activeUserFlow.filterSome().first().eid
            allConversations.find { conversation ->
                conversation.participants
                    .map { it.eid }
                    .let {
                        it.size == 2 && it.contains(otherUserEid) && it.contains(activeUserEid)
                    }
            }
        } else {
            null
        }

    // Connects to the presence channels of the network and of the other user, again whenever the
    // user's online-status setting changes. Presence itself reaches the screen through
    // LoadConversation.
    internal fun subscribeToPresence(
        action: ConversationThreadAction.SubscribeToPresence,
    ): Flow<ConversationThreadResult> =
        PresenceConnectFlow(
            PresenceOnlineStatusFlow(featureToggleRepository.getCombinedTogglesFlow()).distinctUntilChanged(),
            this,
            action,
        ).toTypedFlow()

    // The other user is the first participant whose eid differs from the active user's. If there
    // is none, the flow completes without emitting. The firstOrNull calls yield null when a source
    // completes without a passing value, which leads to the thrown error.
    internal fun openUserProfile(
        action: ConversationThreadAction.OpenUserProfile,
    ): Flow<ConversationThreadResult> =
        flow<ConversationThreadResult> {
            val activeUser = userRepository.activeUserFlow.filterSome().firstOrNull()
            val conversation = chatRepository.getChatByEidFlow(action.conversationEid)
                .filterSome()
                .firstOrNull()
            // The catch below turns this error into an Error result.
            if (activeUser == null || conversation == null) {
                throw IllegalStateException("Active user or conversation is null")
            }
            val otherUser = conversation.participants.firstOrNull { participant ->
                activeUser.eid != participant.eid
            }
            otherUser?.let {
                emit(
                    ConversationThreadResult.OpenUserProfile(userEid = otherUser.eid),
                )
            }
        }
            .catch { emit(ConversationThreadResult.Error(it)) }

    // networkEid is read when the flow is collected, not when the action arrives.
    internal fun openConversationSettings(): Flow<ConversationThreadResult> =
        flow {
            emit(ConversationThreadResult.OpenConversationSettings(networkEid = networkEid))
        }

    internal fun leaveConversation(
        action: ConversationThreadAction.LeaveConversation,
    ): Flow<ConversationThreadResult> =
        flow<ConversationThreadResult> {
            // Emits success only after the use case returns; an exception skips the emit and
            // becomes an Error result without affecting the other action streams.
            leaveConversationUseCase.execute(
                networkEid = networkEid,
                conversationEid = action.conversationEid,
            )
            emit(ConversationThreadResult.LeaveConversationSuccessful)
        }
            .catch { emit(ConversationThreadResult.Error(it)) }

    // onStart runs before the chat flow is collected. If the DB has no entry, it waits for the
    // first value of the details load and discards it, so the conversation reaches the caller only
    // through getChatByEidFlow. Each collection runs onStart again, and loadConversation collects
    // this flow twice.
    internal fun getConversationFlow(conversationEid: String) =
        chatRepository.getChatByEidFlow(conversationEid)
            .filterSome()
            .onStart {
                chatRepository.getChatByEidFlow(conversationEid).filterSome().firstOrNull() ?: run {
                    // conversation is not in DB, load it
                    loadChatDetailsUseCase
                        .execute(networkEid, conversationEid)
                        .firstOrNull()
                }
            }

    // Reads networkEid at call time, so a missing or blank id throws IllegalStateException before
    // the use case runs.
    internal suspend fun markConversationAsRead(conversationEid: String) {
        markConversationAsReadUseCase.execute(
            networkEid = networkEid,
            conversationEid = conversationEid,
        )
    }

    // Suspends until both the active user and the other user exist in the user repository. started
    // and lastUpdated share one instant. The display name stays null and the unread count starts
    // at zero.
    private suspend fun createOptimisticUpgradedConversation(
        chatUpgrade: ChatRepository.ChatUpgrade,
    ): ConversationModel =
        ZonedDateTime.now().let { now ->
            ConversationModel(
                eid = chatUpgrade.realChatEid,
                started = now,
                lastUpdated = now,
                numUnreadMessages = 0,
                details =
                    ConversationModel.ConversationDetail.Single(
                        otherUserEid = chatUpgrade.otherUserEid,
                        otherUserDisplayName = null,
                        otherUserStateModel = UserModel.UserState.ACTIVE,
                    ),
                isNewLocalConversation = false,
                participants =
                    listOf(
                        userRepository.activeUserFlow.filterSome().first(),
                        userRepository.getUserByEidFlow(chatUpgrade.otherUserEid).filterSome().first(),
                    ),
                lastMessage = null,
            )
        }

    // ifBlank maps both null and blank values such as "" or "  " to null, which checkNotNull turns
    // into IllegalStateException. The getter re-reads storage on every access, so a changed id is
    // picked up on the next use.
    internal val networkEid: String
        get() = checkNotNull(sharedStorageUtils.getNetworkEid()?.ifBlank { null }) {
            "networkEid is null"
        }

    companion object {
        /**
         * Holds the class's simple name, "ConversationThreadInteractor".
         */
        internal val TAG = ConversationThreadInteractor::class.java.simpleName
    }
}
