/*
 * Wraps the database handler for task storage, giving reactive reads and direct writes. Reads hang
 * off the Tasks entry of the update trigger: each emission re-runs the queries on the IO
 * dispatcher and passes the result on only when it differs from the last one. Writes and soft
 * deletes go straight to the handler, with collections named by their string value.
 */
package com.vallelix.feature.tasks.data

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.TaskModel
import com.vallelix.module.data.model.domain.toTasksModelList
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex
import java.time.LocalDateTime
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class TaskRepository(
  private val dbHandler: IDBHandler,
  private val dbUpdateTrigger: DBUpdateTrigger,
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
  /**
   * The value string is the collection key stored with each task row and passed to every handler
   * query in this class.
   */
  enum class TasksCollectionType(val value: String) {
    MY_TASKS("my_tasks"),
    OTHER_TASKS("other_tasks"),
    TEMP_TASKS("temp_tasks");

    companion object {
      /**
       * Matches on the stored string, not the enum name: "other_tasks" gives OTHER_TASKS, while
       * "OTHER_TASKS" or an unknown string gives null.
       */
      fun fromValue(value: String): TasksCollectionType? = TasksCollectionType.entries.find { it.value == value }
    }
  }

  data class TaskCollections(
    val myTasks: List<TaskModel>,
    val otherTasks: List<TaskModel>
  )

  /**
   * Each trigger emission runs two queries, one per collection, each with its own criteria and
   * due-date range. distinctUntilChanged compares TaskCollections by data-class equality, so a
   * trigger that leaves both lists equal emits nothing. flowOn moves the trigger collection and
   * the DB reads onto ioDispatcher.
   */
  fun getAllTasksFlow(
    networkEid: String,
    criteria: TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria,
    myTasksDueDateFrom: LocalDateTime? = null,
    myTasksDueDateTo: LocalDateTime? = null,
    otherTasksDueDateFrom: LocalDateTime? = null,
    otherTasksDueDateTo: LocalDateTime? = null
  ): Flow<TaskCollections> = dbUpdateTrigger.getUpdateTriggerFlow(DBUpdateTriggerIndex.Tasks)
    .map { getTasks(networkEid, criteria, myTasksDueDateFrom, myTasksDueDateTo, otherTasksDueDateFrom, otherTasksDueDateTo) }
    .distinctUntilChanged()
    .flowOn(ioDispatcher)

  /**
   * toOptional wraps a missing task as an empty Optional. A deleted or absent task is emitted once
   * as empty, then suppressed until it reappears.
   */
  fun getSingleTaskFlow(networkEid: String, taskEid: String): Flow<Optional<TaskModel>> = dbUpdateTrigger.getUpdateTriggerFlow(DBUpdateTriggerIndex.Tasks)
    .map { getTask(networkEid, taskEid).toOptional() }
    .distinctUntilChanged()
    .flowOn(ioDispatcher)

  fun saveMultiple(networkEid: String, messages: List<MessageResponse>, collectionType: TasksCollectionType) {
    // Every full save clears TEMP_TASKS first, whatever collectionType is passed, so a save into
    // TEMP_TASKS also wipes the previous temporary set.
    dbHandler.deleteTasks(TasksCollectionType.TEMP_TASKS.value)
    dbHandler.setTasks(networkEid, messages, collectionType.value)
  }

  fun addMultiple(networkEid: String, messages: List<MessageResponse>, collectionType: TasksCollectionType) {
    dbHandler.addTasks(networkEid, messages, collectionType.value)
  }

  fun saveSingle(networkEid: String, message: MessageResponse, collectionType: TasksCollectionType) {
    dbHandler.replaceTask(networkEid, message, collectionType.value)
  }

  /**
   * Soft delete flags the rows instead of removing them, which is why undoDeleteMultiple can
   * restore them by clearing the same flag.
   */
  fun deleteSingle(taskEid: String) = dbHandler.setMessagesSoftDeleted(listOf(taskEid), true)

  fun deleteMultiple(taskEids: List<String>) = dbHandler.setMessagesSoftDeleted(taskEids, true)

  fun undoDeleteMultiple(taskEids: List<String>) = dbHandler.setMessagesSoftDeleted(taskEids, false)

  fun updateTaskStatus(
    networkEid: String,
    messageEid: String,
    isCompleted: Boolean,
    completedBy: UserResponse? = null,
    completedAt: Date? = null
  ) {
    dbHandler.updateTaskStatus(networkEid, messageEid, isCompleted, completedBy, completedAt)
  }

  /**
   * Gets all tasks from both MY_TASKS and OTHER_TASKS collections.
   *
   * Note: Due date filtering is passed on to the DB handler query.
   */
  private fun getTasks(
    networkEid: String,
    criteria: TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria,
    myTasksDueDateFrom: LocalDateTime?,
    myTasksDueDateTo: LocalDateTime?,
    otherTasksDueDateFrom: LocalDateTime?,
    otherTasksDueDateTo: LocalDateTime?
  ): TaskCollections = TaskCollections(
    myTasks = dbHandler.getTasks(
      networkEid,
      TasksCollectionType.MY_TASKS.value,
      criteria.criteriaForMyTasks,
      myTasksDueDateFrom,
      myTasksDueDateTo
    ).toTasksModelList(),
    otherTasks = dbHandler.getTasks(
      networkEid,
      TasksCollectionType.OTHER_TASKS.value,
      criteria.criteriaForOtherTasks,
      otherTasksDueDateFrom,
      otherTasksDueDateTo
    ).toTasksModelList()
  )

  /**
   * A null row from the handler stays null and is never passed to the converter.
   */
  private fun getTask(networkEid: String, taskEid: String): TaskModel? = dbHandler.getTask(networkEid, taskEid, false)?.let { legacyMessage ->
    TaskModel.fromLegacyMessage(legacyMessage)
  }
}
