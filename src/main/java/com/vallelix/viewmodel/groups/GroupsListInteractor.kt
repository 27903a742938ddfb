package com.vallelix.viewmodel.groups

import com.vallelix.extensions.toTypedFlow
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.usecase.GetGroupsUseCase
import com.vallelix.usecase.JoinGroupUseCaseCo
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
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class GroupsListInteractor(
    private val getGroupsUseCase: GetGroupsUseCase,
    private val searchGroupsUseCase: SearchGroupsUseCase,
    private val joinGroupUseCase: JoinGroupUseCaseCo,
    private val leaveGroupUseCase: LeaveGroupUseCaseCo,
    internal val groupRepository: GroupRepository
) : CoInteractor<GroupsListAction, GroupsListResult> {

    /**
     * Eids of groups with a join or leave request running; leave requests share this set with
     * joins.
     */
    private val joinRequestsInProgress = MutableStateFlow<Set<String>>(emptySet())

    override fun actionProcessor(action: Flow<GroupsListAction>): Flow<GroupsListResult> = merge(
        action.filterIsInstance<GroupsListAction.LoadData>().flatMapLatest { loadData ->
            subscribeToData(loadData)
                .catch { emit(GroupsListResult.DataLoadingFailure(loadData, it)) }
        },

        action.filterIsInstance<GroupsListAction.LoadMore>().flatMapMerge { loadMore(it) },

        action.filterIsInstance<GroupsListAction.JoinGroup>().flatMapLatest {
            joinGroup(it)
        },
        action.filterIsInstance<GroupsListAction.LeaveGroup>().flatMapLatest {
            leaveGroup(it)
        }
    )

    internal fun subscribeToData(action: GroupsListAction.LoadData): Flow<GroupsListResult.DataLoaded> =
        groupRepository.getGroupsFlow(
            action.groupsType,
            action.parentEid
        )
            .distinctUntilChanged()
            .flatMapLatest { allGroups ->
                when (action.groupsType) {
                    GroupsCollectionType.MY_UNIT -> {
                        loadDepartmentsForUnit(action, allGroups)
                    }

                    GroupsCollectionType.MY_LOCAL_DEPARTMENTS -> {
                        loadUnitForDepartments(action, allGroups)
                    }

                    else -> flowOf(allGroups)
                }.map { groups -> GroupsListResult.DataLoaded(action, groups) }
            }
            .distinctUntilChanged()
            .combineLatestWithPair(joinRequestsInProgress.asStateFlow())
            .map { (dataLoaded, groupsInProgress) ->
                dataLoaded.copy(groupsInProgress = groupsInProgress)
            }
            .distinctUntilChanged()

    private fun loadMore(action: GroupsListAction.LoadMore) = (when (action.groupsType) {
        // Search paging ignores parentEid and isAdmin and passes the query instead.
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
                parentId = action.parentEid,
                isAdmin = action.isAdmin,
                offset = action.offset,
            )
    })
        .map { GroupsListResult.LoadMoreSuccess }
        .onStart<GroupsListResult> { emit(GroupsListResult.LoadMoreStarted) }
        .onSuccessfulCompletion { emit(GroupsListResult.LoadMoreCompleted) }
        .catch { emit(GroupsListResult.LoadMoreFailure(it)) }

    /**
     * Emits no result of its own until the use case completes; the data change arrives through the
     * repository subscription.
     */
    internal fun joinGroup(action: GroupsListAction.JoinGroup): Flow<GroupsListResult> =
        joinGroupUseCase.execute(
            action.networkEid,
            action.groupEid
        )
            .onStart { updateJoinRequestProgressStatus(action.groupEid, true) }
            .onCompletion { updateJoinRequestProgressStatus(action.groupEid, false) }
            .toTypedFlow<GroupsListResult>()
            .onSuccessfulCompletion { emit(GroupsListResult.JoinGroupSuccess(action.groupEid)) }
            .catch { emit(GroupsListResult.JoinGroupFailure) }

    internal fun leaveGroup(action: GroupsListAction.LeaveGroup): Flow<GroupsListResult> =
        leaveGroupUseCase.execute(
            action.networkEid,
            action.groupEid
        )
            .onStart { updateJoinRequestProgressStatus(action.groupEid, true) }
            .onCompletion { updateJoinRequestProgressStatus(action.groupEid, false) }
            .toTypedFlow<GroupsListResult>()
            .onSuccessfulCompletion {
                emit(
                    GroupsListResult.LeaveGroupSuccess
                )
            }
            .catch { emit(GroupsListResult.LeaveGroupFailure) }

    fun updateJoinRequestProgressStatus(
        groupEid: String,
        inProgress: Boolean
    ) {
        val set = joinRequestsInProgress.value.toMutableSet()

        val updatedSet = when {
            inProgress -> set.plus(groupEid)
            else -> set.minus(groupEid)
        }

        // The update is a read-copy-write, not atomic, so two calls racing on different groups can
        // lose one change; tryEmit on a MutableStateFlow always succeeds, so its result needs no
        // check.
        joinRequestsInProgress.tryEmit(updatedSet)
    }

    internal fun loadDepartmentsForUnit(
        action: GroupsListAction.LoadData,
        groups: List<GroupModel>
    ) = getGroupsUseCase.execute(
        networkEid = action.networkEid,
        groupsType = GroupsCollectionType.MY_LOCAL_DEPARTMENTS,
        parentId = groups.first().eid,
        isAdmin = groups.first().endUserMetadata?.role == "admin"
    ).catch {
        // Still show the unit when its departments can't be fetched
        emit(Unit)
    }.flatMapLatest {
        // The departments are read from the repository rather than from the use case result, so
        // later repository changes keep updating the list after the fetch finishes.
        groupRepository.getGroupsFlow(
            GroupsCollectionType.MY_LOCAL_DEPARTMENTS,
            groups.first().eid
        )
    }.map {
        groups + it
    }

    internal fun loadUnitForDepartments(
        action: GroupsListAction.LoadData,
        allDepartments: List<GroupModel>
    ) = groupRepository.getGroupFlow(action.parentEid!!)
        .map {
            // The parent unit goes first, e.g. unit U with departments [A, B] gives [U, A, B].
            listOf(it) + allDepartments
        }
}
