/*
 * Turns a stream of conversations-list actions into one merged stream of results. Each action type
 * is routed to its own handler, and a newer action of the same type cancels the previous handler's
 * flow. Most handlers first wait for the first non-empty network eid from shared preferences. The
 * emitter subscription is gated by emitterSubscriptionStatusFlow: a true value starts or restarts
 * subscribeToEmitter, which resumeSubscriptionToEmitter sets and pauseSubscriptionToEmitter
 * clears. channelEidsSet records presence channels opened in getPresenceDndFlow so that the pause
 * and toggle-off paths can disconnect them.
 */
package com.vallelix.feature.conversations.list

import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.module.data.model.domain.ConversationModel
import com.vallelix.service.PresenceService
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.storage.repository.PresenceDndRepository
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.ListenForConversationsUpdatesUseCase
import com.vallelix.usecase.conversations.LoadConversationsListUseCase
import com.vallelix.usecase.conversations.LoadNewConversationsListUseCase
import com.vallelix.util.combineLatestWithTriple
import com.vallelix.viewmodel.rx.CoInteractor
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transform

class ConversationsListInteractor(
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val loadConversationsListUseCase: LoadConversationsListUseCase,
    internal val chatRepository: ChatRepository,
    internal val userRepository: UserRepository,
    internal val listenForConversationsUpdatesUseCase: ListenForConversationsUpdatesUseCase,
    private val loadNewConversationsListUseCase: LoadNewConversationsListUseCase,
    internal val presenceService: PresenceService,
    internal val presenceDndRepository: PresenceDndRepository,
    private val networkRepositoryCo: NetworkRepositoryCo,
    private val pronounsRepository: PronounsRepository,
    internal val featureToggleRepository: FeatureToggleRepositoryCo,
) : CoInteractor<ConversationsListAction, ConversationsListResult> {

    /**
     * Gate for SubscribeToEmitter; it starts false, so that action waits until
     * resumeSubscriptionToEmitter writes true. As a StateFlow, writing the value it already holds
     * emits nothing, so only a false-to-true change restarts the subscription.
     */
    internal val emitterSubscriptionStatusFlow = MutableStateFlow(false)

    /**
     * Every channel eid passed to presenceService.connectChannels, meaning conversation eids plus
     * the network eid, so later disconnects can reach them. Entries are only added here, never
     * removed, and the set collapses duplicates.
     */
    internal val channelEidsSet = mutableSetOf<String>()

    /**
     * Skips null and empty values, so callers using take(1) or firstOrNull suspend until a usable
     * eid is stored.
     */
    private fun getNetworkEid(): Flow<String> {
        return sharedPreferenceRepository.getFlow<String>("network_eid")
            .filterNotNull()
            .filter { it.isNotEmpty() }
    }

    /**
     * Each branch sees only its own action type, and flatMapLatest cancels that branch's running
     * flow when another action of the same type arrives, so a second LoadConversations drops an
     * unfinished load. LoadMoreConversations reuses the LoadConversations path with its
     * lastConversationEid as the page anchor.
     */
    override fun actionProcessor(action: Flow<ConversationsListAction>): Flow<ConversationsListResult> {
        return merge(
            action.filterIsInstance<ConversationsListAction.InitMainTopBar>().flatMapLatest { initMainTopBar() },
            action.filterIsInstance<ConversationsListAction.LoadConversations>().flatMapLatest { loadConversations(it) },
            action.filterIsInstance<ConversationsListAction.LoadMoreConversations>().flatMapLatest { loadConversations(ConversationsListAction.LoadConversations(it.lastConversationEid)) },
            action.filterIsInstance<ConversationsListAction.LoadNewConversations>().flatMapLatest { loadNewConversations() },
            action.filterIsInstance<ConversationsListAction.SubscribeToConversations>().flatMapLatest { subscribeToConversations() },
            action.filterIsInstance<ConversationsListAction.SubscribeToEmitter>().flatMapLatest { emitterSubscriptionStatusFlow.filter { it }.flatMapLatest { subscribeToEmitter() } },
            action.filterIsInstance<ConversationsListAction.UnsubscribeToEmitter>().flatMapLatest { unsubscribeToEmitter() },
            action.filterIsInstance<ConversationsListAction.ResumeSubscriptionToEmitter>().flatMapLatest { resumeSubscriptionToEmitter() },
            action.filterIsInstance<ConversationsListAction.PauseSubscriptionToEmitter>().flatMapLatest { pauseSubscriptionToEmitter() },
            action.filterIsInstance<ConversationsListAction.StartNewConversation>().flatMapLatest { startNewConversation() },
        )
    }

    /**
     * The result takes its arguments as user, network, pronouns, which differs from the source
     * order of user, pronouns, network, so the indices are deliberately reordered.
     */
    internal fun initMainTopBar(): Flow<ConversationsListResult> {
        return combineLatestWithTriple(
            userRepository.getActiveUserFlow().filterSome(),
            pronounsRepository.getPronounsListFlow(null),
            networkRepositoryCo.getActiveNetworkFlow()
        ).map { ConversationsListResult.UserProfileLoaded(it.first, it.third, it.second) }
    }

    /**
     * Emits LoadingStarted, then one LoadingFinished holding the use case result for the first
     * network eid and action.lastItemEid. A failure becomes LoadingFinished.Error, with an empty
     * message when the throwable has none.
     */
    internal fun loadConversations(action: ConversationsListAction.LoadConversations): Flow<ConversationsListResult> {
        return getNetworkEid()
            .take(1)
            .mapLatest<String, ConversationsListResult> { networkEid ->
                ConversationsListResult.LoadingFinished(
                    loadConversationsListUseCase.execute(networkEid, action.lastItemEid)
                )
            }
            .onStart {
                // onStart runs before the eid is awaited, so the loading state appears even while
                // the preference is still empty.
                emit(ConversationsListResult.LoadingStarted(isRefreshing = action.isRefreshing))
            }.catch {
                // A cancellation, such as flatMapLatest replacing this load, ends the flow without
                // emitting an error result.
                if (it !is CancellationException) {
                    emit(
                        ConversationsListResult.LoadingFinished.Error(
                            message = it.message.orEmpty()
                        )
                    )
                }
            }
    }

    /**
     * Unlike loadConversations, no LoadingStarted is emitted; the use case value goes out as a
     * result through toTypedFlow.
     */
    internal fun loadNewConversations(): Flow<ConversationsListResult> {
        return getNetworkEid()
            .take(1)
            .mapLatest { networkEid ->
                loadNewConversationsListUseCase.execute(networkEid)
            }
            .toTypedFlow<ConversationsListResult>()
            .catch {
                if (it !is CancellationException) {
                    emit(
                        ConversationsListResult.LoadingFinished.Error(
                            message = it.message.orEmpty()
                        )
                    )
                }
            }
    }

    /**
     * For the first network eid, runs two streams side by side: the conversations subscription and
     * presence/DND updates for the current conversation list.
     */
    internal fun subscribeToConversations(): Flow<ConversationsListResult> {
        return getNetworkEid()
            .take(1)
            .flatMapLatest { networkEid ->
                val conversationsSubscription = flow { subscribeToConversationsFlatMapLatest(this, networkEid) }

                // Each new non-null list cancels the previous presence flow, so presence tracking
                // follows the latest list.
                val presenceDndSubscription = chatRepository.getConversationsListFlow(networkEid)
                    .filterNotNull()
                    .flatMapLatest { conversationsList ->
                        getPresenceDndFlow(conversationsList, networkEid)
                    }
                merge(conversationsSubscription, presenceDndSubscription)
            }
    }

    private fun getPresenceDndFlow(
        conversationsList: List<ConversationModel>,
        networkEid: String
    ): Flow<ConversationsListResult> {
        // distinctUntilChanged means only a real flip of userOnlineStatus switches branches, and
        // flatMapLatest cancels the old branch's flow when it does.
        return featureToggleRepository.getCombinedTogglesFlow()
            .map { it.userOnlineStatus }
            .distinctUntilChanged()
            .flatMapLatest { presenceDndFeatureToggle ->
                when (presenceDndFeatureToggle) {
                    true -> {
                        // Connects and records the conversation channels plus the network channel,
                        // while conversationEids keeps only the conversation eids. For example,
                        // with conversations [a, b] and network n, [a, b, n] is connected but
                        // presence is read from a and b only.
                        val conversationEids = conversationsList.map { it.eid }.also {
                            presenceService.connectChannels(it + networkEid)
                            channelEidsSet.addAll(it + networkEid)
                        }

                        val presenceFlows = conversationEids.map { channelEid ->
                            presenceService.getPresenceUpdatesFlow(channelEid)
                        }

                        // combine needs one value from every presence flow before its first
                        // emission. sample(2000) then passes at most the latest combined list per
                        // 2000 ms, and each sample or DND status change yields a new result.
                        combine(presenceFlows) { it.toList() }
                            .sample(2000)
                            .combine(
                                presenceDndRepository.getUserDndStatusUpdatesFlow(networkEid),
                            ) { presenceList, status ->
                                Pair(presenceList, status)
                            }.mapLatest { (presenceList, status) ->
                                val statusOnline = if (presenceList.any { it == UserPresenceItem.ONLINE }) {
                                    PresenceAction.ONLINE
                                } else {
                                    PresenceAction.OFFLINE
                                }

                                // Any DND status other than these three maps to UNKNOWN.
                                val statusDnd: PresenceAction = when (status) {
                                    DndStatus.AVAILABLE -> PresenceAction.PRESENCE_DND_CLEARED_BY_DEADLINE
                                    DndStatus.UNAVAILABLE -> PresenceAction.PRESENCE_DND_ENABLED
                                    DndStatus.PAUSED -> PresenceAction.PRESENCE_DND_PAUSED
                                    else -> PresenceAction.UNKNOWN
                                }

                                ConversationsListResult.UpdateStatusAndDnd(
                                    statusState = statusOnline,
                                    dndStatus = statusDnd
                                )
                            }
                    }

                    else -> {
                        // Toggle off disconnects every recorded channel but leaves the set as is,
                        // so a later pause disconnects them again.
                        channelEidsSet.forEach { channelEid ->
                            presenceService.disconnect(channelEid)
                        }
                        // Presence is reported as UNKNOWN here. DND is mapped differently from the
                        // toggle-on branch: UNAVAILABLE becomes PRESENCE_DND_ENABLED_AND_PAUSED,
                        // and AVAILABLE falls to UNKNOWN.
                        presenceDndRepository.getUserDndStatusUpdatesFlow(networkEid).mapLatest { status ->
                            val statusDnd: PresenceAction = when (status) {
                                DndStatus.UNAVAILABLE -> PresenceAction.PRESENCE_DND_ENABLED_AND_PAUSED
                                DndStatus.PAUSED -> PresenceAction.PRESENCE_DND_PAUSED
                                else -> PresenceAction.UNKNOWN
                            }

                            ConversationsListResult.UpdateStatusAndDnd(
                                statusState = PresenceAction.UNKNOWN,
                                dndStatus = statusDnd
                            )
                        }
                    }
                }
            }
    }

    /**
     * connect() completes before Unit is emitted, so subscribeToChatEmitter starts only after
     * connecting. Each emission from that subscription restarts the events flow via flatMapLatest,
     * and failures other than cancellation become FinishedEmitterSubscription.Error.
     */
    internal fun subscribeToEmitter(): Flow<ConversationsListResult> {
        return flow {
            listenForConversationsUpdatesUseCase.connect()
            emit(Unit)
        }.flatMapLatest { listenForConversationsUpdatesUseCase.subscribeToChatEmitter() }
            .flatMapLatest { listenForConversationsUpdatesUseCase.conversationsEventsFlow() }
            .toTypedFlow<ConversationsListResult>()
            .catch {
                if (it !is CancellationException) {
                    emit(
                        ConversationsListResult.FinishedEmitterSubscription.Error(
                            message = it.message.orEmpty()
                        )
                    )
                }
            }
    }

    /**
     * Emits no results; collecting it only disconnects the use case.
     */
    internal fun unsubscribeToEmitter(): Flow<ConversationsListResult> {
        return flow {
            listenForConversationsUpdatesUseCase.disconnect()
        }
    }

    /**
     * Emits nothing. When an eid is found, it closes the gate, then disconnects the network
     * channel and every recorded conversation channel; if the eid flow ends without one, nothing
     * changes.
     */
    internal fun pauseSubscriptionToEmitter(): Flow<ConversationsListResult> {
        return flow {
            getNetworkEid().firstOrNull()?.let { networkEid ->
                emitterSubscriptionStatusFlow.value = false

                presenceService.disconnect(networkEid)

                channelEidsSet.forEach { channelEid ->
                    presenceService.disconnect(channelEid)
                }
            }
        }
    }

    /**
     * Every distinct toggle value writes true to the gate and is passed to the view as
     * UpdatePresenceDnd.
     */
    internal fun resumeSubscriptionToEmitter(): Flow<ConversationsListResult> {
        return featureToggleRepository.getCombinedTogglesFlow()
            .map { it.userOnlineStatus }
            .distinctUntilChanged()
            .map {
                // Each toggle change re-sets the status to true, which resumes the emitter of the
                // SubscribeToEmitter action.
                emitterSubscriptionStatusFlow.value = true
                ConversationsListResult.UpdatePresenceDnd(it)
            }
            .toTypedFlow()
    }

    /**
     * Emits exactly one StartNewConversation result carrying the first usable network eid.
     */
    internal fun startNewConversation(): Flow<ConversationsListResult> {
        return getNetworkEid()
            .take(1)
            .map {
                ConversationsListResult.StartNewConversation(it)
            }
    }
}
