/*
 * Turns a stream of profile-screen actions into a stream of results for the user profile screen.
 * actionProcessor splits the incoming actions through helper flows and runs each split through
 * flatMapLatest, so a newer action on one branch cancels the work still running for the one before
 * it. It also hands parts of the stream to four delegates and merges every branch into one output.
 * The same LoadData action starts two independent branches, loadData and loadUserPresence, while
 * subscribeToData keeps emitting UserLoaded as the underlying repository flows change. Each flow
 * turns failures into results and runs its upstream work on ioDispatcher.
 */
package com.vallelix.feature.profile.user

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.feature.avatar.AvatarImageOptionsAction
import com.vallelix.feature.avatar.AvatarImageOptionsInteractorDelegate
import com.vallelix.feature.coverimage.CoverImageOptionsAction
import com.vallelix.feature.coverimage.CoverImageOptionsInteractorDelegate
import com.vallelix.feature.header.UploadCoverImageInteractorDelegate
import com.vallelix.feature.profile.options.ProfileOptionsInteractorDelegate
import com.vallelix.feature.profile.user.UserProfileAction.LoadData
import com.vallelix.feature.profile.user.UserProfileAction.OnBirthdayClick
import com.vallelix.feature.profile.user.UserProfileAction.OnBlockUserClick
import com.vallelix.feature.profile.user.UserProfileAction.OnEditProfileClick
import com.vallelix.feature.profile.user.UserProfileAction.OnReportUserClick
import com.vallelix.feature.profile.user.UserProfileAction.SubscribeToData
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.service.PresenceService
import com.vallelix.storage.repository.PresenceDndRepository
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.group.UserOrganizationsRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.GetComposeOptionsUseCase
import com.vallelix.usecase.GetUserUseCaseCo
import com.vallelix.usecase.ReportUserUseCase
import com.vallelix.usecase.group.GetUserOrganizationsUseCase
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.combineLatestWithTriple
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transform

/**
 * The opt-in covers flatMapLatest, which kotlinx.coroutines marks as experimental and which every
 * branch below uses.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class UserProfileInteractor(
    internal val userRepository: UserRepository,
    private val networkRepository: NetworkRepositoryCo,
    private val pronounsRepository: PronounsRepository,
    private val getUserUseCase: GetUserUseCaseCo,
    private val sharedStorageUtils: SharedStorageUtils,
    private val logger: Logger,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    private val getComposeOptionsUseCase: GetComposeOptionsUseCase,
    private val presenceDndRepository: PresenceDndRepository,
    internal val presenceService: PresenceService,
    private val getUserOrganizationsUseCase: GetUserOrganizationsUseCase,
    private val userOrganizationsRepository: UserOrganizationsRepository,
    private val uploadCoverImageInteractorDelegate: UploadCoverImageInteractorDelegate,
    private val profileOptionsInteractorDelegate: ProfileOptionsInteractorDelegate,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    internal val reportUserUseCase: ReportUserUseCase,
    private val coverImageOptionsInteractorDelegate: CoverImageOptionsInteractorDelegate,
    private val avatarImageOptionsInteractorDelegate: AvatarImageOptionsInteractorDelegate,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<Action, Result> {

    /**
     * Tags the injected logger with this class's simple name at construction, before any action is
     * processed.
     */
    init {
        logger.setTag(UserProfileInteractor::class.java.simpleName)
    }

    /**
     * Throws if no network eid is stored; inside the flows below that throw reaches catch as an
     * Error result.
     */
    internal val networkEid: String
        get() = sharedStorageUtils.getNetworkEid()!!

    /**
     * merge collects all branches concurrently and passes results on in the order they are
     * emitted. Because flatMapLatest is applied per branch, a new action on one branch cancels
     * only that branch's running flow and leaves the other branches untouched.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> =
        merge(
            LoadDataFlowFirst(action).flatMapLatest {
                // The helper writes into this flow's collector. The cast to LoadData relies on
                // LoadDataFlowFirst passing only LoadData items.
                flow { LoadDataFlatMap(this@UserProfileInteractor)(this, it as LoadData) }
            },
            LoadDataFlowSecond(action).flatMapLatest {
                // The same LoadData action feeds this second branch, so presence setup is
                // cancelled and restarted separately from the data load.
                flow { LoadUserPresenceFlatMap(this@UserProfileInteractor)(this, it as LoadData) }
            },
            BirthdayClickFlow(action).flatMapLatest {
                flow { OnBirthdayClickFlatMap(this@UserProfileInteractor)(this, it) }
            },
            EditProfileClickFlow(action).flatMapLatest {
                flow { OnEditProfileClickFlatMap(this@UserProfileInteractor)(this, it) }
            },
            BlockUserClickFlow(action).flatMapLatest {
                flow { OnBlockUserClickFlatMap(this@UserProfileInteractor)(this, it) }
            },
            ReportUserClickFlow(action).flatMapLatest {
                flow { OnReportUserClickFlatMap(this@UserProfileInteractor)(this, it) }
            },
            SubscribeToDataFlow(action).flatMapLatest {
                // A new SubscribeToData cancels the previous subscription's combined flow before
                // the new one starts.
                flow { SubscribeToDataFlatMap(this@UserProfileInteractor)(this, it as SubscribeToData) }
            },
            profileOptionsInteractorDelegate.actionProcessor(ProfileOptionsActionFlow(action)),
            uploadCoverImageInteractorDelegate.actionProcessor(UploadCoverImageFilterFlow(action)),
            coverImageOptionsInteractorDelegate.actionProcessor(CoverImageOptionsFlow(action).map { it as CoverImageOptionsAction }),
            avatarImageOptionsInteractorDelegate.actionProcessor(AvatarImageOptionsFlow(action).map { it as AvatarImageOptionsAction }),
        )

    /**
     * Fetches the user and their organizations, then emits the compose options of the active user
     * for this profile (private message last, none to oneself) as LoadingFinished.
     */
    internal fun loadData(action: LoadData): Flow<UserProfileResult> =
        flow {
            // Both calls are awaited in sequence before anything is emitted. Reading networkEid
            // here throws if no eid is stored, and that error then reaches catch.
            getUserUseCase.getUser(networkEid, action.userEid)
            getUserOrganizationsUseCase.execute(networkEid, action.userEid)
            // The single Unit only triggers the flatMapLatest below once, so the combine starts
            // after both fetches have returned.
            emit(Unit)
        }
            .flatMapLatest {
                // combine waits until all three sources have emitted once and then emits again on
                // any change. The viewed user arrives as nullable here, so a missing user does not
                // block emission.
                combine(
                    UserEidFlow(userRepository.getActiveUserFlow().filterSome()).distinctUntilChanged(),
                    userRepository.getUserByEidFlow(action.userEid).map { it.toNullable() },
                    getComposeOptionsUseCase.executeCo(networkEid, action.userEid, action.userEid)
                ) { activeUserEid, user, options ->
                    Triple(activeUserEid, user, ComposeOptionsFilter(action)(activeUserEid, options))
                }
            }
            .let { SortedOptionsFlow(it) }
            .onStart { LoadingStartedEmitter(action)(this) }
            .catch { ErrorResultEmitter()(this, it) }
            .flowOn(ioDispatcher)

    /**
     * Connects to the presence channels of the network and of this user whenever the online
     * status toggle changes; the presence itself reaches the screen through subscribeToData.
     */
    internal fun loadUserPresence(action: LoadData): Flow<UserProfileResult> =
        LoadUserPresenceFlow(
            UserOnlineStatusFlow(featureToggleRepository.getCombinedTogglesFlow()).distinctUntilChanged(),
            this,
            action
        )
            .transform<Unit, UserProfileResult> { }
            .catch { ErrorResultEmitter()(this, it) }
            .flowOn(ioDispatcher)

    /**
     * Opens the calendar once with the current toggles and the stored user.
     */
    internal fun onBirthdayClick(action: OnBirthdayClick): Flow<UserProfileResult> =
        OnBirthdayClickFlow(
            combine(
                featureToggleRepository.getCombinedTogglesFlow(),
                userRepository.getUserByEidFlow(action.userEid).filterSome()
            ) { toggles, user -> toggles to user }
                .take(1)
        )
            .catch { ErrorResultEmitter()(this, it) }
            .flowOn(ioDispatcher)

    /**
     * Emits a loaded user on every change to the viewed user, their organizations, their presence,
     * the pronouns, the active network or the toggles.
     */
    internal fun subscribeToData(action: SubscribeToData): Flow<UserProfileResult> =
        combine(
            UserEidFlow(userRepository.getActiveUserFlow().filterSome())
                .distinctUntilChanged()
                .flatMapLatest { activeUserEid ->
                    flow<UserModel?> {
                        // The flag is true when the viewed profile belongs to the active user, for
                        // example viewing one's own eid. When the active eid changes,
                        // flatMapLatest cancels this inner flow, and filterNotNull drops any null
                        // the transform emits.
                        with(UserForProfileFlowTransform(this@UserProfileInteractor, action.userEid)) {
                            invoke(activeUserEid == action.userEid)
                        }
                    }
                        .filterNotNull()
                        .map { user -> activeUserEid to user }
                },
            userOrganizationsRepository.getGroupsFlow(action.userEid),
            presenceDndRepository.getPresenceDndByUserEidFlow(action.userEid).map { it.presence to it.dnd },
            pronounsRepository.getPronounsListFlow(null).combineLatestWithTriple(
                networkRepository.getActiveNetworkFlow(),
                featureToggleRepository.getCombinedTogglesFlow()
            )
        ) { lastViewedIds, userGroups, userStatus, featureToggles ->
            combineUserLoaded(lastViewedIds, userGroups, userStatus, featureToggles)
        }
            .map<UserProfileResult.UserLoaded, UserProfileResult> { it }
            .catch { ErrorResultEmitter()(this, it) }
            .flowOn(ioDispatcher)

    /**
     * The network eid comes from the preference flow rather than the throwing property, so this
     * suspends until a non-null value exists. catch sits after flowOn here, so the error handler
     * runs in the collector's context rather than on ioDispatcher.
     */
    internal fun onBlockUserClick(action: OnBlockUserClick): Flow<UserProfileResult> =
        getNetworkEidFlow()
            .flatMapLatest { networkEid ->
                flow { OnBlockUserClickFlatMapLatest(this@UserProfileInteractor, action)(this, networkEid) }
            }
            .flowOn(ioDispatcher)
            .catch { OnBlockUserClickErrorHandler()(this, it) }

    /**
     * This has the same shape as onBlockUserClick: one network eid is taken from preferences, work
     * runs on ioDispatcher, and failures are passed to emitReportUserError in the collector's
     * context.
     */
    internal fun onReportUserClick(action: OnReportUserClick): Flow<UserProfileResult> =
        getNetworkEidFlow()
            .flatMapLatest { networkEid ->
                flow { OnReportUserClickFlatMapLatest(this@UserProfileInteractor, action)(this, networkEid) }
            }
            .flowOn(ioDispatcher)
            .catch { emitReportUserError(it) }

    /**
     * The action carries nothing this method reads. The flow emits OpenEditProfile exactly once
     * and then completes.
     */
    @Suppress("UNUSED_PARAMETER")
    internal fun onEditProfileClick(action: OnEditProfileClick): Flow<UserProfileResult> =
        flowOf(UserProfileResult.OpenEditProfile)

    /**
     * filterNotNull skips null values of the "network_eid" preference, and take(1) completes the
     * flow after the first real value. As a result, callers run their flatMapLatest body once, and
     * later changes to the preference are ignored.
     */
    private fun getNetworkEidFlow(): Flow<String> =
        sharedPreferenceRepository.getStringFlow("network_eid")
            .filterNotNull()
            .take(1)
}
