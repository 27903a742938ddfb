/*
 * Turns a stream of group-list actions into a stream of results: watching a stored group list,
 * paging more items, and joining or leaving groups. Each LoadData goes through flatMapLatest, so a
 * new load cancels the previous subscription, while paging, join and leave requests run side by
 * side through flatMapMerge. Join and leave record the group's eid in a shared in-progress set
 * while they run, and subscribeToData combines that set with the latest items, so each ItemsLoaded
 * result shows which groups are busy. Failures are caught inside each branch instead of ending the
 * merged stream.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.extensions.toTypedFlow
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.usecase.GetGroupsUseCase
import com.vallelix.usecase.JoinGroupUseCaseCo
import com.vallelix.usecase.LeaveGroupResult
import com.vallelix.usecase.LeaveGroupUseCaseCo
import com.vallelix.usecase.SearchGroupsUseCase
import com.vallelix.util.combineLatestWithPair
import com.vallelix.util.onSuccessfulCompletion
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class GroupsListInteractor(
    private val getGroupsUseCase: GetGroupsUseCase,
    private val searchGroupsUseCase: SearchGroupsUseCase,
    private val joinGroupUseCase: JoinGroupUseCaseCo,
    private val leaveGroupUseCase: LeaveGroupUseCaseCo,
    internal val groupRepository: GroupRepository
) : CoInteractor<GroupsListAction, GroupsListResult> {

    /**
     * Eids of groups with a join or leave request running. Because this is a set, the same eid
     * requested twice is stored once and is removed by whichever request finishes first.
     */
    private val joinRequestsInProgress = MutableStateFlow<Set<String>>(emptySet())

    /**
     * The catch sits inside flatMapLatest, so a failed load emits Error and the action stream
     * keeps running; a later LoadData starts a fresh subscription.
     */
    override fun actionProcessor(action: Flow<GroupsListAction>): Flow<GroupsListResult> = merge(
        action.filterIsInstance<GroupsListAction.LoadData>().flatMapLatest { loadData ->
            subscribeToData(loadData)
                .catch { emit(GroupsListResult.Error(it)) }
        },

        action.filterIsInstance<GroupsListAction.LoadMore>().flatMapMerge { loadMore(it) },

        action.filterIsInstance<GroupsListAction.JoinGroup>().flatMapMerge {
            joinGroup(it)
        },
        action.filterIsInstance<GroupsListAction.LeaveGroup>().flatMapMerge {
            leaveGroup(it)
        }
    )

    /**
     * The first distinctUntilChanged stops an unchanged repository list from restarting the
     * per-list work, and transformLatest cancels that work when a newer list arrives. The last
     * distinctUntilChanged drops an ItemsLoaded equal to the previous one.
     */
    internal fun subscribeToData(action: GroupsListAction.LoadData): Flow<GroupsListResult> =
        groupRepository.getGroupsFlow(
            action.groupsType,
            action.parentEid
        )
            .distinctUntilChanged()
            .transformLatest(SubscribeToDataFlatMapLambda(action, this))
            .distinctUntilChanged()
            .combineLatestWithPair(joinRequestsInProgress.asStateFlow())
            .map { (items, groupsInProgress) ->
                GroupsListResult.ItemsLoaded(items, groupsInProgress)
            }
            .distinctUntilChanged()

    /**
     * SEARCH pages through the search use case with the query and offset; every other type uses
     * getGroupsUseCase with the parent and admin flag. The 200 ms delay runs before
     * LoadingFinished is emitted.
     */
    private fun loadMore(action: GroupsListAction.LoadMore) = (when (action.groupsType) {
        GroupsCollectionType.SEARCH ->
            searchGroupsUseCase.execute(
                networkEid = action.networkEid,
                query = action.search,
                offset = action.offset,
                groupsType = GroupsCollectionType.SEARCH,
            )

        else ->
            getGroupsUseCase.execute(
                networkEid = action.networkEid,
                groupsType = action.groupsType,
                parentEid = action.parentEid,
                isAdmin = action.isAdmin,
                offset = action.offset,
            )
    })
        .let { HasMoreFlow(it) }
        .onStart { emitLoadingStarted() }
        .onCompletion { delay(200); emit(GroupsListResult.LoadingFinished) }
        .catch { emit(GroupsListResult.Error(it)) }

    /**
     * onStart marks the eid busy before the use case runs, and onCompletion clears it however the
     * flow ends. The catch comes last, so a failure from any step above reaches emitJoinError.
     */
    internal fun joinGroup(action: GroupsListAction.JoinGroup): Flow<GroupsListResult> =
        joinGroupUseCase.execute(
            action.networkEid,
            action.groupEid
        )
            .onStart { updateJoinRequestProgressStatus(action.groupEid, true) }
            .onCompletion { updateJoinRequestProgressStatus(action.groupEid, false) }
            .toTypedFlow<GroupsListResult>()
            .onSuccessfulCompletion { emitJoinResult(this, action) }
            .catch { emitJoinError(this, it) }

    /**
     * A LeaveGroupResult.Error is thrown in onEach so it reaches emitLeaveGroupError by the same
     * path as a thrown failure. onCompletion also sees exceptions from later operators, so the eid
     * is still cleared when onEach throws.
     */
    internal fun leaveGroup(action: GroupsListAction.LeaveGroup): Flow<GroupsListResult> =
        leaveGroupUseCase.execute(
            action.networkEid,
            action.groupEid
        )
            .onStart { updateJoinRequestProgressStatus(action.groupEid, true) }
            .onCompletion { updateJoinRequestProgressStatus(action.groupEid, false) }
            .onEach { if (it is LeaveGroupResult.Error) throw it.throwable }
            .toTypedFlow<GroupsListResult>()
            .onSuccessfulCompletion {
                emitLeftGroup()
            }
            .catch { emitLeaveGroupError(it) }

    /**
     * Works on a copy and publishes a new set rather than changing the current value. Example:
     * with {"a"}, ("b", true) gives {"a","b"}, then ("a", false) gives {"b"}.
     */
    fun updateJoinRequestProgressStatus(
        groupEid: String,
        inProgress: Boolean
    ) {
        val set = joinRequestsInProgress.value.toMutableSet()

        val updatedSet = when {
            inProgress -> set.plus(groupEid)
            else -> set.minus(groupEid)
        }

        joinRequestsInProgress.tryEmit(updatedSet)
    }

    /**
     * The first group is taken as the unit: its eid is the parent for MY_LOCAL_DEPARTMENTS, and
     * admin access is granted when its role is "admin". An empty list makes first() throw
     * NoSuchElementException.
     */
    internal fun loadDepartmentsForUnit(
        action: GroupsListAction.LoadData,
        groups: List<GroupModel>
    ) = getGroupsUseCase.execute(
        networkEid = action.networkEid,
        groupsType = GroupsCollectionType.MY_LOCAL_DEPARTMENTS,
        parentEid = groups.first().eid,
        isAdmin = groups.first().endUserMetadata?.role == "admin"
    ).catch {
        // Still show the unit when its departments can't be fetched
        emitDepartmentsFallback()
    }.flatMapLatest { model ->
        flow<List<GroupModel>> { emitLocalDepartments(this@GroupsListInteractor, groups, model) }
    }.let {
        DepartmentsMapFlow(it, groups)
    }

    /**
     * parentEid must be set for this load, or the !! throws NullPointerException.
     */
    internal fun loadUnitForDepartments(
        action: GroupsListAction.LoadData,
        allDepartments: List<GroupModel>
    ) = groupRepository.getGroupFlow(action.parentEid!!)
        .let {
            UnitForDepartmentsMapFlow(it, allDepartments)
        }
}
