package com.vallelix.feature.profile.user

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.avatar.AvatarImageOptionsInteractorDelegate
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
import com.vallelix.util.combineLatestWithPair
import com.vallelix.util.combineLatestWithTriple
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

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

    init {
        logger.setTag(UserProfileInteractor::class.java.simpleName)
    }

    /**
     * One LoadData starts two independent streams, profile data and presence. flatMapLatest
     * cancels the previous run of the same kind when a new action of that type arrives.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> =
        merge(
            action.filterIsInstance<LoadData>().flatMapLatest {
                loadData(it)
            },
            action.filterIsInstance<LoadData>().flatMapLatest {
                loadUserPresence(it)
            },
            action.filterIsInstance<OnBirthdayClick>().flatMapLatest {
                onBirthdayClick(it)
            },
            action.filterIsInstance<OnEditProfileClick>().flatMapLatest {
                onEditProfileClick(it)
            },
            action.filterIsInstance<OnBlockUserClick>().flatMapLatest {
                onBlockUserClick(it)
            },
            action.filterIsInstance<OnReportUserClick>().flatMapLatest {
                onReportUserClick(it)
            },
            action.filterIsInstance<SubscribeToData>().flatMapLatest {
                subscribeToData(it)
            },
            profileOptionsInteractorDelegate.actionProcessor(action.filterIsInstance()),
            uploadCoverImageInteractorDelegate.actionProcessor(action.filterIsInstance()),
            coverImageOptionsInteractorDelegate.actionProcessor(action.filterIsInstance()),
            avatarImageOptionsInteractorDelegate.actionProcessor(action.filterIsInstance()),
        )

    internal fun loadData(
        action: LoadData
    ): Flow<Result> {
        val loadUserFlow = flow {
            getUserUseCase.getUser(getNetworkEid(), action.userEid)
            emit(Unit)
        }
        val loadOrganizations = flow {
            getUserOrganizationsUseCase.execute(getNetworkEid(), action.userEid)
            emit(Unit)
        }
        // isEditable is true only when the active user's eid equals the profile's eid.
        // distinctUntilChanged stops a new Success when the active user updates without its eid
        // changing.
        val getComposeOptionsFlow: Flow<Result> = combine(
            userRepository
                .getActiveUserFlow()
                .filterSome()
                .map { it.eid }
                .distinctUntilChanged(),
            getComposeOptionsUseCase.executeCo(getNetworkEid(), action.userEid, action.userEid)
        ) { activeUserEid, options ->
            UserProfileResult.LoadData.Success(
                composeOption = options,
                isEditable = activeUserEid == action.userEid
            )
        }
        // Emits only after both the user fetch and the organizations fetch have emitted their
        // single Unit and compose options are ready. The Unit values only gate timing, so just the
        // third, Success, is forwarded.
        return loadUserFlow.combineLatestWithTriple(
            loadOrganizations,
            getComposeOptionsFlow
        ).map { it.third }
            .onStart { emit(UserProfileResult.LoadData.Loading(action.userEid)) }
            .catch { emit(UserProfileResult.LoadData.Error(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Presence is looked up again only when the INTERNAL_PRESENCE toggle value changes, not on
     * every toggle emission.
     */
    internal fun loadUserPresence(
        action: LoadData
    ): Flow<Result> =
        featureToggleRepository.getCombinedTogglesFlow()
            .map { it.INTERNAL_PRESENCE }
            .distinctUntilChanged()
            .map { isPresenceEnabled ->
                UserProfileResult.PresenceChanged(
                    isPresenceEnabled = isPresenceEnabled,
                    presence = presenceService.getPresence(action.userEid)
                )
            }
            .toTypedFlow()

    /**
     * take(1) freezes the user at the first post-cache value. The toggles side can still emit
     * again, reusing that user.
     */
    internal fun onBirthdayClick(action: OnBirthdayClick) =
        featureToggleRepository.getCombinedTogglesFlow()
            .combineLatestWithPair(
                getUserForProfileFlow(action.userEid)
                    .take(1)
            )
            .map { (toggles, userViewModel) ->
                UserProfileResult.OpenBirthday(toggles.INTERNAL_BIRTHDAYS, userViewModel)
            }
            .flowOn(ioDispatcher)

    /**
     * Emits only once every source has emitted, including the post-cache user. Custom fields are
     * kept only when enabled, and a missing settings or field list becomes an empty list.
     */
    internal fun subscribeToData(
        action: SubscribeToData
    ) = combine(
        userRepository
            .getActiveUserFlow()
            .filterSome()
            .map { it.isAdminOrOwner }
            .distinctUntilChanged()
            .combineLatestWithPair(
                getUserForProfileFlow(action.userEid)
            ),
        userOrganizationsRepository.getGroupsFlow(action.userEid),
        presenceDndRepository.getPresenceDndByUserEidFlow(action.userEid),
        pronounsRepository.getPronounsListFlow(null).combineLatestWithTriple(
            networkRepository.getActiveNetworkFlow(),
            featureToggleRepository.getCombinedTogglesFlow()
        )
    ) { userViewModel, organizations, presence, settings ->
        UserProfileResult.UserProfileSubscription(
            userAggregateRoot = userViewModel.second,
            isAdminOrOwner = userViewModel.first,
            organizations = organizations.map { it.toModel() },
            presence = presence.presence,
            presenceGDPREnabled = settings.first,
            userProfileCustomFields = settings.second.settings?.customFields
                ?.filter { it.enabled }
                ?.mapToCustomFieldModel()
                ?: listOf(),
            shouldDisplayBirthday = settings.third.INTERNAL_BIRTHDAYS
        )
    }.flowOn(ioDispatcher)

    /**
     * Decides once, from the first active user, whether the profile belongs to the current user.
     * The current-user branch also joins pronouns and the active network into its view model. The
     * branch is fixed for the life of the flow; it is not re-checked if the active user changes.
     */
    private fun getUserForProfileFlow(userEid: String) =
        flow { emit(userRepository.getActiveUserFlow().filterSome().firstOrNull()?.eid == userEid) }
            .flatMapLatest { isCurrentUser ->
                if (isCurrentUser) {
                    pronounsRepository.getPronounsListFlow(null)
                        .combineLatestWithTriple(
                            userRepository.getUserFlow(eid = userEid),
                            networkRepository.getActiveNetworkFlow()
                        )
                        .mapToUserViewModelIsCurrentUser()
                } else {
                    userRepository.getUserFlow(eid = userEid)
                        .mapToUserViewModel()
                }.drop(1) // Drop cache and await for result from API
            }

    /**
     * The network eid is read once; a stored null is skipped until a value appears. A failure in
     * either step becomes ReportBlockUserError.
     */
    internal fun onBlockUserClick(action: OnBlockUserClick) =
        getNetworkEidFlow()
            .flatMapLatest<String, Result> { networkEid ->
                reportUserUseCase(
                    networkEid,
                    action.userModel.eid,
                    ContentReportType.BLOCK
                ).map {
                    UserProfileResult.ReportBlockUser(
                        ReportBlockUserResult.Blocked(
                            action.userModel.firstName!!,
                            action.userModel.id
                        )
                    )
                }
            }
            .flowOn(ioDispatcher)
            .catch { emit(UserProfileResult.ReportBlockUserError(it)) }

    internal fun onReportUserClick(action: OnReportUserClick) =
        getNetworkEidFlow()
            .flatMapLatest<String, Result> { networkEid ->
                reportUserUseCase(
                    networkEid,
                    action.userModel.eid,
                    ContentReportType.REPORT
                ).map { UserProfileResult.ReportBlockUser(ReportBlockUserResult.Reported) }
            }
            .flowOn(ioDispatcher)
            .catch { emit(UserProfileResult.ReportBlockUserError(it)) }

    internal fun onEditProfileClick(action: OnEditProfileClick): Flow<UserProfileResult> =
        flowOf(UserProfileResult.OpenEditProfile)

    /**
     * Completes after the first non-null value, so later changes to network_eid are ignored.
     */
    private fun getNetworkEidFlow(): Flow<String> =
        sharedPreferenceRepository.getStringFlow("network_eid")
            .filterNotNull()
            .take(1)

    /**
     * Throws if no network eid is stored. In loadData that throw, raised inside flow builders,
     * reaches catch as an Error. In getComposeOptionsFlow it is raised while that flow is being
     * built, outside catch.
     */
    private fun getNetworkEid() = sharedStorageUtils.getNetworkEid()!!
}
