/*
 * Turns group-selection actions for picking task assignees into result flows. actionProcessor
 * splits the action stream by subtype, runs each kind in its own branch and merges their results.
 * A root-screen load runs assignee extraction for the task, while the subscribe actions watch the
 * repository's business unit, department and group flows and map them to root or per-parent
 * results. Each branch turns an exception into an Error result, after which that branch emits
 * nothing more.
 */
package com.vallelix.feature.groupselection.taskassignees

import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionCollectionType
import com.vallelix.feature.groupselection.GroupSelectionResult
import com.vallelix.ui.models.RootGroupEid
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.combineLatestWithTriple
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge

class GroupSelectionForTaskAssigneesInteractor(
    private val getGroupTypesUseCase: GetGroupTypesUseCase,
    private val groupSelectionTaskAssigneesRepository: GroupSelectionTaskAssigneesRepository,
    private val extractGroupAssigneesFromTaskUseCase: ExtractGroupAssigneesFromTaskUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    sharedStorageUtils: SharedStorageUtils,
) : CoInteractor<GroupSelectionAction, GroupSelectionResult> {

    /**
     * The `!!` throws during construction if no network eid is stored, so the interactor cannot be
     * created without one; the value is read once and reused for every group-type lookup.
     */
    private val networkEid: String = sharedStorageUtils.getNetworkEid()!!

    override fun actionProcessor(action: Flow<GroupSelectionAction>): Flow<GroupSelectionResult> {
        // The three branches run side by side; flatMapLatest cancels only the running work of the
        // same action kind when a new action of that kind arrives.
        return merge(
            action
                .filterIsInstance<GroupSelectionAction.LoadRootScreen>()
                .flatMapLatest { loadRootScreen(action = it) },
            action
                .filterIsInstance<GroupSelectionAction.SubscribeToRootScreen>()
                .flatMapLatest { subscribeToRootScreen(action = it) },
            action
                .filterIsInstance<GroupSelectionAction.SubscribeToGroups>()
                .flatMapLatest { subscribeToGroups(action = it) },
        )
    }

    private fun loadRootScreen(action: GroupSelectionAction.LoadRootScreen): Flow<GroupSelectionResult> {
        // Emits nothing on success; only failures are reported as results.
        return flow<GroupSelectionResult> {
            // The cast throws if the action carries any other collection type, and the catch below
            // turns that into an Error result.
            val type = action.type as GroupSelectionCollectionType.TaskDetailAssigneesFilter
            val taskEid = type.taskEid
            // This runs on ioDispatcher because of the flowOn below; its return value is not used.
            extractGroupAssigneesFromTaskUseCase.execute(taskEid = taskEid)
        }.catch {
            emit(GroupSelectionResult.Error(throwable = it))
        }.flowOn(context = ioDispatcher)
    }

    private fun subscribeToRootScreen(
        action: GroupSelectionAction.SubscribeToRootScreen
    ): Flow<GroupSelectionResult> {
        // No flowOn is applied here, so the combination and the group-type lookup run in the
        // collector's context.
        return combineLatestWithTriple(
            first = groupSelectionTaskAssigneesRepository.businessUnitsFlow,
            second = groupSelectionTaskAssigneesRepository.departmentsFlow,
            third = groupSelectionTaskAssigneesRepository.groupsFlow,
        ).mapLatest<_, GroupSelectionResult> { (businessUnits, departments, groups) ->
            val hasBusinessUnits = businessUnits.isNotEmpty()
            // Only emptiness is reported: an empty departments list gives hasDepartments = false
            // no matter what the other lists hold.
            val hasDepartments = departments.isNotEmpty()
            val hasGroups = groups.isNotEmpty()

            // Group types are fetched again on every combined emission; mapLatest drops a fetch
            // still in progress when a newer triple arrives.
            val groupTypes = getGroupTypesUseCase.getGroupTypes(networkEid)

            GroupSelectionResult.TaskAssigneesResult.RootScreenLoaded(
                hasBusinessUnits = hasBusinessUnits,
                hasDepartments = hasDepartments,
                hasBasicGroups = hasGroups,
                groupTypes = groupTypes,
                type = action.type,
            )
        }.catch { emit(GroupSelectionResult.Error(throwable = it)) }
    }

    private fun subscribeToGroups(
        action: GroupSelectionAction.SubscribeToGroups
    ): Flow<GroupSelectionResult> {
        // Each parent eid the parser matches to one of the three root constants picks a repository
        // flow; any other eid falls to the else branch and is treated as a parent whose local
        // departments are listed.
        val eid = RootGroupEid.parse(group = action.parentGroupEid)

        val source = when (eid) {
            RootGroupEid.BUSINESS_UNIT ->
                groupSelectionTaskAssigneesRepository.businessUnitsFlow

            RootGroupEid.GLOBAL_DEPARTMENT ->
                groupSelectionTaskAssigneesRepository.departmentsFlow

            RootGroupEid.BASIC_GROUPS ->
                groupSelectionTaskAssigneesRepository.groupsFlow

            else ->
                groupSelectionTaskAssigneesRepository.getLocalDepartmentsFlow(parentEid = action.parentGroupEid)

        }

        // mapLatest cancels an unfinished build when the source emits again, so the parent lookup,
        // recipients snapshot and group types are re-read for every new list. A failure is
        // reported as an Error result.
        return source.mapLatest<_, GroupSelectionResult> { groups ->
            GroupSelectionResult.TaskAssigneesResult.GroupsLoaded(
                groups = groups,
                parentGroupModel = groupSelectionTaskAssigneesRepository.getBusinessUnit(action.parentGroupEid),
                parentGroupEid = action.parentGroupEid,
                isParentEnabled = groupSelectionTaskAssigneesRepository
                    .businessUnitRecipientsFlow
                    .first()
                    .any { it.eid == action.parentGroupEid },
                groupTypes = getGroupTypesUseCase.getGroupTypes(networkEid),
            )
        }.catch { emit(GroupSelectionResult.Error(throwable = it)) }
    }
}
