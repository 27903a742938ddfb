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

class MainInteractor(
    private val sharedStorageUtils: SharedStorageUtils,
    private val userRepository: UserRepository,
    private val networkRepository: NetworkRepositoryCo,
    private val handlePushNotificationUseCase: HandlePushNotificationUseCase,
    private val lockoutRepository: LockoutRepository,
    private val getNavigationFromUrlAndDownloadFileUseCaseCo: GetNavigationFromUrlAndDownloadFileUseCaseCo,
    private val logger: Logger,
    private val membershipsService: MembershipsService,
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
    private val streamChatBadgeCountUsecase: StreamChatBadgeCountUseCase,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val streamUserSettingsSyncUseCase: StreamUserSettingsSyncUseCase,
    private val streamGetUserToSyncUseCase: StreamGetUserToSyncUseCase,
    private val streamUserSyncUseCase: StreamUserSyncUseCase,
    private val streamErrorLogger: StreamErrorLogger
) : CoInteractor<MainAction, MainResult> {

    // Each action type gets its own branch, and transformLatest cancels that branch's previous
    // work when a newer action of the same type arrives. Branches never cancel each other. Init
    // feeds two branches, so one Init starts both the setup and the data subscriptions.
    override fun actionProcessor(action: Flow<MainAction>): Flow<MainResult> = merge(
        action.filterIsInstance<MainAction.Init>().transformLatest { emitAll(init(it)) },
        action
            .filterIsInstance<MainAction.Init>()
            .transformLatest { emitAll(subscribeToData(it)) },
        action
            .filterIsInstance<MainAction.ListenStreamBadgeCounts>()
            .transformLatest { emitAll(subscribeToStreamChatBadgeCount(it)) },
        action
            .filterIsInstance<MainAction.FetchGroups>()
            .transformLatest { emitAll(fetchGroups(it)) },
        action
            .filterIsInstance<MainAction.OpenUrl>()
            .transformLatest { emitAll(handleAppLink(it)) },
        action
            .filterIsInstance<MainAction.HandleStreamChatLink>()
            .transformLatest {
                emitAll(flowOf(MainResult.OnExternalNavigation(HomeNavigation.StreamChatDeeplinkHandling)))
            },
        action
            .filterIsInstance<MainAction.UpdateBadgeCounts>()
            .transformLatest { emitAll(updateBadgeCounts(it)) },
        action
            .filterIsInstance<MainAction.SetPushState>()
            .transformLatest { emitAll(setPushState(it)) },
        action
            .filterIsInstance<MainAction.DeepLinkToNewsListScreen>()
            .transformLatest { emitAll(deepLinkToNewsListScreen(it)) },
        action
            .filterIsInstance<MainAction.DeepLinkToChatListScreen>()
            .transformLatest { emitAll(deepLinkToChatListScreen(it)) },
        action
            .filterIsInstance<MainAction.ResetGroups>()
            .transformLatest { emitAll(resetGroups(it)) },
        action
            .filterIsInstance<MainAction.HandlePushNotification>()
            .transformLatest { emitAll(handlePushNotification(it)) },
        action
            .filterIsInstance<MainAction.CheckTrackingConsent>()
            .transformLatest { emitAll(checkTrackingConsent(it)) },
        action
            .filterIsInstance<MainAction.AcceptTrackingConsent>()
            .transformLatest { emitAll(acceptTrackingConsent(it)) },
        action
            .filterIsInstance<MainAction.SetUserStatus>()
            .transformLatest { emitAll(setUserStatus(it)) },
        action
            .filterIsInstance<MainAction.InitStreamChatUser>()
            .transformLatest { emitAll(connectStreamUser()) },
        action
            .filterIsInstance<MainAction.HandleStreamChatNavigation>()
            .transformLatest { emitAll(handleStreamChatNavigation(it)) },
        action
            .filterIsInstance<MainAction.SyncUserSettingsToStream>()
            .transformLatest { emitAll(syncUserSettingsToStream()) }
    )

    private fun init(action: MainAction.Init) = flow {
        // This throws a NullPointerException if no network eid is stored. That exception does not
        // match NetworkException, UnauthorizedException or InstanceNotAvailableException, so the
        // catch below turns it into MainResult.Error.
        val accountEid = sharedStorageUtils.getNetworkEid()!!

        // A push from another network: go offline in the current one and switch over
        if (action.pushNetworkEid != null && accountEid != action.pushNetworkEid) {
            submitStatusUseCase.execute(SubmitStatusUseCase.UserStatus.Offline(accountEid))
            navigationService.setNetworkEidAndClearState(action.pushNetworkEid)
        }

        // A push network eid takes priority, so everything below loads data for the network the
        // push came from.
        val networkEid = (action.pushNetworkEid ?: accountEid)
        val networkAggregate =
            networkRepository.getNetworkAggregate(networkEid, ZoneId.systemDefault().id)
        val network = networkAggregate.network
        updateNetworkColorUseCase(network.theme)
        // Groups are stored before badges, DND and the socket start.
        membershipsService.setGroups(
            networkEid = networkEid,
            endUserEid = networkAggregate.networkProfile.eid,
            memberships = networkAggregate.myGroups
        )

        networkAggregate.userAccountId?.let { accountId ->
            badgeService.init(accountId, network)
        }
        dndService.init(network)
        // Online is sent last, so it goes out only after every earlier step has succeeded. Any
        // exception above skips it and ends in the catch.
        emitterSocket.connect()

        // This flow never emits on success. Only failures produce a result.
        submitStatusUseCase.execute(SubmitStatusUseCase.UserStatus.Online())
    }.catch { t ->
        when (t) {
            is NetworkException -> when (t.statusCode) {
                // A 403 is split by its message text, with matching that ignores case. "suspended"
                // is checked before "delegation", so a message that contains both becomes
                // UserSuspended. Any other 403 becomes AccessDenied.
                403 -> when {
                    t.message?.contains("suspended", ignoreCase = true) == true -> emit(
                        MainResult.UserSuspended
                    )

                    t.message?.contains("delegation", ignoreCase = true) == true -> emit(
                        MainResult.UnderDelegation
                    )

                    else -> emit(MainResult.AccessDenied)
                }

                401 -> emit(MainResult.Unauthorized)
                else -> emit(MainResult.Error(t))
            }

            is UnauthorizedException -> emit(MainResult.Unauthorized)
            is InstanceNotAvailableException -> emit(MainResult.InstanceUnavailable)
            else -> emit(MainResult.Error(t))
        }
    }

    private fun connectStreamUser(): Flow<MainResult> {
        // This runs again every time the toggles emit with stream chat enabled. mapLatest cancels
        // a connect attempt that is still running when a newer toggle value arrives.
        return featureToggleRepositoryCo
            .combinedTogglesFlow
            .filter { it.isStreamChatEnabled }
            .mapLatest {
                // Only the first connection result is used.
                val result = streamConnectUserUsecase.execute().first()
                when {
                    // A user who was already connected skips the sync step.
                    result.wasAlreadyConnected -> MainResult.StreamUserIsConnected
                    result.connectionData != null -> {
                        val userToSync =
                            streamGetUserToSyncUseCase.execute(result.connectionData.user)
                        // A null userToSync means there is nothing to sync, and the result is
                        // still reported as connected.
                        if (userToSync != null) {
                            // This suspends until an active network exists.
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
                // StreamError, including the GenericError thrown when connection data is null,
                // maps to StreamUserConnectionFailed. Any other throwable becomes a generic Error.
                // Every failure is logged first either way.
                if (t is StreamError) {
                    emit(MainResult.StreamUserConnectionFailed)
                } else {
                    emit(MainResult.Error(t))
                }
            }
    }

    // take(1) uses only the first present user, so later user updates do not reset the groups. The
    // `!!` throws if no network eid is stored, and there is no catch here.
    private fun fetchGroups(action: MainAction.FetchGroups) = userRepository.activeUserFlow
        .filterSome()
        .take(1)
        .map { user ->
            membershipsService.setGroups(
                networkEid = sharedStorageUtils.getNetworkEid()!!,
                endUserEid = user.eid,
                memberships = user.myGroups
            )
        }
        .toTypedFlow<MainResult>()

    // Failures are reported with the URL and then swallowed. A failing link emits nothing, and the
    // flow completes.
    private fun handleAppLink(action: MainAction.OpenUrl) =
        getNavigationFromUrlAndDownloadFileUseCaseCo.execute(action.url).map {
            MainResult.OnExternalNavigation(it)
        }.catch { throwable ->
            logger.reportWithParams(
                message = "Failed to handle app link",
                throwable = throwable,
                params = *arrayOf(mapOf("url" to action.url))
            )
        }

    // These three streams stay subscribed until the next Init cancels them. UserUpdated and
    // ActiveNetworkUpdated are emitted only for present or non-null values.
    private fun subscribeToData(action: MainAction.Init) = merge(
        userRepository.activeUserFlow.filterSome().map { MainResult.UserUpdated(it) },
        networkRepository.getActiveNetworkFlow()
            .filterNotNull()
            .map { MainResult.ActiveNetworkUpdated(it) },
        checkIsUserLockedOutUseCase.execute()
            .filterNotNull()
            .map { if (it) MainResult.UserLockedOut else MainResult.UserNotLockedOut }
    )

    // transformLatest restarts the badge subscription whenever the toggles re-emit with stream
    // chat enabled. It cancels the previous collection of the two count flows.
    private fun subscribeToStreamChatBadgeCount(action: MainAction.ListenStreamBadgeCounts) =
        featureToggleRepositoryCo
            .getCombinedTogglesFlow()
            .filter { it.isStreamChatEnabled }
            .transformLatest {
                // combine emits only after both flows have produced a value. After that, it emits
                // on every change from either flow.
                streamChatBadgeCountUsecase.getUnreadChannels()
                    .combine(streamChatBadgeCountUsecase.getUnreadMessages()) { unreadChannelsCount, unreadMessagesCount ->
                        MainResult.StreamBadgeCountUpdated(
                            unreadChannelsCount = unreadChannelsCount,
                            unreadMessagesCount = unreadMessagesCount
                        )
                    }.collect {
                        emit(it)
                    }
            }.catch { t ->
                streamErrorLogger.log(t)
                emit(MainResult.Error(t))
            }

    // Tasks and journeys share one badge. For example, 2 new journeys and 3 new tasks give
    // tasksJourneysCount = 5.
    private fun updateBadgeCounts(action: MainAction.UpdateBadgeCounts): Flow<MainResult> {
        val data = action.networkResponse.endUserMetaData
        return flowOf(
            MainResult.BadgeCountUpdated(
                newsUnreadCount = data.numUnreadAlertsCoalesced,
                chatsUnreadCount = data.numUnreadConversations,
                tasksJourneysCount = data.numNewJourneys + data.numNewTasks
            )
        )
    }

    private fun deepLinkToNewsListScreen(action: MainAction.DeepLinkToNewsListScreen) = flow {
        // Opening from a push ignores the changelog eids and uses only the push extra.
        if (action.fromPush) {
            emit(
                MainResult.OnExternalNavigation(
                    NewsGroupFeedNavigation.OpenPushNotification(action.pushMessageExtra)
                )
            )
        } else {
            emit(
                MainResult.OnExternalNavigation(
                    NewsGroupFeedNavigation.OpenNewsGroupFeedWithParameters(
                        changelogMessageEid = action.changelogMessageEid,
                        changelogGroupEid = action.changelogGroupEid
                    )
                )
            )
        }
    }

    private fun deepLinkToChatListScreen(ignore: MainAction.DeepLinkToChatListScreen) = flow {
        emit(MainResult.OnExternalNavigation(ChatsListNavigation.Open()))
    }

    // An exception from the use case becomes an Error result instead of a navigation result.
    private fun handlePushNotification(action: MainAction.HandlePushNotification) = flow {
        emit(
            MainResult.OnExternalNavigation(
                navigation = handlePushNotificationUseCase(action.pushMessageExtra)
            )
        )
    }.catch { throwable ->
        emit(MainResult.Error(throwable))
    }

    // These flows run only for their side effect and emit no result. An exception is not caught
    // here.
    private fun setPushState(action: MainAction.SetPushState) = flow<MainResult> {
        lockoutRepository.setPushState(action.state)
    }

    private fun setUserStatus(action: MainAction.SetUserStatus) = flow<MainResult> {
        submitStatusUseCase.execute(action.userStatus)
    }

    private fun resetGroups(ignore: MainAction.ResetGroups) = flow<MainResult> {
        membershipsService.resetGroups()
    }

    private fun checkTrackingConsent(ignore: MainAction.CheckTrackingConsent) = flow {
        emit(
            MainResult.TrackingConsentChecked(
                consentStatus = checkUserConsentForTrackingUseCase.execute()
            )
        )
    }.catch { t ->
        emit(MainResult.Error(t))
    }

    // An Error result is emitted when no network eid is stored, because the `!!` throws inside the
    // flow and the catch turns it into Error.
    private fun acceptTrackingConsent(action: MainAction.AcceptTrackingConsent) = flow {
        val networkEid = sharedStorageUtils.getNetworkEid()!!
        acceptConsentForTrackingUseCase.execute(eid = networkEid, isAccepted = action.isAccept)
        emit(MainResult.AcceptTrackingConsentSuccess)
    }.catch { t ->
        emit(MainResult.Error(t))
    }

    private fun handleStreamChatNavigation(action: MainAction.HandleStreamChatNavigation) = flow {
        // A push with no network id, whether null or empty, falls back to the generic stream
        // deeplink handling. Only a push that has a network id opens directly.
        if (action.pushMessageExtra.networkId.isNullOrEmpty()) {
            emit(MainResult.OnExternalNavigation(HomeNavigation.StreamChatDeeplinkHandling))
        } else {
            emit(MainResult.OnExternalNavigation(HomeNavigation.OpenPushNotification(action.pushMessageExtra)))
        }
    }

    private fun syncUserSettingsToStream(): Flow<MainResult> {
        // Values from the sync are cast to MainResult by toTypedFlow. Errors are logged and then
        // emitted as Error.
        return streamUserSettingsSyncUseCase.execute().toTypedFlow<MainResult>().catch { t ->
            streamErrorLogger.log(t)
            emit(MainResult.Error(t))
        }
    }
}
