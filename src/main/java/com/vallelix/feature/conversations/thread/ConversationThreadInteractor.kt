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
    // Streaming actions use flatMapMerge, so each new action adds a collector that runs alongside
    // the earlier ones. One-shot actions use flatMapLatest, so a repeated action cancels the
    // previous run before it finishes.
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

    private fun loadConversation(
        action: ConversationThreadAction.LoadConversation,
    ): Flow<ConversationThreadResult> {
        // The same cold flow is collected twice, once for the conversation and once for presence.
        // Presence follows the first participant and switches whenever the conversation emits
        // again. An empty participant list makes first() throw, which ends in GeneralError.
        val conversationFlow = getConversationFlow(action.conversationEid)
        return conversationFlow.combineLatestWithPair(
            conversationFlow
                .flatMapLatest { conversation ->
                    presenceService.presence(conversation.participants.first().eid)
                }
        )
            .mapLatest { pair ->
                val (conversation, presenceUpdate) = pair
                // The result waits for an active user to be present. Missing presence gives a null
                // first value and false for the second.
                ConversationThreadResult.LoadConversationSuccessful(
                    userRepository.activeUserFlow.filterSome().first(),
                    conversation,
                    presenceUpdate?.first,
                    presenceUpdate?.second ?: false,
                )
            }
            .catch {
                emit(
                    ConversationThreadResult.GeneralError(
                        error = it,
                        source = "listenForConversationUpgrade"
                    )
                )
            }
    }

    // Waits for the first non-blank "network_eid" preference and takes only that one value, so a
    // later network change does not restart loading.
    private fun loadMessages(
        action: ConversationThreadAction.LoadMessages,
    ): Flow<ConversationThreadResult> =
        sharedPreferenceRepository.getFlow<String>("network_eid")
            .filterNotNull()
            .filter { it.isNotBlank() }
            .take(1)
            .flatMapLatest { networkEid ->
                // wait for the conversation before loading its messages
                getConversationFlow(action.conversationEid).map { networkEid }
            }
            .mapLatest { networkEid ->
                ConversationThreadResult.LoadingFinished(
                    isFinished = loadConversationMessagesUseCase.loadAll(
                        networkEid,
                        action.conversationEid,
                        action.isFromPagination,
                    )
                )
            }
            .onEach { result ->
                if (!action.isFromPagination) {
                    markConversationAsRead(action.conversationEid)
                }
            }
            .onStart {
                // LoadingStarted is emitted before waiting on the preference, so the UI shows
                // loading even while the network eid is missing.
                emit(
                    ConversationThreadResult.LoadingStarted
                )
            }
            .catch {
                emit(
                    ConversationThreadResult.GeneralError(
                        error = it,
                        source = "loadMessages"
                    )
                )
            }

    // The order matters. The local chat is removed and an optimistic entry is saved under the real
    // eid before the details load, so the thread always has a row to show.
    private fun listenForConversationUpgrade(
        action: ConversationThreadAction.ListenForConversationUpgrade,
    ): Flow<ConversationThreadResult> =
        chatRepository
            .getChatUpgradesByEidFlow(action.otherUserEid)
            .onEach { chatUpgrade ->
                // this removes the local conversation in which the chat was started
                chatRepository.removeConversation(action.localConversationEid)
                // Suspends until both the active user and the other user are available from the
                // repository.
                val upgradedConversation = createOptimisticUpgradedConversation(chatUpgrade)
                // creates a local conversation entry in the DB to display while
                // the real one is being loaded
                chatRepository.saveChat(upgradedConversation)
            }.flatMapMerge { chatUpgrade ->
                loadChatDetailsUseCase
                    .execute(networkEid, chatUpgrade.realChatEid)
                    .map { chatUpgrade }
            }.map { chatUpgrade ->
                ConversationThreadResult.ConversationUpgrade(
                    localConversationEid = chatUpgrade.localChatEid,
                    realConversationEid = chatUpgrade.realChatEid,
                )
            }

    private fun subscribeToMessages(
        action: ConversationThreadAction.SubscribeToMessages,
    ): Flow<ConversationThreadResult> =
        combine(
            userRepository.activeUserFlow.filterSome(),
            conversationMessageRepository.getConversationMessagesFlow(action.conversationEid),
        ) { activeUser, messages ->
            ConversationThreadResult.MessagesUpdated(activeUser = activeUser, messages = messages)
        }

    private fun listenForUpdates(
        action: ConversationThreadAction.SubscribeToEmitter,
    ): Flow<ConversationThreadResult> {
        // connect() is called while the flow is being built, before anyone collects it. It runs
        // once per SubscribeToEmitter action.
        listenForConversationsUpdatesUseCase.connect()

        return listenForConversationsUpdatesUseCase.execute()
            .onEach { outcome ->
                // make sure the message comes from a conversation that's being listened
                if (outcome is ListenForConversationsUpdatesUseCase.Outcome.ReceivedConversationEnvelope &&
                    outcome.conversation.eid == action.conversationEid
                ) {
                    // Envelopes for other conversations pass through unchanged and are not marked
                    // as read.
                    markConversationAsRead(outcome.conversation.eid)
                }
            }
            .toTypedFlow()
            .catch {
                emit(
                    ConversationThreadResult.GeneralError(
                        error = it,
                        source = "listenForUpdates",
                    ),
                )
            }
    }

    internal fun startNewConversation(
        action: ConversationThreadAction.StartNewConversation,
    ): Flow<ConversationThreadResult> =
        flow {
            // Only a list with exactly one other user can match an existing conversation; group
            // requests always create a new one.
            val existingConversation = findExistingOneOnOneConversation(action.userEids)
            if (existingConversation != null) {
                emit(ConversationThreadResult.ConversationAlreadyExists(conversationEid = existingConversation.eid))
            } else {
                val response = startNewConversationUseCase.execute(
                    networkEid = networkEid,
                    message = action.message,
                    userEids = action.userEids,
                )
                // A pending response carries a conversation eid that is reported as a pending uuid
                // instead of a created conversation.
                if (response.isPending) {
                    emit(ConversationThreadResult.ConversationPending(pendingConversationUuid = response.conversation.eid))
                } else {
                    emit(ConversationThreadResult.ConversationCreated(conversationEid = response.conversation.eid))
                }
            }
        }.catch {
            emit(
                ConversationThreadResult.GeneralError(
                    error = it,
                    source = "startNewConversation",
                ),
            )
        }

    // Reads only the first snapshot of the stored conversations, so a conversation saved after
    // this call is not seen.
    internal suspend fun findExistingOneOnOneConversation(userEids: List<String>): ConversationModel? =
        if (userEids.size == 1) {
            val otherUserEid = userEids.first()
            val allConversations = chatRepository.conversationsFlow.first()
            val activeUserEid = userRepository.activeUserFlow.filterSome().first().eid
            allConversations.find { conversation ->
                conversation.participants
                    .map { it.eid }
                    .let {
                        // Requires exactly two participants, the other user and the active user,
                        // so a group that contains both does not count.
                        it.size == 2 && it.contains(otherUserEid) && it.contains(activeUserEid)
                    }
            }
        } else {
            null
        }

    internal fun subscribeToPresence(
        action: ConversationThreadAction.SubscribeToPresence,
    ): Flow<ConversationThreadResult> = featureToggleRepository.getCombinedTogglesFlow()
        .map { toggles -> toggles.isNotEmpty() }
        .distinctUntilChanged()
        .map { isFlagsAvailable ->
            if (isFlagsAvailable) {
                // first() takes a single snapshot of presence and DND, so later presence changes
                // are not emitted until the toggle state changes.
                ConversationThreadResult.SubscribeToPresenceSuccessful(
                    userPresence = presenceService.presence(action.userEid).first(),
                    dnd = presenceDndRepository.dnd(userEid = action.userEid).first(),
                )
            } else {
                ConversationThreadResult.SubscribeToPresenceSuccessful(
                    userPresence = null,
                    dnd = null,
                )
            }
        }
        .toTypedFlow()

    internal fun openUserProfile(
        action: ConversationThreadAction.OpenUserProfile,
    ): Flow<ConversationThreadResult> =
        flow {
            val activeUser = userRepository.activeUserFlow.filterSome().firstOrNull()
            val conversation = chatRepository.getChatByEidFlow(action.conversationEid)
                .filterSome()
                .firstOrNull()
            // Nothing catches this error here, so it reaches the caller of actionProcessor.
            if (activeUser == null || conversation == null) {
                throw IllegalStateException("Active user or conversation is null")
            }
            // The other user is the first participant whose eid differs from the active user.
            val otherUser = conversation.participants.firstOrNull { participant ->
                activeUser.eid != participant.eid
            }
            // Nothing is emitted when every participant is the active user.
            otherUser?.let {
                emit(
                    ConversationThreadResult.OpenUserProfile(eid = otherUser.eid),
                )
            }
        }

    internal fun openConversationSettings(): Flow<ConversationThreadResult> =
        flow {
            emit(ConversationThreadResult.OpenConversationSettings(networkEid = networkEid))
        }

    internal fun leaveConversation(
        action: ConversationThreadAction.LeaveConversation,
    ): Flow<ConversationThreadResult> =
        flow {
            // Emits success only after the use case returns; an exception skips the emit and
            // propagates.
            leaveConversationUseCase.execute(
                networkEid = networkEid,
                conversationEid = action.conversationEid,
            )
            emit(ConversationThreadResult.LeaveConversationSuccessful)
        }

    // Emits only once the chat exists in the DB. onStart checks the DB once and, if the chat is
    // missing, asks the backend for it and ignores the result. The DB flow then picks up the saved
    // chat and emits it.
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

    internal suspend fun markConversationAsRead(conversationEid: String) {
        markConversationAsReadUseCase.execute(
            networkEid = networkEid,
            conversationEid = conversationEid,
        )
    }

    // The optimistic entry starts with zero unread messages and an active single-chat state with
    // the current time as created and last-activity time. The real details replace it once they
    // load.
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

    // Throws IllegalStateException when the stored network eid is null or blank, because ifBlank
    // turns blank into null. Every use-case call that reads this property fails that way until a
    // network is set.
    internal val networkEid: String
        get() = checkNotNull(sharedStorageUtils.getNetworkEid()?.ifBlank { null }) {
            "networkEid is null"
        }

    companion object {
        internal val TAG = ConversationThreadInteractor::class.java.simpleName
    }
}
