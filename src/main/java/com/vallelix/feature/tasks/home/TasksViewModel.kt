/*
 * Turns task-screen results into one immutable TasksState for two task collections, "my" tasks and
 * "other" tasks, plus single-use events such as errors, deletions and scroll-to-top requests.
 * Public methods post TasksAction values tagged with the network id read at construction. The
 * CoViewModel base hands those actions to the interactor and folds each returned Result through
 * stateReducer. Loaded domain tasks are mapped to UI models, with translations attached only when
 * they should show, and may get a feedback entry at the top. Message actions come from a delegate
 * that posts into this same action stream.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TaskUiMapper
import com.vallelix.feature.tasks.data.TaskUiModel
import com.vallelix.feature.tasks.data.TasksAction
import com.vallelix.feature.tasks.data.TasksResult
import com.vallelix.feature.tasks.data.TasksState
import com.vallelix.feature.tasks.list.TasksListFragment
import com.vallelix.module.data.model.domain.TaskModel
import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import java.net.URL

class TasksViewModel(
    interactor: TasksInteractor,
    sharedStorageUtils: SharedStorageUtils,
    messageActionsViewModelDelegate: MessageActionsViewModelDelegate.Impl,
    private val taskUiMapper: TaskUiMapper,
    private val commonMappers: CommonMappers,
    private val logger: Logger
) : CoViewModel<Action, Result, TasksState>(interactor),
    MessageActionsViewModelDelegate by messageActionsViewModelDelegate {

    /**
     * Read once at construction and attached to every posted action, so all requests from this
     * instance target the same network.
     */
    private var networkEid: String

    init {
        // The non-null assertion makes construction throw if shared storage holds no network id.
        networkEid = sharedStorageUtils.getNetworkEid()!!
        // Gives the delegate this view model's postAction, so actions it raises enter the same
        // interactor pipeline and reducer as the ones posted here.
        messageActionsViewModelDelegate.postAction = this::postAction
    }

    /**
     * Both collections start with no items, marked empty and with no more data. The view opens on
     * MY_TASKS.
     */
    override fun getDefaultState(): TasksState = TasksState(
        TasksState.TasksCollectionState(
            emptyList(),
            true,
            false,
            OneShot.empty(),
            isEmpty = true,
            hasMoreData = false
        ),
        TasksState.TasksCollectionState(
            emptyList(),
            true,
            false,
            OneShot.empty(),
            isEmpty = true,
            hasMoreData = false
        ),
        OneShot.empty(),
        OneShot.empty(),
        0,
        0,
        0,
        OneShot.empty(),
        OneShot.empty(),
        TasksListFragment.TasksCollectionType.MY_TASKS
    )

    override fun stateReducer(): (state: TasksState, result: Result) -> TasksState = { prevState, result ->
        reduceState(prevState, result)
    }

    /**
     * Each result produces a new state from the previous one. In TasksState.copy the unnamed first
     * argument is the my-tasks collection, so any change to other tasks must name otherTasksState.
     */
    private fun reduceState(prevState: TasksState, result: Result): TasksState =
        when (result) {
            is TasksResult.MyTasks.Error -> prevState.copy(
                prevState.myTasksState.copy(isLoading = false, isRefreshing = false),
                errorOneShot = OneShot(result.throwable)
            )
            is TasksResult.OtherTasks.Error -> prevState.copy(
                otherTasksState = prevState.otherTasksState.copy(isLoading = false, isRefreshing = false),
                errorOneShot = OneShot(result.throwable)
            )
            is TasksResult.MyTasks.LoadingStarted -> {
                // A pull-to-refresh and a normal or paged load set different flags, so the view
                // can show different progress indicators.
                if (result.isRefreshing) {
                    prevState.copy(prevState.myTasksState.copy(isRefreshing = true))
                } else {
                    prevState.copy(prevState.myTasksState.copy(isLoading = true))
                }
            }
            is TasksResult.OtherTasks.LoadingStarted -> {
                if (result.isRefreshing) {
                    prevState.copy(otherTasksState = prevState.otherTasksState.copy(isRefreshing = true))
                } else {
                    prevState.copy(otherTasksState = prevState.otherTasksState.copy(isLoading = true))
                }
            }
            is TasksResult.MyTasks.LoadingFinished -> {
                // A scroll-to-top event is stored only when the first page finished loading. Later
                // pages store an empty one-shot, so the list keeps its position while more items
                // are appended.
                prevState.copy(
                    prevState.myTasksState.copy(
                        isLoading = false,
                        isRefreshing = false,
                        scrollTopOneShot = if (result.isFirstPage) OneShot(Unit) else OneShot.empty()
                    )
                )
            }
            is TasksResult.OtherTasks.LoadingFinished -> {
                prevState.copy(
                    otherTasksState = prevState.otherTasksState.copy(
                        isLoading = false,
                        isRefreshing = false,
                        scrollTopOneShot = if (result.isFirstPage) OneShot(Unit) else OneShot.empty()
                    )
                )
            }
            is TasksResult.LoadingSucceeded -> {
                // Both collections are rebuilt from the same result. isEmpty is taken from the raw
                // domain lists, not from the mapped lists. For example, with no tasks and feedback
                // active with a URL, the list holds one feedback item and isEmpty is still true.
                // Loading flags are left to the LoadingFinished results.
                prevState.copy(
                    prevState.myTasksState.copy(
                        addFeedbackIfNecessary(
                            tasks = result.myTasks.map { mapTaskToUiModel(result, it, true) },
                            isFeedbackActive = result.isFeedbackActive,
                            feedbackUrl = result.feedbackUrl
                        ),
                        isEmpty = result.myTasks.isEmpty()
                    ),
                    prevState.otherTasksState.copy(
                        addFeedbackIfNecessary(
                            tasks = result.otherTasks.map { mapTaskToUiModel(result, it, false) },
                            isFeedbackActive = result.isFeedbackActive,
                            feedbackUrl = result.feedbackUrl
                        ),
                        isEmpty = result.otherTasks.isEmpty()
                    ),
                    myTasksTotalCount = result.tasksTotalCount.myTasksTotalCount,
                    otherTasksTotalCount = result.tasksTotalCount.otherTasksTotalCount
                )
            }
            is TasksResult.TaskStatusUpdated -> {
                // Only an update that leaves the task completed emits an event, and that event
                // carries the task's eid. Reopening a task leaves the state unchanged.
                if (result.task.isCompleted) {
                    prevState.copy(completedTaskTitleOneShot = OneShot(result.task.eid))
                } else {
                    prevState
                }
            }
            is TasksResult.Error -> {
                prevState.copy(errorOneShot = OneShot(result.throwable))
            }
            is TasksResult.MyTasks.HasMoreChanged -> {
                prevState.copy(prevState.myTasksState.copy(hasMoreData = !result.hasMore))
            }
            is TasksResult.OtherTasks.HasMoreChanged -> {
                prevState.copy(otherTasksState = prevState.otherTasksState.copy(hasMoreData = !result.hasMore))
            }
            is TasksResult.SortAndFilterOptionsChanged -> {
                // Both lists are marked loading, because new sort or filter options lead to fresh
                // data for each. The filter count is stored, and the sort/filter view gets a
                // one-shot signal.
                prevState.copy(
                    prevState.myTasksState.copy(isLoading = true),
                    prevState.otherTasksState.copy(isLoading = true),
                    filterCountData = result.filterCount,
                    sortFilterVisibleOneShot = OneShot(Unit)
                )
            }
            is TasksResult.TaskDeleted -> {
                prevState.copy(
                    taskDeletedOneShot = OneShot(
                        TasksState.TaskDeleted(
                            taskEid = result.taskEid,
                            taskTitle = result.taskTitle
                        )
                    )
                )
            }
            is TasksResult.TaskCollectionTypeSelected -> {
                prevState.copy(tasksCollectionType = result.taskCollectionType)
            }
            else -> {
                // Unknown results are reported rather than thrown, and the state is returned as an
                // unchanged copy.
                logger.report("Unhandled result: ${result.javaClass.simpleName}")
                prevState.copy()
            }
        }

    /**
     * Translation and translation state are looked up by the task's eid, and either may be absent.
     * The translation is handed to the mapper only when commonMappers says it should show;
     * otherwise the mapper gets null. isMyTasks tells the mapper which collection the task belongs
     * to.
     */
    private fun mapTaskToUiModel(
        result: TasksResult.LoadingSucceeded,
        task: TaskModel,
        isMyTasks: Boolean
    ): TaskUiModel {
        val translation = result.translations[task.eid]
        val translationState = result.translationStates[task.eid]
        val showTranslation = commonMappers.isShowTranslation(translation, translationState)
        return taskUiMapper.mapToUiModel(
            taskModel = task,
            translationModel = if (showTranslation) translation else null,
            isMyTasks = isMyTasks,
            activeUser = result.activeUser,
            isTranslationsEnabled = result.isTranslationsEnabled
        )
    }

    /**
     * Posts the data subscription first, then the sort/filter subscription.
     */
    fun subscribe() {
        postAction(TasksAction.SubscribeToData(networkEid))
        postAction(TasksAction.SubscribeToSortFilterOptions(networkEid))
    }

    fun subscribeToEmitter() {
        postAction(TasksAction.SubscribeToEmitter(networkEid))
    }

    /**
     * Offset defaults to 0, so a call with no argument loads the first page. Callers paging
     * further pass the current item count.
     */
    fun fetchMyTasksData(offset: Int = 0) {
        postAction(TasksAction.LoadMyTasksData(networkEid, isRefreshing = false, offset))
    }

    fun fetchOtherTasksData(offset: Int = 0) {
        postAction(TasksAction.LoadOtherTasksData(networkEid, isRefreshing = false, offset))
    }

    /**
     * Refreshes always restart from offset 0 and are flagged as refreshing, unlike the fetch
     * methods.
     */
    fun refreshMyTasksData() {
        postAction(TasksAction.LoadMyTasksData(networkEid, isRefreshing = true, 0))
    }

    fun refreshOtherTasksData() {
        postAction(TasksAction.LoadOtherTasksData(networkEid, isRefreshing = true, 0))
    }

    fun updateTaskStatus(taskEid: String, isCompleted: Boolean) {
        postAction(TasksAction.UpdateStatus(networkEid, taskEid, isCompleted))
    }

    fun undoTaskDuplication(taskEid: String) {
        postAction(TasksAction.UndoTaskDuplication(networkEid, taskEid))
    }

    /**
     * Each collection has its own delete action, so the interactor can tell which list the task
     * came from.
     */
    fun deleteMyTask(taskEid: String) {
        postAction(TasksAction.DeleteMyTask(networkEid, taskEid))
    }

    fun deleteOtherTask(taskEid: String) {
        postAction(TasksAction.DeleteOtherTask(networkEid, taskEid))
    }

    fun undoDeleteTask(taskEid: String) {
        postAction(TasksAction.UndoDeleteTask(networkEid, taskEid))
    }

    /**
     * With feedback active and a URL present, a single feedback model goes ahead of the tasks. For
     * example, 3 tasks become 4 items with feedback at index 0. If the URL is null, the list is
     * returned unchanged even when feedback is active.
     */
    private fun addFeedbackIfNecessary(
        tasks: List<TaskUiModel>,
        isFeedbackActive: Boolean,
        feedbackUrl: URL?
    ): List<TaskUiModel> = if (isFeedbackActive && feedbackUrl != null) {
        listOf(TaskUiModel.TaskFeedbackUiModel(feedbackUrl)) + tasks
    } else {
        tasks
    }

    /**
     * The selection goes through the interactor and reaches the state only when the matching
     * TaskCollectionTypeSelected result is reduced.
     */
    fun onOptionSelected(tasksCollectionType: TasksListFragment.TasksCollectionType) {
        postAction(TasksAction.SelectTaskCollection(tasksCollectionType))
    }
}
