/*
 * Turns the main screen's stream of MainAction values into a merged stream of MainResult values.
 * actionProcessor splits the incoming actions by type and runs each kind through its own handler,
 * and every branch uses transformLatest, so a newer action of the same kind cancels the work still
 * running for the previous one. An Init action starts four handlers side by side: network loading
 * and service start-up, data subscriptions, the chat-user connection, and the settings sync.
 * Several handlers only perform side effects and emit nothing. Many of them catch failures and
 * emit them as results so the merged stream keeps running.
 */
package com.vallelix.feature.main

import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.activitycontrol.LockoutRepository
import com.vallelix.feature.activitycontrol.usecase.CheckIsUserLockedOutUseCase
import com.vallelix.feature.stream.chat.usecase.StreamChatBadgeCountUseCase
import com.vallelix.feature.stream.chat.usecase.StreamConnectUserUseCase
import com.vallelix.feature.stream.chat.usecase.StreamGetUserToSyncUseCase
import com.vallelix.feature.stream.chat.usecase.StreamUserSettingsSyncUseCase
import com.vallelix.feature.stream.chat.usecase.StreamUserSyncUseCase
import com.vallelix.feature.stream.chat.utils.error.StreamError
import com.vallelix.feature.stream.chat.utils.error.StreamErrorLogger
import com.vallelix.service.BadgeService
import com.vallelix.service.DndService
import com.vallelix.service.MembershipsService
import com.vallelix.service.NavigationService
import com.vallelix.service.emitter.EmitterSocket
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.AcceptConsentForTrackingUseCase
import com.vallelix.usecase.CheckUserConsentForTrackingUseCase
import com.vallelix.usecase.GetNavigationFromUrlAndDownloadFileUseCaseCo
import com.vallelix.usecase.SubmitStatusUseCase
import com.vallelix.usecase.main.HandlePushNotificationUseCase
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UpdateNetworkColorUseCase
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel

import java.time.ZoneId

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

/**
 * The internal properties can be read by other code in the same module, including the helper
 * objects that are handed this instance below.
 */
class MainInteractor(
    internal val sharedStorageUtils: SharedStorageUtils,
    private val userRepository: UserRepository,
    private val networkRepository: NetworkRepositoryCo,
    private val handlePushNotificationUseCase: HandlePushNotificationUseCase,
    private val lockoutRepository: LockoutRepository,
    private val getNavigationFromUrlAndDownloadFileUseCaseCo: GetNavigationFromUrlAndDownloadFileUseCaseCo,
    private val logger: Logger,
    internal val membershipsService: MembershipsService,
    private val badgeService: BadgeService,
    private val dndService: DndService,
    private val emitterSocket: EmitterSocket,
    private val submitStatusUseCase: SubmitStatusUseCase,
    private val checkIsUserLockedOutUseCase: CheckIsUserLockedOutUseCase,
    private val checkUserConsentForTrackingUseCase: CheckUserConsentForTrackingUseCase,
    private val acceptConsentForTrackingUseCase: AcceptConsentForTrackingUseCase,
    private val navigationService: NavigationService,
    private val updateNetworkColorUseCase: UpdateNetworkColorUseCase,
    private val streamConnectUserUsecase: StreamConnectUserUseCase,
    internal val streamChatBadgeCountUsecase: StreamChatBadgeCountUseCase,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val streamUserSettingsSyncUseCase: StreamUserSettingsSyncUseCase,
    private val streamGetUserToSyncUseCase: StreamGetUserToSyncUseCase,
    private val streamUserSyncUseCase: StreamUserSyncUseCase,
    private val streamErrorLogger: StreamErrorLogger
) : CoInteractor<MainAction, MainResult> {

    // Each Init runs four separate transformLatest branches, so a second Init cancels and restarts
    // all four. A retry action calls connectStreamUser on its own branch; it cancels only an
    // earlier retry and runs alongside the connection that Init started. merge interleaves results
    // in the order the sources produce them, not in the order they are listed here.
    override fun actionProcessor(action: Flow<MainAction>): Flow<MainResult> = merge(
        action.filterIsInstance<MainAction.Init>().transformLatest { emitAll(init(it)) },
        action.filterIsInstance<MainAction.Init>().transformLatest { emitAll(subscribeToData(it)) },
        action.filterIsInstance<MainAction.Init>().transformLatest { emitAll(connectStreamUser()) },
        action.filterIsInstance<MainAction.Init>().transformLatest { emitAll(syncUserSettingsToStream()) },
        RetryStreamConnectionFilter(action).transformLatest { emitAll(connectStreamUser()) },
        ListenStreamBadgeCountsFilter(action).transformLatest { emitAll(subscribeToStreamChatBadgeCount(it)) },
        action.filterIsInstance<MainAction.FetchGroups>().transformLatest { emitAll(fetchGroups(it)) },
        action.filterIsInstance<MainAction.ResetGroups>().transformLatest { emitAll(resetGroups(it)) },
        action.filterIsInstance<MainAction.OpenUrl>().transformLatest { emitAll(handleAppLink(it)) },
        action.filterIsInstance<MainAction.UpdateBadgeCounts>().transformLatest { emitAll(updateBadgeCounts(it)) },
        action.filterIsInstance<MainAction.SetPushState>().transformLatest { emitAll(setPushState(it)) },
        action.filterIsInstance<MainAction.SetUserStatus>().transformLatest { emitAll(setUserStatus(it)) },
        action.filterIsInstance<MainAction.DeepLinkToNewsListScreen>().transformLatest { emitAll(deepLinkToNewsListScreen(it)) },
        action.filterIsInstance<MainAction.DeepLinkToChatListScreen>().transformLatest { emitAll(deepLinkToChatListScreen(it)) },
        action.filterIsInstance<MainAction.HandlePushNotification>().transformLatest { emitAll(handlePushNotification(it)) },
        action.filterIsInstance<MainAction.CheckTrackingConsent>().transformLatest { emitAll(checkTrackingConsent(it)) },
        action.filterIsInstance<MainAction.AcceptTrackingConsent>().transformLatest { emitAll(acceptTrackingConsent(it)) },
        HandleStreamChatNavigationFilter(action).transformLatest { emitAll(handleStreamChatNavigation(it)) }
    )

    /**
     * Switches to the pushed network first when a push came from another one, then loads the
     * network and starts the services that depend on it. Emits nothing on success; the network
     * itself arrives through [subscribeToData].
     */
    internal fun init(action: MainAction.Init): Flow<MainResult> = flow<MainResult> {
        // The !! runs inside the flow builder, so if no network eid is stored the exception
        // reaches the catch below and is emitted as MainResult.Error.
        val accountEid = sharedStorageUtils.getNetworkEid()!!

        // Only a push from a different network causes a switch. For example, with account network
        // A and push network B, Offline(A) is submitted and the navigation state is reset to B. A
        // null push network, or one equal to A, skips this block.
        if (action.pushNetworkEid != null && accountEid != action.pushNetworkEid) {
            submitStatusUseCase.execute(SubmitStatusUseCase.UserStatus.Offline(accountEid))
            navigationService.setNetworkEidAndClearState(action.pushNetworkEid)
        }

        // A push network takes precedence over the stored one.
        val networkEid = (action.pushNetworkEid ?: accountEid)
        // The device's current time-zone id is sent along with the request.
        val networkAggregate =
            networkRepository.getNetworkAggregate(networkEid, ZoneId.systemDefault().id)
        val network = networkAggregate.network
        // The theme is applied before groups are stored and before any service starts.
        updateNetworkColorUseCase(network.theme)
        membershipsService.setGroups(
            networkEid,
            networkAggregate.networkProfile.eid,
            networkAggregate.myGroups
        )

        // The badge service starts only when the aggregate carries an account id. The
        // do-not-disturb service and the socket start either way.
        networkAggregate.userAccountId?.let { accountId ->
            badgeService.init(accountId, network)
        }
        dndService.init(network)
        emitterSocket.connect()

        // Online is submitted last, and only if every step above succeeded. An earlier failure
        // skips it and the flow emits Error instead.
        submitStatusUseCase.execute(SubmitStatusUseCase.UserStatus.Online())
    }.catch { t -> emit(MainResult.Error(t)) }

    // Toggle emissions with chat disabled are dropped, so no connection is attempted until the
    // feature is enabled. Each later enabled emission makes mapLatest cancel any connection in
    // progress and start a new one.
    internal fun connectStreamUser(): Flow<MainResult> {
        return featureToggleRepositoryCo
            .combinedTogglesFlow
            .filter { it.isStreamChatEnabled }
            .mapLatest<FeatureToggleModel, MainResult> {
                // Only the first value from the connect use case is used.
                val result = streamConnectUserUsecase.execute().first()
                // There are three outcomes. Already connected means connected with no sync. New
                // connection data means the user may be synced before the result is emitted.
                // Neither throws a StreamError, which the catch below turns into
                // StreamUserConnectionFailed.
                when {
                    result.wasAlreadyConnected -> MainResult.StreamUserIsConnected
                    result.connectionData != null -> {
                        val userToSync =
                            streamGetUserToSyncUseCase.execute(result.connectionData.user)
                        if (userToSync != null) {
                            // This suspends until the active network flow produces a non-null
                            // network.
                            val networkEid =
                                networkRepository.getActiveNetworkFlow().filterNotNull().first().eid
                            streamUserSyncUseCase.execute(networkEid, setOf(userToSync))
                        }
                        MainResult.StreamUserIsConnected
                    }

                    else -> throw StreamError.GenericError("Stream connection data is null")
                }
            }
            .catch { t ->
                streamErrorLogger.log(t)
                // Every failure is logged. Because catch ends the upstream, after any failure
                // later toggle changes no longer trigger reconnection on this branch until it is
                // restarted.
                if (t is StreamError) {
                    emit(MainResult.StreamUserConnectionFailed)
                } else {
                    emit(MainResult.Error(t))
                }
            }
    }

    // Only the first present active user is used. The action's contents are ignored.
    internal fun fetchGroups(action: MainAction.FetchGroups): Flow<MainResult> =
        FetchGroupsMapFlow(userRepository.activeUserFlow.filterSome().take(1), this)
            .toTypedFlow<MainResult>()

    // Emits no result and only clears the stored groups.
    internal fun resetGroups(action: MainAction.ResetGroups): Flow<MainResult> = flow<MainResult> {
        membershipsService.resetGroups()
    }

    /**
     * A link that cannot be handled is reported and otherwise ignored.
     */
    internal fun handleAppLink(action: MainAction.OpenUrl): Flow<MainResult> =
        HandleAppLinkMapFlow(getNavigationFromUrlAndDownloadFileUseCaseCo.execute(action.url))
            .catch { throwable ->
                logger.reportWithParams("Failed to handle app link", throwable, mapOf("url" to action.url))
            }

    // Merges three ongoing streams: the present active user, the active network and the lockout
    // state. They run until the next Init cancels this branch.
    internal fun subscribeToData(action: MainAction.Init): Flow<MainResult> = merge(
        SubscribeToDataMapFlow(userRepository.activeUserFlow.filterSome()),
        MainInteractorSubscribeToDataNetworkLoadedMap(networkRepository.getActiveNetworkFlow()),
        MainInteractorSubscribeToDataUserLockedOutMap(checkIsUserLockedOutUseCase.execute())
    )

    // For each enabled toggle emission, transformLatest restarts the badge helper with the current
    // collector and toggle model, cancelling the previous collection. A logged failure ends the
    // stream after emitting Error.
    internal fun subscribeToStreamChatBadgeCount(action: MainAction.ListenStreamBadgeCounts): Flow<MainResult> =
        featureToggleRepositoryCo
            .combinedTogglesFlow
            .filter { it.isStreamChatEnabled }
            .transformLatest { MainInteractorSubscribeToStreamChatBadgeCountFlatMapLatest(this@MainInteractor)(this, it) }
            .catch { t ->
                streamErrorLogger.log(t)
                emit(MainResult.Error(t))
            }

    // The menu badge adds new journeys to new tasks, so 2 journeys and 3 tasks give 5. Alerts use
    // the coalesced unread-alert count and messages use the unread-conversation count.
    internal fun updateBadgeCounts(action: MainAction.UpdateBadgeCounts): Flow<MainResult> {
        val data = action.networkResponse.endUserMetaData
        return flowOf(
            MainResult.BadgeCountUpdated(
                alertsBadgeCount = data.numUnreadAlertsCoalesced,
                messagesBadgeCount = data.numUnreadConversations,
                menuBadgeCount = data.numNewJourneys + data.numNewTasks
            )
        )
    }

    // Passes the action's filter type through unchanged.
    internal fun deepLinkToNewsListScreen(action: MainAction.DeepLinkToNewsListScreen): Flow<MainResult> = flow {
        emit(MainResult.NavigateToNewsListScreen(action.filterType))
    }

    // Emission is left to NavigateToChatListScreenEmitter, which receives this flow's collector.
    internal fun deepLinkToChatListScreen(ignore: MainAction.DeepLinkToChatListScreen): Flow<MainResult> = flow {
        NavigateToChatListScreenEmitter()(this)
    }

    // The use case's result is emitted as an external navigation target.
    internal fun handlePushNotification(action: MainAction.HandlePushNotification): Flow<MainResult> = flow<MainResult> {
        emit(MainResult.OnExternalNavigation(handlePushNotificationUseCase(action.pushMessageExtra)))
    }.catch { throwable ->
        if (throwable is HandlePushNotificationUseCase.FailedToLoadPushMessage) {
            // A push message that cannot be loaded gets its own result. Any other failure becomes
            // a generic Error.
            emit(MainResult.FailedToLoadPushNotificationMessage)
        } else {
            emit(MainResult.Error(throwable))
        }
    }

    // Emits no result and only stores the push state.
    internal fun setPushState(action: MainAction.SetPushState) = flow<MainResult> {
        lockoutRepository.setPushState(action.state)
    }

    // Emits no result and only submits the given status.
    internal fun setUserStatus(action: MainAction.SetUserStatus) = flow<MainResult> {
        submitStatusUseCase.execute(action.userStatus)
    }

    // A failure is passed, together with this collector, to CheckTrackingConsentFailedEmitter,
    // which decides what to emit.
    internal fun checkTrackingConsent(ignore: MainAction.CheckTrackingConsent): Flow<MainResult> = flow<MainResult> {
        emit(MainResult.TrackingConsentChecked(checkUserConsentForTrackingUseCase.execute()))
    }.catch { t -> CheckTrackingConsentFailedEmitter()(this, t) }

    internal fun acceptTrackingConsent(action: MainAction.AcceptTrackingConsent): Flow<MainResult> = flow<MainResult> {
        // As in init, a missing stored eid throws inside the builder and reaches the catch below.
        val networkEid = sharedStorageUtils.getNetworkEid()!!
        acceptConsentForTrackingUseCase.execute(networkEid, action.isAccept)
        // Success is emitted only after the use case returns without throwing.
        emit(MainResult.AcceptTrackingConsentSuccess)
    }.catch { t -> emitAcceptTrackingConsentFailure(t) }

    // Forwards the action's navigation target unchanged.
    internal fun handleStreamChatNavigation(action: MainAction.HandleStreamChatNavigation): Flow<MainResult> = flow {
        emit(MainResult.OnExternalNavigation(action.navigateTo))
    }

    // The sync use case's values are recast as MainResult through toTypedFlow. A failure is
    // logged, emitted as Error, and ends this branch.
    internal fun syncUserSettingsToStream(): Flow<MainResult> {
        return streamUserSettingsSyncUseCase.execute().toTypedFlow<MainResult>().catch { t ->
            streamErrorLogger.log(t)
            emit(MainResult.Error(t))
        }
    }
}
