/*
 * Turns the screen's action stream into one merged stream of timeline results. Each LoadData
 * starts several independent subscriptions: the group, the combined feed data, pinned messages,
 * live updates and preference-driven feed flushes. Paging, compose options, navigation to compose
 * and sorting changes come from their own actions, and poll, event, message and attachment actions
 * go to delegates. Most work waits for a non-empty network eid from shared preferences. groupFlow
 * is the shared state: loadGroup fills it, and the permission checks, the data combine and the
 * pinned-message refresh after a message action read it.
 */
package com.vallelix.viewmodel.timeline

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.PinnedMessagesRepository
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.TimelineRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.ui.navigation.NavigateToCompose
import com.vallelix.usecase.GetComposeOptionsUseCase
import com.vallelix.usecase.GetTimelineFlowUseCase
import com.vallelix.usecase.ListenForTimelineUpdatesUseCase
import com.vallelix.usecase.LoadPinnedMessagesUseCase
import com.vallelix.usecase.LoadTimelineUseCase
import com.vallelix.usecase.feed.FlushFeedUseCase
import com.vallelix.usecase.feed.SelectFeedSortingUseCase
import com.vallelix.usecase.userpreference.ListenForATPreferenceUpdatesUseCase
import com.vallelix.util.combineLatestWithPair
import com.vallelix.util.combineLatestWithTriple
import com.vallelix.viewmodel.delegates.attachments.AttachmentsAction
import com.vallelix.viewmodel.delegates.attachments.AttachmentsInteractorDelegate
import com.vallelix.viewmodel.delegates.event.EventAction
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsAction
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.delegates.poll.PollAction
import com.vallelix.viewmodel.delegates.poll.PollInteractorDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import com.vallelix.usecase.ComposeOption

/**
 * Several dependencies are internal rather than private because the interactor is handed as an
 * argument to emitSubscribedPair and emitLoadTimeline.
 */
class TimelineInteractor(
    internal val timelineRepository: TimelineRepository,
    internal val pinnedMessagesRepository: PinnedMessagesRepository,
    private val userRepository: UserRepository,
    internal val loadTimelineUseCase: LoadTimelineUseCase,
    private val loadPinnedMessagesUseCase: LoadPinnedMessagesUseCase,
    internal val listenForTimelineUpdatesUseCase: ListenForTimelineUpdatesUseCase,
    private val groupRepository: GroupRepository,
    internal val getComposeOptionsUseCase: GetComposeOptionsUseCase,
    private val messageActionsInteractorDelegate: MessageActionsInteractorDelegate,
    private val pollInteractorDelegate: PollInteractorDelegate,
    private val eventActionsInteractorDelegate: EventActionsInteractorDelegate,
    internal val featureToggleRepository: FeatureToggleRepositoryCo,
    internal val networkRepositoryCo: NetworkRepositoryCo,
    internal val pronounsRepository: PronounsRepository,
    private val attachmentsInteractorDelegate: AttachmentsInteractorDelegate,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val selectFeedSortingUseCase: SelectFeedSortingUseCase,
    private val messageTranslationRepository: MessageTranslationRepository,
    private val getTimelineFlowUseCase: GetTimelineFlowUseCase,
    private val listenForATPreferenceUpdatesUseCase: ListenForATPreferenceUpdatesUseCase,
    private val flushFeedUseCase: FlushFeedUseCase,
    @IoDispatcher internal val ioDispatcher: CoroutineDispatcher
) : CoInteractor<Action, Result> {

    // Starts as None and changes only when loadGroup emits a group, so group-scoped permission
    // checks wait until the group has been loaded once.
    internal val groupFlow = MutableStateFlow<Optional<GroupModel>>(None)

    // Null and empty values are dropped, so every consumer stays silent until a usable network eid
    // is stored, then re-runs when it changes.
    internal fun getNetworkEidFlow(): Flow<String> =
        sharedPreferenceRepository.getFlow<String>("network_eid")
            .filterNotNull()
            .filter { it.isNotEmpty() }

    // Waits until the user exists, then pairs it with the active network. take(1) keeps only the
    // first restriction verdict and completes, so later network or user changes do not re-check.
    internal fun checkForRestrictedTimeline(userEid: String): Flow<Optional<TimelineRestriction>> =
        combineLatestWithPair(
            networkRepositoryCo.getActiveNetworkFlow(),
            userRepository.getUserByEidFlow(userEid).filterSome()
        ).distinctUntilChanged()
            .let { RestrictedTimelineFlow(it) }
            .take(1)

    private fun hasPermissionsFlow(groupEid: String?): Flow<Boolean> {
        // Without a group there is nothing to restrict, so permission is granted at once.
        if (groupEid == null) return flowOf(true)
        // Emits nothing until loadGroup has put Some into groupFlow, so group feeds never load
        // before their group is known.
        return HasPermissionFlow(groupFlow.filterSome())
    }

    // Options are fetched again when the network eid or the active user's eid changes.
    // flatMapLatest cancels any fetch still running from the previous pair.
    internal fun loadComposeOptions(action: TimelineAction.LoadComposeOptions): Flow<Result> {
        val networkEidFlow = getNetworkEidFlow()
        val activeUserFlow = userRepository.getActiveUserFlow().filterSome()

        // The private-message option is removed when the viewer looks at their own timeline. For
        // example, with an active user of u1 and action.userEid u1, that option is filtered out;
        // for u2 it stays. The catch sits inside flatMapLatest, so an error ends only that fetch
        // and the outer pairing keeps listening.
        return combineLatestWithPair(
            networkEidFlow,
            LoadComposeOptionsEidFlow(activeUserFlow).distinctUntilChanged()
        ).flatMapLatest { (networkEid, activeUserEid) ->
            getComposeOptionsUseCase.executeCo(
                networkEid,
                action.userEid,
                getContainerEid(action.feedFilter, action.userEid, action.groupEid, networkEid)
            ).map<List<ComposeOption>, TimelineResult> { options ->
                TimelineResult.ComposeOptions(
                    if (activeUserEid == action.userEid) options.filter { it !is ComposeOption.ComposePrivateMessage } else options
                )
            }.catch { loadComposeOptionsError(it) }
        }.flowOn(ioDispatcher)
    }

    // False decisions are filtered out, so nothing loads for user timelines. Each new true
    // decision or network eid change starts a new load and cancels the previous one.
    internal fun loadPinnedMessages(action: TimelineAction.LoadData): Flow<Result> {
        val shouldLoadFlow = shouldLoadPinnedMessages(action.feedFilter, action.groupEid, action.userEid)
        return combineLatestWithPair(
            shouldLoadFlow.filter { it },
            getNetworkEidFlow().filterNotNull()
        ).flatMapLatest { (_, networkEid) ->
            loadPinnedMessages(action.feedFilter, networkEid, action.groupEid)
        }.flowOn(ioDispatcher)
    }

    // The whole subscription is rebuilt whenever the feature toggles actually change or the
    // network eid changes, cancelling the previous one.
    internal fun subscribeToDataFlow(action: TimelineAction.LoadData, hasPermission: Boolean): Flow<Result> {
        val networkEidFlow = getNetworkEidFlow()
        return featureToggleRepository.combinedTogglesFlow.distinctUntilChanged()
            .combineLatestWithPair(networkEidFlow)
            .flatMapLatest { (featureToggle, networkEid) ->
            flow { emitSubscribedPair(this@TimelineInteractor, action, hasPermission, featureToggle, networkEid) }
        }.flowOn(ioDispatcher)
    }

    // Each action type has its own branch, and flatMapLatest means a new action of that type
    // cancels the work started by the previous one. A second LoadData therefore restarts the
    // group, data, pinned, update and preference branches together. merge imposes no ordering
    // between branches.
    override fun actionProcessor(action: Flow<Action>): Flow<Result> = merge(
        action.filterIsInstance<TimelineAction.LoadData>().flatMapLatest { loadGroup(it) },
        action.filterIsInstance<TimelineAction.LoadData>().flatMapLatest { subscribeToData(it) },
        action.filterIsInstance<TimelineAction.LoadData>().flatMapLatest { loadPinnedMessages(it) },
        action.filterIsInstance<TimelineAction.LoadData>().flatMapLatest { subscribeToUpdates(it) },
        action.filterIsInstance<TimelineAction.LoadMore>().flatMapLatest { loadData(it) },
        action.filterIsInstance<TimelineAction.LoadComposeOptions>().flatMapLatest { loadComposeOptions(it) },
        action.filterIsInstance<TimelineAction.OpenComposeScreen>().flatMapLatest { openCompose(it) },
        action.filterIsInstance<TimelineAction.SelectFeedSorting>().flatMapLatest { selectFeedSorting(it) },
        action.filterIsInstance<TimelineAction.LoadData>().flatMapLatest { listenToATPreferenceChanges(it) },
        pollInteractorDelegate.actionProcessor(action.filterIsInstance<PollAction>()),
        eventActionsInteractorDelegate.actionProcessor(action.filterIsInstance<EventAction>()),
        messageActionsInteractorDelegate.actionProcessor(action.filterIsInstance<MessageActionsAction>()).transform { result ->
            // A pin or unpin changes the pinned items, which the feed shows as stored, so they are loaded again
            if (result is MessageDetailResult.RefreshMessage) {
                // first() suspends until a network eid is stored. The group comes from groupFlow's
                // current value, so a group that has not loaded yet reloads the network-level
                // pins. ALL_POSTS here only labels a possible failure result.
                emitAll(loadPinnedMessages(FeedFilter.ALL_POSTS, getNetworkEidFlow().first(), groupFlow.value.toNullable()?.eid))
            } else {
                // Every other result from the message delegate passes through unchanged.
                emit(result)
            }
        },
        attachmentsInteractorDelegate.actionProcessor(action.filterIsInstance<AttachmentsAction>())
    )

    // Each group from the repository is pushed into groupFlow, which unblocks hasPermissionsFlow
    // and refreshes the group in dataWithPermission. With no groupEid, groupFlow keeps its
    // previous value.
    internal fun loadGroup(action: TimelineAction.LoadData): Flow<Result> =
        (if (action.groupEid == null) emptyFlow()
        else groupRepository.getGroupFlow(action.groupEid).onEach { groupFlow.tryEmit(it) })
            .flowOn(ioDispatcher)
            .toTypedFlow<Result>()

    // The network eid is not used here, but a change to it restarts loading, as does a change in
    // permission.
    internal fun loadData(action: TimelineAction.LoadMore): Flow<Result> =
        combineLatestWithPair(hasPermissionsFlow(action.groupEid), getNetworkEidFlow())
            .flatMapLatest { (hasPermissions, _) ->
                val userEid = action.userEid
                when {
                    // Without permission the branch emits nothing and completes, leaving the
                    // screen as it is.
                    !hasPermissions -> emptyFlow()
                    // Feeds not tied to a user skip the restriction check and load directly.
                    userEid == null -> loadTimeline(action)
                    else -> checkForRestrictedTimeline(userEid).flatMapLatest { restriction ->
                        restriction.returnRestrictedOr { loadTimeline(action) }
                    }
                }
            }
            .flowOn(ioDispatcher)

    // The use case runs once per collection. Any failure, including one thrown on the IO
    // dispatcher, becomes LoadingFailed tagged with the given filter.
    internal fun loadPinnedMessages(
        feedFilter: FeedFilter,
        networkEid: String,
        groupEid: String? = null
    ): Flow<Result> =
        flow<Unit> {
            // The return value is ignored. The pinned items reach the screen through
            // getPinnedMessagesFlow in dataWithPermission, not through this flow.
            loadPinnedMessagesUseCase.execute(networkEid, groupEid)
        }
            .flowOn(ioDispatcher)
            .toTypedFlow<Result>()
            .catch { error ->
                emit(TimelineResult.LoadingFailed(feedFilter, error))
            }

    /**
     * Pinned messages are loaded for the all-posts feed and for groups with pinning enabled,
     * never for user timelines.
     */
    private fun shouldLoadPinnedMessages(
        feedFilter: FeedFilter,
        groupEid: String?,
        userEid: String?
    ): Flow<Boolean> = when {
        // A user eid takes precedence over a group: userEid u1 with groupEid g1 still yields
        // false.
        !userEid.isNullOrBlank() -> flowOf(false)
        !groupEid.isNullOrBlank() -> shouldLoadGroupPinnedMessage(groupEid)
        else -> flowOf(feedFilter == FeedFilter.ALL_POSTS)
    }

    // Builds one LoadingSucceed from the latest value of each source and emits a new one whenever
    // any of them changes.
    internal fun dataWithPermission(
        action: TimelineAction.LoadData,
        networkEid: String,
        featureToggle: FeatureToggleModel
    ): Flow<TimelineResult> {
        // Both the pinned-message and timeline streams are keyed by this container, so they always
        // refer to the same feed.
        val containerEid = getContainerEid(action.feedFilter, action.userEid, action.groupEid, networkEid)
        val pinnedMessagesFlow = shouldLoadPinnedMessages(action.feedFilter, action.groupEid, action.userEid)
            .flatMapLatest { shouldLoadPinnedMessages ->
                if (shouldLoadPinnedMessages) {
                    // Reads whatever pinned items are stored for the container. loadPinnedMessages
                    // only refreshes that store.
                    pinnedMessagesRepository.getPinnedMessagesFlow(containerEid)
                } else {
                    flowOf(emptyList())
                }
            }

        // The second argument is true exactly when the feed is a user timeline.
        val dataFlow = combineLatestWithTriple(
            timelineRepository.getFeedSortingFlow(),
            getTimelineFlowUseCase.getTimelineFlow(containerEid, !action.userEid.isNullOrEmpty()),
            pinnedMessagesFlow
        )
        val translationsFlow = combineLatestWithPair(
            messageTranslationRepository.allTranslationsFlowNew,
            messageTranslationRepository.allTranslationStatesFlow
        )
        val activeUserFlow = userRepository.getActiveUserFlow()
        // Because groupFlow is a StateFlow, this emits None at once, so the combine below is not
        // held back for feeds without a group. combine still waits until all five sources have
        // emitted once.
        val sharedGroupFlow = groupFlow.asSharedFlow()
        val activeNetworkFlow = networkRepositoryCo.getActiveNetworkFlow()

        // A new pronoun list discards the current combine and builds a fresh one, so every source
        // is collected again.
        return pronounsRepository.getPronounsListFlow(null).flatMapLatest { pronouns ->
            combine(
                dataFlow,
                translationsFlow,
                activeUserFlow,
                sharedGroupFlow,
                activeNetworkFlow
            ) { data, translations, user, group, activeNetwork ->
                val (sorting, timeline, pinned) = data
                val (translationMap, translationStates) = translations
                TimelineResult.LoadingSucceed(
                    items = timeline,
                    pinnedItems = pinned,
                    feedSorting = sorting,
                    translations = translationMap,
                    translationStates = translationStates,
                    pronounsList = pronouns,
                    activeUserEid = user.toNullable()?.eid,
                    group = group.toNullable(),
                    networkResponse = activeNetwork,
                    feedFilter = action.feedFilter,
                    featureToggleModel = featureToggle
                )
            }
        }.flowOn(ioDispatcher)
    }

    // On each emission of the turn-on flow, the current network's feed is flushed and pinned
    // messages are reloaded. mapLatest cancels a flush still running if the eid changes. catch
    // with an empty body ends the branch silently on any error, so later preference changes are no
    // longer observed.
    internal fun listenToATPreferenceChanges(action: TimelineAction.LoadData): Flow<Result> =
        listenForATPreferenceUpdatesUseCase.getTurnOnFlow()
            .flatMapLatest { getNetworkEidFlow() }
            .mapLatest(flushFeedUseCase::execute)
            .flatMapLatest { loadPinnedMessages(action) }
            .catch { }
            .flowOn(ioDispatcher)

    // catch is placed after flowOn, so failures from the network eid flow or from emitLoadTimeline
    // become a failure result on the collector's context, after which this flow completes.
    internal fun loadTimeline(action: TimelineAction.LoadMore): Flow<Result> =
        getNetworkEidFlow().flatMapLatest { networkEid ->
            flow<TimelineResult> {
                emitLoadTimeline(this@TimelineInteractor, action, networkEid)
            }
        }.flowOn(ioDispatcher)
            .catch { error ->
                emitLoadTimelineFailure(action, error)
            }

    // transformLatest lets a newer group emission cancel the permission decision still being
    // computed for the previous one.
    private fun shouldLoadGroupPinnedMessage(groupEid: String): Flow<Boolean> =
        groupRepository.getGroupFlow(groupEid).transformLatest { group ->
            emitGroupPinnedMessagePermission(group)
        }.flowOn(ioDispatcher)

    // If group permission changes, the data subscription is rebuilt with the new value.
    internal fun subscribeToData(action: TimelineAction.LoadData): Flow<Result> =
        hasPermissionsFlow(action.groupEid).flatMapLatest { hasPermissions ->
            subscribeToDataFlow(action, hasPermissions)
        }.flowOn(ioDispatcher)

    // No flowOn is applied here, so the update use case runs in the collector's context. A network
    // eid change restarts listening for the new network.
    internal fun subscribeToUpdates(action: TimelineAction.LoadData): Flow<Result> =
        getNetworkEidFlow().flatMapLatest { networkEid ->
            listenForTimelineUpdatesUseCase.execute(
                networkEid,
                action.groupEid,
                action.userEid
            ).toTypedFlow<Result>()
        }

    /**
     * Emits the restriction when there is one, otherwise continues with [or].
     */
    private fun Optional<TimelineRestriction>.returnRestrictedOr(or: () -> Flow<Result>): Flow<Result> {
        // A restriction short-circuits loading: exactly one TimelineRestricted result is emitted
        // and the timeline is not requested.
        if (this is Some) {
            return flowOf(TimelineResult.TimelineRestricted(value))
        }
        return or()
    }

    // No feed filter is passed, so the target is the user, else the group, else the network. The
    // boolean is true whenever either a group or a user is targeted. A new network eid emits a
    // fresh navigation result.
    internal fun openCompose(action: TimelineAction.OpenComposeScreen): Flow<Result> =
        getNetworkEidFlow().mapLatest { networkEid ->
            MessageDetailResult.Navigation(
                NavigateToCompose(
                    getContainerEid(
                        userEid = action.userEid,
                        groupEid = action.groupEid,
                        networkEid = networkEid
                    ),
                    action.groupEid != null || action.userEid != null,
                    action.messageType
                )
            )
        }

    internal fun selectFeedSorting(action: TimelineAction.SelectFeedSorting): Flow<Result> =
        flow<Result> {
            // Reads the preference synchronously instead of through getNetworkEidFlow. A missing
            // value ends the flow without emitting anything or changing the sorting.
            val networkEid = sharedPreferenceRepository.sharedPreferences.getString("network_eid", null)
                ?: return@flow
            // The result is emitted before the sorting is stored, so the screen reacts first. If
            // the use case then throws, the error reaches the collector after this result.
            emit(TimelineResult.FeedSortingSelected)
            selectFeedSortingUseCase(networkEid, action.feedSorting)
        }.flowOn(ioDispatcher)

    /**
     * A user timeline wins over a group, a group over the feed filter's container,
     * and the network itself is the fallback.
     */
    internal fun getContainerEid(
        feedFilter: FeedFilter? = null,
        userEid: String?,
        groupEid: String?,
        networkEid: String
    ): String = userEid ?: groupEid
        ?: feedFilter?.let { FeedFilter.getTimelineContainerId(it, networkEid) }
        ?: networkEid
}
