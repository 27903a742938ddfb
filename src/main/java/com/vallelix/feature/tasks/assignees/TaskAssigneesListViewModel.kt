/*
 * Holds the UI state for two lists of task assignees: those who have not completed a task and
 * those who have. The public load and subscribe methods only post actions to the base view model,
 * which was given the interactor. Results come back through the reducer. AssigneesLoaded replaces
 * both lists at once with mapped UI models. Started, finished and error results change only the
 * matching section's loading flag, paging flag, total or error.
 */
package com.vallelix.feature.tasks.assignees

import com.vallelix.usecase.StringProvider
import com.vallelix.util.DateUtil
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class TaskAssigneesListViewModel(
    interactor: TaskAssigneesListInteractor,
    private val stringProvider: StringProvider,
    private val dateUtil: DateUtil
) : CoViewModel<
    TaskAssigneesListAction,
    TaskAssigneesListResult,
    TaskAssigneesListUiState>(interactor) {

    /**
     * Both sections start empty, with both flags false and an empty error. Each total stays null
     * until the first LoadingFinished for that section.
     */
    override fun getDefaultState() = TaskAssigneesListUiState(
        notCompletedState = TaskAssigneesListUiState.TaskAssigneesCollectionState(
            emptyList(), false, false, OneShot.empty()
        ),
        completedState = TaskAssigneesListUiState.TaskAssigneesCollectionState(
            emptyList(), false, false, OneShot.empty()
        ),
        notCompletedTotal = null,
        completedTotal = null
    )

    override fun stateReducer() =
        { prevState: TaskAssigneesListUiState, result: TaskAssigneesListResult ->
            when (result) {
                is TaskAssigneesListResult.AssigneesLoaded -> prevState.run {
                    // Both lists are replaced outright, not appended to, while isLoading, hasMore,
                    // error and the totals are kept. The completed list is mapped with
                    // markAsCompleted true, which only changes the label of group entries.
                    copy(
                        notCompletedState = notCompletedState.copy(
                            assignees = result.assigneesNotCompleted.map { it.mapToTaskAssigneeUiModel(result.activeUserEid, false) }
                        ),
                        completedState = completedState.copy(
                            assignees = result.assigneesCompleted.map { it.mapToTaskAssigneeUiModel(result.activeUserEid, true) }
                        )
                    )
                }

                is TaskAssigneesListResult.NotCompletedResult -> {
                    // LoadingStarted is matched by equality rather than by type, so it is a single
                    // object. Error does not reset isLoading, so the section stays marked as
                    // loading unless a LoadingFinished follows. Each error is wrapped in a new
                    // OneShot.
                    when (result) {
                        TaskAssigneesListResult.NotCompletedResult.LoadingStarted -> prevState.copy(
                            notCompletedState = prevState.notCompletedState.copy(isLoading = true)
                        )

                        is TaskAssigneesListResult.NotCompletedResult.LoadingFinished -> prevState.copy(
                            notCompletedState = prevState.notCompletedState.copy(
                                isLoading = false,
                                hasMore = result.hasMore
                            ),
                            notCompletedTotal = result.total
                        )

                        is TaskAssigneesListResult.NotCompletedResult.Error -> prevState.copy(
                            notCompletedState = prevState.notCompletedState.copy(
                                error = OneShot(result.throwable)
                            )
                        )
                    }
                }

                is TaskAssigneesListResult.CompletedResult -> {
                    // Mirrors the not-completed branch, but writes only completedState and
                    // completedTotal, so the two sections never overwrite each other.
                    when (result) {
                        TaskAssigneesListResult.CompletedResult.LoadingStarted -> prevState.copy(
                            completedState = prevState.completedState.copy(isLoading = true)
                        )

                        is TaskAssigneesListResult.CompletedResult.LoadingFinished -> prevState.copy(
                            completedState = prevState.completedState.copy(
                                isLoading = false,
                                hasMore = result.hasMore
                            ),
                            completedTotal = result.total
                        )

                        is TaskAssigneesListResult.CompletedResult.Error -> prevState.copy(
                            completedState = prevState.completedState.copy(
                                error = OneShot(result.throwable)
                            )
                        )
                    }
                }
            }
        }

    /**
     * For users, activeUserEid and markAsCompleted are ignored and the job title becomes the role
     * label. A null job title or group name becomes an empty string.
     */
    private fun TaskAssigneesRepository.TaskAssigneeModel.mapToTaskAssigneeUiModel(activeUserEid: String, markAsCompleted: Boolean) =
        when (this) {
            is TaskAssigneesRepository.TaskAssigneeModel.User -> with(userModel) {
                TaskAssigneeUiModel(
                    assigneeEid = eid,
                    assigneeName = name.fullName,
                    assigneeAvatarUrl = avatarUrlSmall,
                    assigneeRoleLabel = jobTitle.orEmpty(),
                    assigneeType = TaskAssigneeUiModel.Type.USER
                )
            }

            is TaskAssigneesRepository.TaskAssigneeModel.Group -> with(recipientModel) {
                TaskAssigneeUiModel(
                    assigneeEid = eid,
                    assigneeName = name.orEmpty(),
                    assigneeAvatarUrl = thumbnailUrl,
                    // Completed groups show who completed the task and when
                    assigneeRoleLabel = if (markAsCompleted) {
                        // The first argument is true only when completedBy's eid equals
                        // activeUserEid. When completedBy is null, null is compared with
                        // activeUserEid and the name is null. A null completedAt passes null
                        // instead of a relative time from dateUtil.timeSince. A null label becomes
                        // an empty string.
                        stringProvider.getSharedCompletedByLabel(
                            completedBy?.eid == activeUserEid,
                            completedBy?.name?.fullName,
                            completedAt?.let { dateUtil.timeSince(it.time) }
                        )?.toString() ?: ""
                    } else "",
                    assigneeType = TaskAssigneeUiModel.Type.GROUP
                )
            }
        }

    /**
     * Only posts an action, passing offset and searchTerm through unchanged. The action
     * constructor takes the recipients flag before the group filter, which is a different order
     * from this method's parameters.
     */
    fun loadAssigneesCompleted(
        taskEid: String,
        filterGroupEid: String?,
        isMultipleRecipientsForGroupTask: Boolean,
        offset: Int,
        searchTerm: String?
    ) {
        postAction(
            TaskAssigneesListAction.LoadAssigneesCompleted(
                taskEid,
                isMultipleRecipientsForGroupTask,
                filterGroupEid,
                offset,
                searchTerm
            )
        )
    }

    /**
     * Same as loadAssigneesCompleted, but posts LoadAssigneesNotCompleted with the same argument
     * reordering.
     */
    fun loadAssigneesNotCompleted(
        taskEid: String,
        filterGroupEid: String?,
        isMultipleRecipientsForGroupTask: Boolean,
        offset: Int,
        searchTerm: String?
    ) {
        postAction(
            TaskAssigneesListAction.LoadAssigneesNotCompleted(
                taskEid,
                isMultipleRecipientsForGroupTask,
                filterGroupEid,
                offset,
                searchTerm
            )
        )
    }

    /**
     * Posts a subscription keyed by task and optional group filter. It carries no offset or search
     * term.
     */
    fun subscribeToAssignees(taskEid: String, filterGroupEid: String?) {
        postAction(TaskAssigneesListAction.SubscribeToAssignees(taskEid, filterGroupEid))
    }
}
