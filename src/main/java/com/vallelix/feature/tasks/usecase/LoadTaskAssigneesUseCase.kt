/*
 * Loads one page of a task's assignees and stores it in the assignee repository. The page holds
 * either individual users or group recipients, depending on the task. execute reads the task,
 * picks one of two fetch paths, wraps each item as a User or Group assignee model, then saves the
 * page. The user path turns a callback listener into a suspend call, and the group path calls the
 * service directly. Both paths return a has-more flag, a total and the items as List<Any>.
 */
package com.vallelix.feature.tasks.usecase

import com.vallelix.api.webservice.TaskService
import com.vallelix.extensions.filterSome
import com.vallelix.feature.tasks.assignees.TaskAssigneesCollectionType
import com.vallelix.feature.tasks.assignees.TaskAssigneesRepository
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.module.data.model.domain.toTaskGroupRecipientModel
import com.vallelix.usecase.GetUsersUseCase
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.first

class LoadTaskAssigneesUseCase(
    private val getUsersUseCase: GetUsersUseCase,
    private val taskRepository: TaskRepository,
    private val taskAssigneesRepository: TaskAssigneesRepository,
    private val taskService: TaskService,
) {

    /**
     * offset is the start index of the page. The returned pair is the has-more flag and the total
     * reported by the source. The call suspends until the task flow emits a value that passes
     * filterSome.
     */
    suspend fun execute(networkEid: String, taskEid: String, filterGroupEid: String?, completed: Boolean, offset: Int, searchTerm: String?): Pair<Boolean, Int> {
        val taskModel = taskRepository.getSingleTaskFlow(networkEid, taskEid).filterSome().first()

        // In the user path, completed only picks the collection type. In the group path it is sent
        // to the service as a flag.
        val (hasMore, total, recipients) = if (!taskModel.isMultipleRecipientsForGroupTask) {
            val collectionType = if (completed) {
                TaskAssigneesCollectionType.COMPLETED
            } else {
                TaskAssigneesCollectionType.NOT_COMPLETED
            }
            getTaskRecipients(collectionType, networkEid, taskEid, filterGroupEid, offset, searchTerm)
        } else {
            getMultipleGroupRecipients(networkEid, taskEid, completed, offset, searchTerm)
        }

        // The casts depend on the same flag checked above: the group path yields
        // toTaskGroupRecipientModel results and the user path yields toModel results. An item of
        // the other type would throw ClassCastException here.
        val recipientModels = recipients.map { recipient ->
            if (taskModel.isMultipleRecipientsForGroupTask) {
                TaskAssigneesRepository.TaskAssigneeModel.Group(recipient as RecipientModel)
            } else {
                TaskAssigneesRepository.TaskAssigneeModel.User(recipient as UserModel)
            }
        }

        // offset is passed as currentTotal, so an offset of 0 counts as the first page and
        // replaces the stored list.
        if (completed) {
            saveAssigneesCompletedList(taskEid, filterGroupEid, offset, recipientModels)
        } else {
            saveAssigneesNotCompletedList(taskEid, filterGroupEid, offset, recipientModels)
        }
        return hasMore to total
    }

    // The first page replaces the stored list, later pages are appended to it.
    private fun saveAssigneesNotCompletedList(taskEid: String, filterGroupEid: String?, currentTotal: Int, taskAssigneeModels: List<TaskAssigneesRepository.TaskAssigneeModel>) {
        if (currentTotal == 0) {
            taskAssigneesRepository.saveAssigneesNotCompletedList(taskEid, filterGroupEid, taskAssigneeModels)
        } else {
            taskAssigneesRepository.addAssigneesNotCompletedList(taskEid, filterGroupEid, taskAssigneeModels)
        }
    }

    /**
     * Works like the not-completed saver, but writes to the completed list.
     */
    private fun saveAssigneesCompletedList(taskEid: String, filterGroupEid: String?, currentTotal: Int, taskAssigneeModels: List<TaskAssigneesRepository.TaskAssigneeModel>) {
        if (currentTotal == 0) {
            taskAssigneesRepository.saveAssigneesCompletedList(taskEid, filterGroupEid, taskAssigneeModels)
        } else {
            taskAssigneesRepository.addAssigneesCompletedList(taskEid, filterGroupEid, taskAssigneeModels)
        }
    }

    /**
     * The three literal strings name the embedded relations and fields requested from the service,
     * and are passed unchanged.
     */
    private suspend fun getMultipleGroupRecipients(networkEid: String, taskEid: String, completed: Boolean, start: Int, searchText: String?): Triple<Boolean, Int, List<Any>> {
        val response = taskService.getMultipleGroupRecipients(
            networkEid,
            taskEid,
            LIMIT,
            start,
            "messages,messages.completedBy,messages.recipients",
            "EID,completed,completedAt",
            "EID,name,fullName",
            completed,
            searchText,
        )
        // If there is no embedded block or message list, the page is empty rather than an error.
        val recipientModels = response.embedded?.messages?.map { it.toTaskGroupRecipientModel() } ?: emptyList()
        // A page of exactly 20 reports more even when none remain, so the next request just
        // returns an empty page. A page of 7 reports none.
        val hasMore = recipientModels.size == LIMIT
        // If pagination is missing, the total is 0.
        val total = response.pagination?.total ?: 0
        return Triple(hasMore, total, recipientModels)
    }

    /**
     * The listener must call onSuccess or onError exactly once, because resuming the continuation
     * a second time throws IllegalStateException.
     */
    private suspend fun getTaskRecipients(recipientsCollection: TaskAssigneesCollectionType, networkEid: String, taskEid: String, filterGroupEid: String?, start: Int, searchText: String?): Triple<Boolean, Int, List<Any>> = suspendCoroutine { cont ->
        val usersCollectionType = when (recipientsCollection) {
            TaskAssigneesCollectionType.COMPLETED -> GetUsersUseCase.UsersCollectionType.TASK_COMPLETED
            TaskAssigneesCollectionType.NOT_COMPLETED -> GetUsersUseCase.UsersCollectionType.TASK_NOT_COMPLETED
        }
        getUsersUseCase.getUsers(
            networkEid,
            filterGroupEid,
            taskEid,
            null,
            searchText,
            usersCollectionType,
            start,
            LIMIT,
            object : GetUsersUseCase.Listener {
                override fun onSuccess(users: List<UserResponse>, found: Int) {
                    // Same has-more rule as in the group path; found is the total.
                    val hasMore = users.size == LIMIT
                    cont.resumeWith(
                        Result.success(Triple(hasMore, found, users.map { it.toModel() })),
                    )
                }

                override fun onError(error: Throwable) {
                    cont.resumeWithException(error)
                }
            },
        )
    }

    companion object {
        /**
         * The page size for both fetch paths, and the count that the has-more checks compare
         * against.
         */
        private const val LIMIT = 20
    }
}
