package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionResult
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.GetGroupsUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

class GroupSelectionForPeopleFilterInteractor(
    internal val getGroupsUseCase: GetGroupsUseCase,
    internal val groupRepository: GroupRepository,
    internal val getGroupTypesUseCase: GetGroupTypesUseCase,
    private val userRepository: UserRepository,
    sharedStorageUtils: SharedStorageUtils
) : CoInteractor<GroupSelectionAction, GroupSelectionResult> {

    /**
     * Throws at construction if no network is stored, so this interactor must only be built after
     * a network is chosen.
     */
    internal val networkEid = sharedStorageUtils.getNetworkEid()!!

    override fun actionProcessor(action: Flow<GroupSelectionAction>): Flow<GroupSelectionResult> {
        // flatMapLatest cancels the previous run of the same action type when a new one arrives,
        // while the four action types run side by side.
        return merge(
            action.filterIsInstance<GroupSelectionAction.LoadRootScreen>().flatMapLatest { loadRootScreen() },
            action.filterIsInstance<GroupSelectionAction.SubscribeToRootScreen>()
                .flatMapLatest { subscribeToRootScreen(it) },
            action.filterIsInstance<GroupSelectionAction.LoadGroups>().flatMapLatest { loadGroups(it) },
            action.filterIsInstance<GroupSelectionAction.SubscribeToGroups>()
                .flatMapLatest { subscribeToGroups(it) }
        )
    }

    /**
     * take(1) uses the first active user only, so a later user change does not reload the root
     * screen. Loading is emitted before anything else, and any failure becomes one
     * LoadingRootScreenError.
     */
    internal fun loadRootScreen() =
        userRepository.getActiveUserFlow()
            .filterSome()
            .take(1)
            .flatMapLatest { activeUser ->
                // Important note: Currently handles business and department selection only
                if (activeUser.isExternal) {
                    loadRootScreenExternalUser()
                } else {
                    loadRootInternalUserScreen()
                }
            }
            .onStart { emit(GroupSelectionResult.LoadingRootScreen) }
            .catch { error -> emit(GroupSelectionResult.LoadingRootScreenError(error)) }

    /**
     * Each query asks for a single group, enough to learn whether the network has business units
     * and departments at all. Both must emit before anything comes out.
     */
    internal fun loadRootInternalUserScreen() =
        combineLatestWithPair(
            getGroupsUseCase.execute(
                networkEid = networkEid,
                collectionType = GroupsCollectionType.BUSINESS_UNITS,
                limit = 1
            ),
            getGroupsUseCase.execute(
                networkEid = networkEid,
                collectionType = GroupsCollectionType.DEPARTMENTS,
                limit = 1
            )
        ).toTypedFlow()

    /**
     * Same branching as loadRootScreen but without a loading state, and errors map to the
     * subscribe error result.
     */
    internal fun subscribeToRootScreen(action: GroupSelectionAction.SubscribeToRootScreen) =
        userRepository.getActiveUserFlow()
            .filterSome()
            .take(1)
            .flatMapLatest { activeUser ->
                if (activeUser.isExternal) {
                    loadRootScreenExternalUser()
                } else {
                    loadRootInternalUserScreen()
                }
            }
            .catch { error -> emit(GroupSelectionResult.SubscribedToRootScreenError(error)) }

    internal fun loadRootScreenExternalUser() = getGroupsUseCase.execute(
        networkEid = networkEid,
        collectionType = GroupsCollectionType.EXTERNAL_MY_GROUPS
    ).toTypedFlow()

    internal fun loadGroups(action: GroupSelectionAction.LoadGroups) =
        flow {
            // With no groupId this is the root level, so the collection type comes from
            // rootGroupEid instead of a parent group.
            val group = action.parentGroupEid?.let { groupRepository.getGroupNow(networkEid, it) }

            // A groupId that is not found locally falls back to the root mapping, so rootGroupEid
            // must still be a supported value.
            val groupsCollectionType = group?.run { getGroupCollectionType(type) }
                ?: getGroupCollectionTypeForRootGroup(action.parentGroupEid)

            emitAll(
                getGroupsUseCase.execute(
                    networkEid = networkEid,
                    collectionType = groupsCollectionType,
                    parentGroupId = action.parentGroupEid,
                    includeMyGroup = true
                ).toTypedFlow()
            )
        }.catch { error -> emit(GroupSelectionResult.LoadingGroupsError(error)) }

    /**
     * An unknown groupId completes without emitting rather than failing, so subscribers just get
     * no updates.
     */
    internal fun subscribeToGroups(action: GroupSelectionAction.SubscribeToGroups) =
        flow { emit(groupRepository.getGroup(eid = action.parentGroupEid, networkEid = networkEid)) }
            .flatMapLatest { group ->
                if (group == null) {
                    emptyFlow()
                } else {
                    getGroupsUseCase.execute(
                        networkEid = networkEid,
                        collectionType = getGroupCollectionType(group.type),
                        parentGroupId = action.parentGroupEid
                    ).toTypedFlow()
                }
            }
            .catch { error -> emit(GroupSelectionResult.LoadingGroupsError(error)) }

    /**
     * Maps a root screen id to the collection it lists. Only "BUSINESS_UNIT" and
     * "GLOBAL_DEPARTMENT" are accepted; any other id throws, and loadGroups turns that into
     * LoadingGroupsError.
     */
    internal fun getGroupCollectionTypeForRootGroup(rootGroupEid: String) =
        when (rootGroupEid) {
            "BUSINESS_UNIT" -> GroupsCollectionType.BUSINESS_UNITS
            "GLOBAL_DEPARTMENT" -> GroupsCollectionType.DEPARTMENTS
            else -> throw IllegalArgumentException("Unsupported rootGroupEid $rootGroupEid")
        }

    /**
     * Only a business unit can have children here, and they are listed as local departments. Any
     * other parent type throws, so opening a department's children ends in LoadingGroupsError.
     */
    internal fun getGroupCollectionType(groupType: GroupType) =
        when (groupType) {
            GroupType.BUSINESS_UNIT -> GroupsCollectionType.LOCAL_DEPARTMENTS
            else -> throw IllegalArgumentException("Unsupported collection type $groupType")
        }
}
