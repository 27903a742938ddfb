/*
 * Loads one page of tasks from the task service, stores it locally and reports whether more pages
 * remain. The endpoint picks the request: getMyTasks for assigned-to-me, and getOtherTasks for
 * created-by-me (with a recipient excluded) and for all tasks (with none excluded). All three
 * requests share the same embed, expand, filter, paging and sort arguments. The returned messages
 * then replace or extend the stored list for the network and are handed to the auto-translation
 * use case. Finally the pagination total is compared with offset plus page size to decide whether
 * more pages remain.
 */
package com.vallelix.feature.task2.usecase

import com.vallelix.api.webservice.TaskService
import com.vallelix.feature.task2.data.TaskRepository
import com.vallelix.feature.task2.filter.TaskApiCallParams
import com.vallelix.feature.task2.filter.TaskApiEndpoint
import com.vallelix.module.data.model.api.response.MessagesCollectionResponse
import com.vallelix.usecase.SaveMessageAutoTranslationUseCase

class FetchTasksWithFiltersUseCase(
    private val taskService: TaskService,
    private val taskRepository: TaskRepository,
    private val saveMessageAutoTranslationUseCase: SaveMessageAutoTranslationUseCase
) {
    /**
     * Fetches tasks with the given filter parameters.
     * @param params API call parameters
     * @param isLoadMore Whether to append (true) or replace (false) the stored tasks
     * @return Pair of (hasMoreItems, totalCount)
     */
    suspend fun execute(params: TaskApiCallParams, isLoadMore: Boolean): Pair<Boolean, Int> {
        val embedded = EMBED
        val expand = AUTHOR_PROPERTIES
        // When the flag is off, null is passed instead of false, so the due-date-none filter is
        // only ever sent as true.
        val dueDateNoneParam: Boolean? = if (params.dueDateNone) true else null

        val response: MessagesCollectionResponse = when (params.endpoint) {
            TaskApiEndpoint.ASSIGNED_TO_ME_TASKS -> {
                taskService.getMyTasks(
                    eid = params.networkEid,
                    authorEid = params.authorEid,
                    authorsEids = params.authorsEids,
                    assigneeEid = params.assigneeEid,
                    embed = embedded,
                    expand = expand,
                    limit = params.limit,
                    offset = params.offset,
                    completed = params.completed,
                    tags = params.tags,
                    dueDateFrom = params.dueDateFrom,
                    dueDateTo = params.dueDateTo,
                    dueDateNone = dueDateNoneParam,
                    recipientEids = params.recipients,
                    expandRecipientsLimit = RECIPIENT_LIMIT_TO_LOAD,
                    sortOptions = params.sortOptionsMap
                )
            }
            // Both this branch and ALL_TASKS pass authorEid as reportedEid; only this one sets
            // excludeRecipientEid, which is the sole difference between the two requests.
            TaskApiEndpoint.CREATED_BY_ME_TASKS -> {
                taskService.getOtherTasks(
                    eid = params.networkEid,
                    reportedEid = params.authorEid,
                    authorsEids = params.authorsEids,
                    excludeRecipientEid = params.excludeRecipientEid,
                    embed = embedded,
                    expand = expand,
                    limit = params.limit,
                    offset = params.offset,
                    completed = params.completed,
                    tags = params.tags,
                    dueDateFrom = params.dueDateFrom,
                    dueDateTo = params.dueDateTo,
                    dueDateNone = dueDateNoneParam,
                    recipientEids = params.recipients,
                    expandRecipientsLimit = RECIPIENT_LIMIT_TO_LOAD,
                    sortOptions = params.sortOptionsMap
                )
            }
            TaskApiEndpoint.ALL_TASKS -> {
                taskService.getOtherTasks(
                    eid = params.networkEid,
                    reportedEid = params.authorEid,
                    authorsEids = params.authorsEids,
                    excludeRecipientEid = null,
                    embed = embedded,
                    expand = expand,
                    limit = params.limit,
                    offset = params.offset,
                    completed = params.completed,
                    tags = params.tags,
                    dueDateFrom = params.dueDateFrom,
                    dueDateTo = params.dueDateTo,
                    dueDateNone = dueDateNoneParam,
                    recipientEids = params.recipients,
                    expandRecipientsLimit = RECIPIENT_LIMIT_TO_LOAD,
                    sortOptions = params.sortOptionsMap
                )
            }
        }

        val tasks = response.messages

        // A first page (isLoadMore false) replaces whatever was stored for the network, while a
        // later page is appended, so the caller must pass false whenever it restarts from offset
        // 0.
        if (isLoadMore) {
            taskRepository.appendTasks(params.networkEid, tasks)
        } else {
            taskRepository.saveTasks(params.networkEid, tasks)
        }

        // This runs after the tasks are already stored, so a failure here propagates to the caller
        // but leaves the new page in the repository.
        saveMessageAutoTranslationUseCase.execute(tasks)

        // A response without pagination gives a total of 0, which makes hasMoreItems false and
        // stops further paging.
        val total = response.pagination?.total ?: 0
        // Example: offset 20 with 10 tasks returned and a total of 35 gives 30 < 35, so more pages
        // remain; with a total of 30 it gives false.
        val hasMoreItems = (params.offset + tasks.size) < total

        return Pair(hasMoreItems, total)
    }

    companion object {
        /**
         * Each task is asked to arrive with its recipients, author, translations and language
         * embedded, so no follow-up requests are needed per task.
         */
        private const val EMBED = "messages,messages.recipients,messages.author,messages.translations,messages.language"
        private const val AUTHOR_PROPERTIES = "EID,fullName"
        /**
         * Only up to 3 recipients per task are expanded in the response.
         */
        private const val RECIPIENT_LIMIT_TO_LOAD = 3
    }
}
