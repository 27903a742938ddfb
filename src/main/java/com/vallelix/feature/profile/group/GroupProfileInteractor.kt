/*
 * Turns a stream of group profile screen actions into results. actionProcessor splits the actions
 * by type and hands each one to a helper built with this instance. It merges those streams with
 * the result streams of the profile options, cover image and avatar image delegates. Each
 * per-action flow first reads the network id once from shared preferences, then calls the matching
 * use case or repository. Its upstream runs on the injected IO dispatcher, and an exception goes
 * to that flow's own catch handler. A newer action of one type cancels the unfinished work of the
 * previous action of that same type.
 */
package com.vallelix.feature.profile.group

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.feature.avatar.AvatarImageOptionsAction
import com.vallelix.feature.avatar.AvatarImageOptionsInteractorDelegate
import com.vallelix.feature.coverimage.CoverImageOptionsAction
import com.vallelix.feature.coverimage.CoverImageOptionsInteractorDelegate
import com.vallelix.feature.profile.composables.topbar.ProfileOptionType
import com.vallelix.feature.profile.options.ProfileOptionsAction
import com.vallelix.feature.profile.options.ProfileOptionsInteractorDelegate
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.usecase.ComposeOption
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase
import com.vallelix.usecase.GetComposeOptionsUseCase
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.JoinGroupUseCaseCo
import com.vallelix.usecase.LeaveGroupUseCaseCo
import com.vallelix.usecase.group.GetGroupUseCase
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

/**
 * Its internal properties and functions can be reached from other code in the module, including
 * the helper objects that actionProcessor gives this instance to. The private ones are used only
 * inside this class.
 */
@OptIn(ExperimentalCoroutinesApi::class)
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
     * Fetches the group for the stored network, then loads the compose options of the active user
     * in this group; LoadingFinished carries them. Started and error results come from their own
     * handlers.
     */
    internal fun loadGroup(
        action: GroupProfileAction.LoadData
    ): Flow<GroupProfileResult> = combine(
        getNetworkEidFlow(),
        GroupProfileInteractorLoadGroupMap(userRepository.getActiveUserFlow().filterSome())
    ) { networkEid, userEid -> networkEid to userEid }
        .onEach { (networkEid, _) -> getGroupUseCase.execute(networkEid = networkEid, groupEid = action.groupEid) }
        .flatMapLatest { pair ->
            flow<Any?> { GroupProfileInteractorLoadGroupFlatMapLatest(this@GroupProfileInteractor, action).invoke(this, pair) }
                .filterIsInstance<List<ComposeOption>>()
                .map { composeOptions -> pair to composeOptions }
        }
        .map<Pair<Pair<String, String>, List<ComposeOption>>, GroupProfileResult> { GroupProfileInteractorLoadGroupFinished()(it) }
        .onStart { GroupProfileInteractorLoadGroupStarted(action)(this) }
        .catch { GroupProfileInteractorLoadGroupError()(this, it) }
        .flowOn(ioDispatcher)

    /**
     * Pairs every present value from the group repository with the network id. Because
     * getNetworkEidFlow emits once, combine reuses that one id for every later group update, and
     * each update yields a GroupLoaded whose group types are looked up again for that id. The flow
     * keeps running as long as the repository flow does, until its collector is cancelled. The
     * widening map lets the catch handler emit other GroupProfileResult types.
     */
    internal fun subscribeToData(
        action: GroupProfileAction.SubscribeToData
    ): Flow<GroupProfileResult> = combine(
        groupRepository.getGroupFlow(action.groupEid)
            .filterSome(),
        getNetworkEidFlow()
    ) { groupModel, networkEid ->
        GroupProfileResult.GroupLoaded(
            group = groupModel,
            groupTypes = getGroupTypesUseCase.getGroupTypes(networkEid)
        )
    }
        .map<GroupProfileResult.GroupLoaded, GroupProfileResult> { it }
        .catch { GroupProfileInteractorSubscribeToDataError()(this, it) }
        .flowOn(ioDispatcher)

    /**
     * Leaving a secret group closes the screen; otherwise the screen stays and, unless only a
     * pending request was withdrawn, a snackbar confirms it.
     */
    internal fun leaveGroup(
        action: GroupProfileAction.LeaveGroup
    ): Flow<GroupProfileResult> = getNetworkEidFlow()
        .flatMapLatest { networkEid -> flow<GroupType?> { leaveGroupFlow(this, networkEid, action) } }
        .flatMapLatest { groupType -> flow<GroupProfileResult> { emitLeaveGroupResults(groupType, action) } }
        .catch { emitLeaveGroupError(it) }
        .flowOn(ioDispatcher)

    /**
     * Every branch filters the same action flow by type and uses flatMapLatest. So a second
     * LoadData cancels the first one's unfinished work, while a LeaveGroup or JoinGroup running at
     * that moment is left alone. Each inner flow passes its collector and the action to a helper
     * given this interactor, and whatever that helper emits becomes a result. The cover and avatar
     * branches cast each filtered value, so those filtering flows must yield only actions of the
     * matching delegate type, or the cast throws ClassCastException.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> {
        // merge collects all eight branches concurrently and passes results on in the order they
        // are emitted, with no ordering between branches.
        return merge(
            action.filterIsInstance<GroupProfileAction.LoadData>()
                .flatMapLatest { flow { LoadDataFlatMapper(this@GroupProfileInteractor).invoke(this, it) } },
            action.filterIsInstance<GroupProfileAction.LeaveGroup>()
                .flatMapLatest { flow { LeaveGroupFlatMapper(this@GroupProfileInteractor).invoke(this, it) } },
            action.filterIsInstance<GroupProfileAction.ToggleNotifications>()
                .flatMapLatest { flow { ToggleNotificationsFlatMapper(this@GroupProfileInteractor).invoke(this, it) } },
            action.filterIsInstance<GroupProfileAction.JoinGroup>()
                .flatMapLatest { flow { JoinGroupFlatMapper(this@GroupProfileInteractor).invoke(this, it) } },
            action.filterIsInstance<GroupProfileAction.SubscribeToData>()
                .flatMapLatest { flow { SubscribeToDataFlatMapper(this@GroupProfileInteractor).invoke(this, it) } },
            profileOptionsInteractorDelegate.actionProcessor(
                action.filterIsInstance<ProfileOptionsAction>()
            ),
            coverImageOptionsInteractorDelegate.actionProcessor(
                CoverImageOptionsFilteringFlow(action).map { it as CoverImageOptionsAction }
            ),
            avatarImageOptionsInteractorDelegate.actionProcessor(
                AvatarImageOptionsFilteringFlow(action).map { it as AvatarImageOptionsAction }
            )
        )
    }

    /**
     * The snackbar is emitted only after the configure call returns without throwing; a failure
     * becomes an Error result.
     */
    internal fun toggleNotifications(
        action: GroupProfileAction.ToggleNotifications
    ): Flow<GroupProfileResult> = getNetworkEidFlow()
        .map<String, GroupProfileResult> { networkEid ->
            configureGroupNotificationsUseCase.execute(
                networkEid = networkEid,
                groupEid = action.groupEid,
                enable = action.isEnabled
            )
            // Reached only when execute returned normally. The snackbar reflects the requested
            // state: isEnabled true shows the turn-on type and false the turn-off type.
            GroupProfileResult.ShowSnackbar(
                if (action.isEnabled) {
                    ProfileOptionType.TURN_ON_NOTIFICATIONS
                } else {
                    ProfileOptionType.TURN_OFF_NOTIFICATIONS
                }
            )
        }
        .catch { GroupProfileInteractorToggleNotificationsError()(this, it) }
        .flowOn(ioDispatcher)

    /**
     * The join itself emits no result; the group fetched afterwards reaches the screen through
     * subscribeToData. A failure becomes an Error result.
     */
    internal fun joinGroup(
        action: GroupProfileAction.JoinGroup
    ): Flow<GroupProfileResult> = getNetworkEidFlow()
        .flatMapLatest { networkEid -> flow<Any> { joinGroupFlow(this, networkEid, action) } }
        .filterIsInstance<GroupProfileResult>()
        .catch { emitJoinGroupError(it) }
        .flowOn(ioDispatcher)

    /**
     * Reads the stored network id under the network_eid key. Null values are skipped and take(1)
     * completes after the first non-null string, so a null followed by an id yields just that id
     * and each caller works with one value. If no id is ever stored, every action flow built on
     * this waits without emitting. An id changed later is not seen by a flow that has already
     * passed this point.
     */
    private fun getNetworkEidFlow() = sharedPreferenceRepository.getStringFlow("network_eid")
        .filterNotNull()
        .take(1)
}
