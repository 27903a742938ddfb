/*
 * Turns a stream of task-assignee actions into a single stream of results for the assignee list
 * screen. The two load actions call the same use case, with a boolean that selects the completed
 * or the not-completed list, and report only start, finish (has-more flag and total) or error. A
 * subscribe action watches the repository for the given task and filter group and pairs each
 * update with the active user's eid.
 */
package com.vallelix.feature.tasks.assignees

import com.vallelix.extensions.filterSome
import com.vallelix.feature.tasks.assignees.TaskAssigneesListAction.LoadAssigneesCompleted
import com.vallelix.feature.tasks.assignees.TaskAssigneesListAction.LoadAssigneesNotCompleted
import com.vallelix.feature.tasks.assignees.TaskAssigneesListAction.SubscribeToAssignees
import com.vallelix.feature.tasks.assignees.TaskAssigneesListResult.AssigneesLoaded
import com.vallelix.feature.tasks.assignees.TaskAssigneesListResult.CompletedResult
import com.vallelix.feature.tasks.assignees.TaskAssigneesListResult.NotCompletedResult
import com.vallelix.feature.tasks.usecase.LoadTaskAssigneesUseCase
import com.vallelix.storage.repository.UserRepository
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

class TaskAssigneesListInteractor(
    private val loadTaskAssigneesUseCase: LoadTaskAssigneesUseCase,
    private val taskAssigneesRepository: TaskAssigneesRepository,
    private val userRepository: UserRepository,
    sharedStorageUtils: SharedStorageUtils
) : CoInteractor<TaskAssigneesListAction, TaskAssigneesListResult> {

    /**
     * Read once at construction; the `!!` makes construction throw if no network eid is stored.
     */
    private val networkEid = sharedStorageUtils.getNetworkEid()!!

    /**
     * The result pair's first value becomes hasMore and its second becomes total. Any exception
     * from the use case is emitted as an Error result instead of ending the merged stream.
     */
    private fun loadAssigneesCompleted(action: LoadAssigneesCompleted) = flow {
        emit(CompletedResult.LoadingStarted)
        val result = loadTaskAssigneesUseCase.execute(networkEid, action.taskEid, action.filterGroupEid, true, action.offset, action.searchTerm)
        emit(
            CompletedResult.LoadingFinished(hasMore = result.first, total = result.second)
        )
    }.catch { t -> emit(CompletedResult.Error(t)) }

    /**
     * Mirrors loadAssigneesCompleted with false as the completed flag, so its results use the
     * NotCompletedResult types.
     */
    private fun loadAssigneesNotCompleted(action: LoadAssigneesNotCompleted) = flow {
        emit(NotCompletedResult.LoadingStarted)
        val result = loadTaskAssigneesUseCase.execute(networkEid, action.taskEid, action.filterGroupEid, false, action.offset, action.searchTerm)
        emit(
            NotCompletedResult.LoadingFinished(hasMore = result.first, total = result.second)
        )
    }.catch { t -> emit(NotCompletedResult.Error(t)) }

    /**
     * take(1) fixes the user at the first present value, so later active-user changes do not
     * produce new results.
     */
    private fun subscribeToAssignees(action: SubscribeToAssignees): Flow<TaskAssigneesListResult> =
        userRepository.activeUserFlow.filterSome().take(1)
            .combineLatestWithPair(
                taskAssigneesRepository.getFlow(action.taskEid, action.filterGroupEid)
            )
            .map { (user, assignees) ->
                AssigneesLoaded(
                    activeUserEid = user.eid,
                    assigneesCompleted = assignees.completed,
                    assigneesNotCompleted = assignees.notCompleted
                )
            }

    /**
     * flatMapMerge lets overlapping loads run at once. transformLatest cancels the previous
     * subscription when a new SubscribeToAssignees arrives, so only the latest task and filter
     * group is observed.
     */
    override fun actionProcessor(action: Flow<TaskAssigneesListAction>): Flow<TaskAssigneesListResult> {
        return merge(
            action.filterIsInstance<LoadAssigneesCompleted>().flatMapMerge { loadAssigneesCompleted(it) },
            action.filterIsInstance<LoadAssigneesNotCompleted>().flatMapMerge { loadAssigneesNotCompleted(it) },
            action.filterIsInstance<SubscribeToAssignees>().transformLatest { emitAll(subscribeToAssignees(it)) },
        )
    }
}
