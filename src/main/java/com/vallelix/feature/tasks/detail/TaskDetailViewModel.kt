/*
 * Holds the task detail screen state and folds each TaskDetailResult, plus the navigation and
 * error results from the message-actions delegate, into a new TaskDetailState. Public methods wrap
 * user intents in TasksDetailAction values and post them to the interactor. Most of them tag
 * actions with the network eid stored at construction, while the two delete methods take the eid
 * from the caller. Translation calls go to the shared delegate, whose own actions come back in
 * through postAction.
 */
package com.vallelix.feature.tasks.detail

import com.vallelix.feature.tasks.data.TaskDetailResult
import com.vallelix.feature.tasks.data.TaskDetailState
import com.vallelix.feature.tasks.data.TaskUiMapper
import com.vallelix.feature.tasks.data.TasksDetailAction
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class TaskDetailViewModel(
    interactor: TaskDetailInteractor,
    sharedStorageUtils: SharedStorageUtils,
    private val messageActionsViewModelDelegate: MessageActionsViewModelDelegate.Impl,
    private val taskUiMapper: TaskUiMapper,
    private val logger: Logger
) : CoViewModel<Action, Result, TaskDetailState>(interactor),
    MessageActionsViewModelDelegate by messageActionsViewModelDelegate {

    private val networkEid: String

    init {
        // The network eid is read once at construction; construction throws if none is stored.
        networkEid = sharedStorageUtils.getNetworkEid()!!
        // Routes actions from the message-actions delegate into this view model's own action
        // stream, so its results reach this reducer.
        messageActionsViewModelDelegate.postAction = this::postAction
    }

    /**
     * Starts loading with no task, so the screen shows progress until the first result arrives.
     */
    override fun getDefaultState(): TaskDetailState = TaskDetailState(
        task = null,
        isLoading = true,
        isRefreshing = false,
        error = OneShot.empty(),
        refreshUi = OneShot.empty(),
        showSnackbar = OneShot.empty(),
        taskDeleted = OneShot.empty(),
        navigateTo = OneShot.empty(),
        sendTaskDetailAnalytics = OneShot.empty()
    )

    /**
     * LoadingStarted turns on exactly one indicator. For example, isRefreshing = true gives
     * isLoading = false and isRefreshing = true, while false gives the reverse.
     */
    override fun stateReducer(): (TaskDetailState, Result) -> TaskDetailState = { prevState, result ->
        when (result) {
            is TaskDetailResult.LoadingStarted -> prevState.copy(
                isLoading = !result.isRefreshing,
                isRefreshing = result.isRefreshing
            )

            // Clears both indicators, whichever one LoadingStarted turned on.
            TaskDetailResult.LoadingCompleted -> prevState.copy(isLoading = false, isRefreshing = false)

            is TaskDetailResult.LoadingSucceeded -> prevState.copy(
                task = taskUiMapper.mapToDetailUiModel(
                    taskModel = result.task,
                    translationModel = result.translationModel,
                    activeUserEid = result.activeUserEid,
                    isFromMyTasks = result.isFromMyTasks,
                    featureToggleModel = result.featureToggleModel,
                    networkResponse = result.networkResponse
                ),
                // The detail view is logged once, when the first task arrives.
                sendTaskDetailAnalytics = if (prevState.task == null) OneShot(Unit) else OneShot.empty()
            )

            is TaskDetailResult.Error -> prevState.copy(
                isLoading = false,
                isRefreshing = false,
                error = OneShot(result.throwable)
            )

            // The stored status was rolled back; rendering again resets the checkbox.
            TaskDetailResult.UpdateStatusFailed -> prevState.copy(refreshUi = OneShot(Unit))

            is TaskDetailResult.NoCachedData -> {
                // A remote deletion while a task is shown raises taskDeleted with the last shown
                // eid and title. If no task is shown, or the task is only missing from storage,
                // the task is cleared instead.
                val task = prevState.task
                if (result.isDeleted && task != null) {
                    prevState.copy(taskDeleted = OneShot(TaskDetailState.TaskDeleted(task.eid, task.title)))
                } else {
                    prevState.copy(task = null)
                }
            }

            is TaskDetailResult.TaskDeleted -> prevState.copy(
                taskDeleted = OneShot(TaskDetailState.TaskDeleted(result.taskEid, result.taskTitle))
            )

            is MessageDetailResult.Navigation -> prevState.copy(navigateTo = OneShot(result.navigateTo))

            is MessageDetailResult.Error -> prevState.copy(error = OneShot(result.error))

            else -> {
                // Logging instead of throwing keeps the screen running when the delegate sends a
                // result that this reducer does not know.
                logger.report("Unhandled result: ${result::class.java.simpleName}")
                // copy() returns an equal new state, so every field is kept as it was.
                prevState.copy()
            }
        }
    }

    fun loadData(taskEid: String, isFromMyTasks: Boolean) {
        // Starts both the stored-task watch and the socket listener in the interactor. A later
        // call replaces both, because those branches use flatMapLatest.
        postAction(TasksDetailAction.SubscribeToDetailData(networkEid, taskEid, isFromMyTasks))
    }

    fun fetchData(taskEid: String) {
        // Posts the same load action as refreshData, but with isRefreshing false, so the full
        // loading indicator shows.
        postAction(TasksDetailAction.LoadDetailData(networkEid, taskEid, isRefreshing = false))
    }

    fun refreshData(taskEid: String) {
        postAction(TasksDetailAction.LoadDetailData(networkEid, taskEid, isRefreshing = true))
    }

    fun updateTaskStatus(taskEid: String, isCompleted: Boolean) {
        postAction(TasksDetailAction.UpdateStatus(networkEid, taskEid, isCompleted))
    }

    /**
     * The parameter shadows the stored networkEid, so the caller chooses which network the delete
     * targets.
     */
    fun deleteTask(networkEid: String, taskEid: String) {
        postAction(TasksDetailAction.DeleteTask(networkEid, taskEid))
    }

    fun undoTaskDuplication(networkEid: String, taskEid: String) {
        postAction(TasksDetailAction.UndoTaskDuplication(networkEid, taskEid))
    }

    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun translate(taskEid: String) {
        messageActionsViewModelDelegate.translate(taskEid)
    }

    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun removeTranslation(taskEid: String) {
        messageActionsViewModelDelegate.removeTranslation(taskEid)
    }
}
