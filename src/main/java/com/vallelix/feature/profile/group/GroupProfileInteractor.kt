package com.vallelix.feature.profile.group

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.avatar.AvatarImageOptionsAction
import com.vallelix.feature.avatar.AvatarImageOptionsInteractorDelegate
import com.vallelix.feature.coverimage.CoverImageOptionsAction
import com.vallelix.feature.coverimage.CoverImageOptionsInteractorDelegate
import com.vallelix.feature.profile.composables.topbar.ProfileOptionType
import com.vallelix.feature.profile.options.ProfileOptionsAction
import com.vallelix.feature.profile.options.ProfileOptionsInteractorDelegate
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase
import com.vallelix.usecase.GetComposeOptionsUseCase
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.JoinGroupUseCaseCo
import com.vallelix.usecase.LeaveGroupUseCaseCo
import com.vallelix.usecase.group.GetGroupUseCase
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import timber.log.Timber

class GroupProfileInteractor(
    private val getGroupUseCase: GetGroupUseCase,
    internal val groupRepository: GroupRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val getGroupTypesUseCase: GetGroupTypesUseCase,
    private val userRepository: UserRepository,
    internal val getComposeOptionsUseCase: GetComposeOptionsUseCase,
    internal val leaveGroupUseCase: LeaveGroupUseCaseCo,
    private val configureGroupNotificationsUseCase: ConfigureGroupNotificationsUseCase,
    internal val joinGroupUseCaseCo: JoinGroupUseCaseCo,
    private val profileOptionsInteractorDelegate: ProfileOptionsInteractorDelegate,
    private val coverImageOptionsInteractorDelegate: CoverImageOptionsInteractorDelegate,
    private val avatarImageOptionsInteractorDelegate: AvatarImageOptionsInteractorDelegate,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<Action, Result> {

    /**
     * Pairs a one-shot fetch of the group with the stored group flow, which is restarted whenever
     * the active user id changes. Only the stored model decides member versus non-member; the
     * fetch result is discarded.
     */
    internal fun loadGroup(
        action: GroupProfileAction.LoadData
    ) = combineLatestWithPair(
        getNetworkEidFlow()
            .mapLatest { getGroupUseCase.execute(networkEid = it, groupEid = action.groupEid) },
        combineLatestWithPair(
            getNetworkEidFlow(),
            userRepository.getActiveUserFlow()
                .filterSome()
                .map { user -> user.id }
                .distinctUntilChanged()
        )
            .flatMapLatest {
                // Emits only once a stored group exists, so no membership result is produced until
                // the repository holds this group.
                groupRepository.getGroupFlow(action.groupEid)
                    .filterSome()
            }
    )
        .mapLatest { (_, groupModel) ->
            if (groupModel.isMember) {
                GroupProfileResult.MemberLoaded
            } else {
                GroupProfileResult.NonMemberLoaded
            }
        }
        .onStart {
            // Emitted before any upstream work, so the loading state with the caller's icon color
            // always precedes a member or non-member result.
            emit(
                GroupProfileResult.GroupLoading(
                    groupEid = action.groupEid,
                    iconColor = action.color
                )
            )
        }
        .catch { throwable ->
            Timber.e(throwable)
            // Any failure in the fetch or the stored flow ends this load with a single error
            // result; the combined flow does not resume.
            emit(GroupProfileResult.LoadDataError)
        }
        .flowOn(ioDispatcher)

    /**
     * Emits a fresh loaded result on every change to the stored group. Group types are re-read for
     * each emission, not cached.
     */
    internal fun subscribeToData(
        action: GroupProfileAction.SubscribeToData
    ) = combine(
        groupRepository.getGroupFlow(action.groupEid)
            .filterSome(),
        getNetworkEidFlow()
    ) { groupModel, networkEid ->
        val groupTypes = getGroupTypesUseCase.getGroupTypes(networkEid)
        // Failures are only logged here, so a subscriber sees the flow stop without an error
        // result.
        GroupProfileResult.GroupLoaded(
            groupModel = groupModel,
            groupTypes = groupTypes
        )
    }
        .catch { throwable ->
            Timber.e(throwable)
        }
        .flowOn(ioDispatcher)

    /**
     * A use case error becomes a snackbar for the leave option; thrown exceptions are only logged
     * and produce no result.
     */
    internal fun leaveGroup(
        action: GroupProfileAction.LeaveGroup
    ) = getNetworkEidFlow()
        .flatMapLatest { networkEid ->
            leaveGroupUseCase.execute(networkEid, action.groupEid)
        }
        .flatMapLatest { result ->
            when (result) {
                is LeaveGroupResult.Success -> flowOf(GroupProfileResult.LeaveGroupSuccess)
                is LeaveGroupResult.Error -> flowOf(
                    GroupProfileResult.ShowSnackbar(
                        ProfileOptionType.LEAVE_GROUP,
                        action.color
                    )
                )
            }
        }
        .catch { throwable ->
            Timber.e(throwable)
        }
        .flowOn(ioDispatcher)

    /**
     * Each action type is handled independently, and flatMapLatest cancels the previous run of the
     * same type when a new action of that type arrives. For example, a second LoadData drops the
     * first load's subscription.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> {
        return merge(
            action.filterIsInstance<GroupProfileAction.LoadData>()
                .flatMapLatest(::loadGroup),
            action.filterIsInstance<GroupProfileAction.LeaveGroup>()
                .flatMapLatest(::leaveGroup),
            action.filterIsInstance<GroupProfileAction.ToggleNotifications>()
                .flatMapLatest(::toggleNotifications),
            action.filterIsInstance<GroupProfileAction.JoinGroup>()
                .flatMapLatest(::joinGroup),
            action.filterIsInstance<GroupProfileAction.SubscribeToData>()
                .flatMapLatest(::subscribeToData),
            profileOptionsInteractorDelegate.actionProcessor(
                action.filterIsInstance<ProfileOptionsAction>()
            ),
            coverImageOptionsInteractorDelegate.actionProcessor(
                action.filterIsInstance<CoverImageOptionsAction>()
            ),
            avatarImageOptionsInteractorDelegate.actionProcessor(
                action.filterIsInstance<AvatarImageOptionsAction>()
            )
        )
    }

    internal fun toggleNotifications(
        action: GroupProfileAction.ToggleNotifications
    ) = getNetworkEidFlow()
        .mapLatest { networkEid ->
            configureGroupNotificationsUseCase.execute(
                networkEid = networkEid,
                groupEid = action.groupEid,
                enabled = action.isEnabled
            )

            // The snackbar is emitted only after the configure call returns without throwing. If
            // it throws, catch logs the error and nothing is shown.
            GroupProfileResult.ShowSnackbar(
                if (action.isEnabled) {
                    ProfileOptionType.TURN_ON_NOTIFICATIONS
                } else {
                    ProfileOptionType.TURN_OFF_NOTIFICATIONS
                }
            )
        }
        .catch { throwable ->
            Timber.e(throwable)
        }
        .flowOn(ioDispatcher)

    /**
     * Results come from the use case flow as they are, cast to Result. Exceptions are logged and
     * end the flow without a result.
     */
    internal fun joinGroup(
        action: GroupProfileAction.JoinGroup
    ) = getNetworkEidFlow()
        .flatMapLatest { networkEid ->
            joinGroupUseCaseCo.execute(
                networkEid = networkEid,
                groupEid = action.groupEid,
                fromNotification = action.fromNotification
            )
        }
        .toTypedFlow<Result>()
        .catch { throwable ->
            Timber.e(throwable)
        }
        .flowOn(ioDispatcher)

    /**
     * Reads the stored network eid once: null values are skipped and take(1) completes after the
     * first non-null one, so every flow built on it uses a single network and ignores later
     * changes to the preference.
     */
    private fun getNetworkEidFlow() = sharedPreferenceRepository.getStringFlow("network_eid")
        .filterNotNull()
        .take(1)
}
