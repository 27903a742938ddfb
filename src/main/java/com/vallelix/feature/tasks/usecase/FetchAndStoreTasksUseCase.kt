/*
 * Fetches pages of task messages from the task web service for two collections, my tasks and other
 * tasks, and writes them to the local task repository. The public fetch methods turn the user's
 * sort-and-filter criteria into service query parameters through two private loaders and a few
 * extension helpers. They then store the page and record the reported total in the tab count
 * repository. The count-only methods read the current criteria from the observed flow, work out
 * the due-date range, and request a single item just to get that total. My-tasks pages have
 * auto-translations saved, while other-tasks pages have their stored translations removed.
 */
package com.vallelix.feature.tasks.usecase

import com.vallelix.api.webservice.TaskService
import com.vallelix.extensions.logOrReport
import com.vallelix.extensions.toZonedIsoString
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.feature.tasks.home.TasksTabCountRepository
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.MessagesCollectionResponse
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.usecase.GetActiveUserUseCaseCo
import com.vallelix.usecase.SaveMessageAutoTranslationUseCase
import java.time.LocalDateTime
import kotlinx.coroutines.flow.firstOrNull

class FetchAndStoreTasksUseCase(
    private val taskService: TaskService,
    private val taskRepository: TaskRepository,
    private val getActiveUserUseCase: GetActiveUserUseCaseCo,
    private val messageTranslationRepository: MessageTranslationRepository,
    private val observeTaskSortAndFilterUseCase: ObserveTaskSortAndFilterUseCase,
    private val calculateTasksDueDateFilterUseCase: CalculateTasksDueDateFilterUseCase,
    private val tasksTabCountRepository: TasksTabCountRepository,
    private val saveMessageAutoTranslationUseCase: SaveMessageAutoTranslationUseCase,
) {
    /**
     * Relations embedded in every page request; the count-only methods pass null instead so their
     * one-item request carries none of them.
     */
    private val embed =
        "messages,messages.recipients,messages.author,messages.completedBy,messages.tags," +
            "messages.images,messages.files,messages.translations,messages.language"

    /**
     * Author fields are requested on every call, including the count-only ones.
     */
    private val authorProperties = "EID,fullName,avatarThumbnailUrl"

    /**
     * Returns true when the page came back full (size >= limit), meaning another page may exist:
     * with limit 20, 20 messages gives true and 13 gives false. A final page of exactly limit
     * items also gives true, so the next call returns an empty page.
     */
    suspend fun getMyTasks(
        networkEid: String,
        offset: Int = 0,
        limit: Int = 20,
        criteria: TaskSortAndFilterRepository.TaskSortAndFilterCriteria,
        startDate: LocalDateTime? = null,
        endDate: LocalDateTime? = null,
    ): Boolean {
        try {
            val activeUserEid = getActiveUserUseCase.execute().eid
            // Assignee EIDs come from the criteria here; an empty list later becomes a null query
            // value through buildCsvQuery.
            val assignees = criteria.filters.assigneeFilterList.map { it.assigneeEid }
            val tasks = loadMyTasks(
                networkEid = networkEid,
                activeUserEid = activeUserEid,
                embed = embed,
                criteria = criteria,
                limit = limit,
                offset = offset,
                startDate = startDate,
                endDate = endDate,
                assignees = assignees,
            )
            // Offset 0 is the first page and goes through saveMultiple, while later pages go
            // through addMultiple. The offset therefore decides how the collection is written.
            if (offset == 0) {
                taskRepository.saveMultiple(
                    networkEid = networkEid,
                    messages = tasks.messages,
                    collectionType = TaskRepository.TasksCollectionType.MY_TASKS,
                )
            } else {
                taskRepository.addMultiple(
                    networkEid = networkEid,
                    messages = tasks.messages,
                    collectionType = TaskRepository.TasksCollectionType.MY_TASKS,
                )
            }
            // The count is saved only when both pagination and total are present; otherwise the
            // previously stored count stays.
            tasks.pagination?.total?.let {
                tasksTabCountRepository.saveTotalCount(it, TaskRepository.TasksCollectionType.MY_TASKS)
            }
            // Auto-translations are saved only for the my-tasks collection.
            saveMessageAutoTranslationUseCase.execute(tasks.messages)
            return tasks.messages.size >= limit
        } catch (t: Throwable) {
            t.logOrReport(TAG)
            throw t
        }
    }

    /**
     * Same paging contract and return value as getMyTasks; the assignee list is built inside
     * loadOtherTasks instead.
     */
    suspend fun getOtherTasks(
        networkEid: String,
        offset: Int = 0,
        limit: Int = 20,
        criteria: TaskSortAndFilterRepository.TaskSortAndFilterCriteria,
        startDate: LocalDateTime? = null,
        endDate: LocalDateTime? = null,
    ): Boolean {
        try {
            val activeUserEid = getActiveUserUseCase.execute().eid
            val tasks = loadOtherTasks(
                networkEid = networkEid,
                activeUserEid = activeUserEid,
                embed = embed,
                criteria = criteria,
                limit = limit,
                offset = offset,
                startDate = startDate,
                endDate = endDate,
            )
            if (offset == 0) {
                taskRepository.saveMultiple(
                    networkEid = networkEid,
                    messages = tasks.messages,
                    collectionType = TaskRepository.TasksCollectionType.OTHER_TASKS,
                )
            } else {
                taskRepository.addMultiple(
                    networkEid = networkEid,
                    messages = tasks.messages,
                    collectionType = TaskRepository.TasksCollectionType.OTHER_TASKS,
                )
            }
            tasks.pagination?.total?.let {
                tasksTabCountRepository.saveTotalCount(it, TaskRepository.TasksCollectionType.OTHER_TASKS)
            }
            // Stored translations are removed for every message on every page of this collection.
            clearTaskTranslations(tasks.messages)
            return tasks.messages.size >= limit
        } catch (t: Throwable) {
            t.logOrReport(TAG)
            throw t
        }
    }

    /**
     * Takes only the first value the criteria flow emits; if the flow ends empty or has no
     * my-tasks criteria, it returns without a request. Errors are not caught here.
     */
    suspend fun loadMyTasksTotalCount(networkEid: String) {
        val sortAndFilterCriteria = observeTaskSortAndFilterUseCase(networkEid).firstOrNull()
            ?.criteriaForMyTasks ?: return

        // The two range values become the startsAfter and startsBefore bounds of the request.
        val (startDate, endDate) = calculateTasksDueDateFilterUseCase.execute(sortAndFilterCriteria)

        val activeUserEid = getActiveUserUseCase.execute().eid
        val assignees = sortAndFilterCriteria.filters.assigneeFilterList.map { it.assigneeEid }

        // Limit 1 keeps the response minimal, since only pagination.total is used and the returned
        // message is never stored.
        val tasks = loadMyTasks(
            networkEid = networkEid,
            activeUserEid = activeUserEid,
            embed = null,
            criteria = sortAndFilterCriteria,
            limit = 1,
            offset = 0,
            startDate = startDate,
            endDate = endDate,
            assignees = assignees,
        )

        tasks.pagination?.total?.let {
            tasksTabCountRepository.saveTotalCount(it, TaskRepository.TasksCollectionType.MY_TASKS)
        }
    }

    /**
     * Mirrors loadMyTasksTotalCount for the other-tasks criteria and collection; failures
     * propagate without logging.
     */
    suspend fun loadOtherTasksTotalCount(networkEid: String) {
        val sortAndFilterCriteria = observeTaskSortAndFilterUseCase(networkEid).firstOrNull()
            ?.criteriaForOtherTasks ?: return

        val (startDate, endDate) = calculateTasksDueDateFilterUseCase.execute(sortAndFilterCriteria)

        val activeUserEid = getActiveUserUseCase.execute().eid

        val tasks = loadOtherTasks(
            networkEid = networkEid,
            activeUserEid = activeUserEid,
            embed = null,
            criteria = sortAndFilterCriteria,
            limit = 1,
            offset = 0,
            startDate = startDate,
            endDate = endDate,
        )

        tasks.pagination?.total?.let {
            tasksTabCountRepository.saveTotalCount(it, TaskRepository.TasksCollectionType.OTHER_TASKS)
        }
    }

    /**
     * Maps criteria to service parameters. assignedByEid is the active user only when
     * showAssignedByMe is set, otherwise null. eid is always the active user and
     * excludeEarlyRecipientMessages is always null.
     */
    private suspend fun loadMyTasks(
        networkEid: String,
        activeUserEid: String,
        embed: String?,
        criteria: TaskSortAndFilterRepository.TaskSortAndFilterCriteria,
        limit: Int,
        offset: Int,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        assignees: List<String>,
    ): MessagesCollectionResponse {
        return taskService.getMyTasks(
            networkEid = networkEid,
            assignedByEid = activeUserEid.takeIf { criteria.filters.showAssignedByMe },
            authorEids = criteria.filters.authorsEidsList.buildCsvQuery(),
            eid = activeUserEid,
            embed = embed,
            authorProperties = authorProperties,
            limit = limit,
            offset = offset,
            completed = criteria.getCompletedQueryParam(),
            tags = criteria.filters.tagEidList.buildCsvQuery(),
            startsAfter = startDate?.toZonedIsoString(),
            startsBefore = endDate?.toZonedIsoString(),
            excludeEarlyRecipientMessages = null,
            assignees = assignees.toList().buildCsvQuery(),
            sort = criteria.constructSortOptionsMap(),
        )
    }

    /**
     * Same mapping as loadMyTasks, except the assignee list is read from the criteria here rather
     * than passed in.
     */
    private suspend fun loadOtherTasks(
        networkEid: String,
        activeUserEid: String,
        embed: String?,
        criteria: TaskSortAndFilterRepository.TaskSortAndFilterCriteria,
        limit: Int,
        offset: Int,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
    ): MessagesCollectionResponse {
        return taskService.getOtherTasks(
            networkEid = networkEid,
            assignedByEid = activeUserEid.takeIf { criteria.filters.showAssignedByMe },
            authorEids = criteria.filters.authorsEidsList.buildCsvQuery(),
            eid = activeUserEid,
            embed = embed,
            authorProperties = authorProperties,
            limit = limit,
            offset = offset,
            completed = criteria.getCompletedQueryParam(),
            tags = criteria.filters.tagEidList.buildCsvQuery(),
            startsAfter = startDate?.toZonedIsoString(),
            startsBefore = endDate?.toZonedIsoString(),
            excludeEarlyRecipientMessages = null,
            assignees = criteria.filters.assigneeFilterList.map { it.assigneeEid }.buildCsvQuery(),
            sort = criteria.constructSortOptionsMap(),
        )
    }

    /**
     * ALL yields null, so no completion value is given; UNCOMPLETED yields false and COMPLETED
     * yields true. The when is exhaustive, so a new StatusFilter value must be handled here before
     * the code compiles.
     */
    private fun TaskSortAndFilterRepository.TaskSortAndFilterCriteria.getCompletedQueryParam(): Boolean? {
        return when (filters.statusFilter) {
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter.ALL -> null
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter.UNCOMPLETED -> false
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter.COMPLETED -> true
        }
    }

    /**
     * An empty list yields null rather than an empty string; for example ["a", "b"] becomes "a,b".
     * Items are joined as they are.
     */
    private fun List<String>.buildCsvQuery(): String? {
        return when (isEmpty()) {
            true -> null
            else -> joinToString(separator = ",")
        }
    }

    /**
     * Each sort option becomes a sort[...] key whose value is the chosen order's query string.
     * buildMap keeps insertion order, so a primary key comes before any secondary one.
     */
    private fun TaskSortAndFilterRepository.TaskSortAndFilterCriteria.constructSortOptionsMap(): Map<String, String> {
        return buildMap {
            when (sortBy) {
                TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.CREATION_DATE ->
                    put(SORT_CREATED, order.query)

                // Due-date sorting adds creation date, always descending, as a second key. For
                // example, DUE_DATE ascending gives sort[dueDate] with the ascending query
                // followed by sort[created] with the descending query.
                TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.DUE_DATE -> {
                    put(SORT_DUE_DATE, order.query)
                    put(SORT_CREATED, TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order.DESCENDING.query)
                }

                TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.TASK_NAME ->
                    put(SORT_TITLE, order.query)
            }
        }
    }

    /**
     * Removes the stored translation for each message by its eid; an empty list does nothing.
     */
    private fun clearTaskTranslations(tasks: List<MessageResponse>) {
        tasks.forEach {
            messageTranslationRepository.remove(it.eid)
        }
    }

    companion object {
        /**
         * Tag passed to logOrReport when a fetch fails.
         */
        private val TAG = FetchAndStoreTasksUseCase::class.java.simpleName

        private const val SORT_TITLE = "sort[title]"
        private const val SORT_DUE_DATE = "sort[dueDate]"
        private const val SORT_CREATED = "sort[created]"
        private const val SORT_COMPLETED_AT = "sort[completedAt]"
    }
}
