/*
 * One MutableStateFlow holds an immutable map from task eid and filter to a completed list and a
 * not-completed list. Every write goes through change, which builds a new map, and getFlow narrows
 * the whole map down to one entry. The save methods replace a list and the add methods append a
 * page to it. A save therefore discards anything earlier add calls appended for that key.
 */
package com.vallelix.feature.tasks.assignees

import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * In-memory store of the loaded assignee pages of a task, per group filter. One instance is shared
 * by LoadTaskAssigneesUseCase, which writes, and the assignees screen, which observes.
 */
class TaskAssigneesRepository {

    sealed class TaskAssigneeModel {
        data class User(val userModel: UserModel) : TaskAssigneeModel()
        data class Group(val recipientModel: RecipientModel) : TaskAssigneeModel()
    }

    data class TaskAssignees(
        val completed: List<TaskAssigneeModel> = emptyList(),
        val notCompleted: List<TaskAssigneeModel> = emptyList(),
    )

    /**
     * A null filterGroupEid is a key of its own, separate from every group filter, because data
     * class equality compares both fields.
     */
    private data class Key(val taskEid: String, val filterGroupEid: String?)

    private val assignees = MutableStateFlow<Map<Key, TaskAssignees>>(emptyMap())

    /**
     * A key that has not been written yet yields two empty lists. The whole map emits whenever any
     * key changes, so observers may receive repeated equal values for their own key.
     */
    fun getFlow(taskEid: String, filterGroupEid: String?): Flow<TaskAssignees> =
        assignees.map { it[Key(taskEid, filterGroupEid)] ?: TaskAssignees() }

    fun saveAssigneesCompletedList(taskEid: String, filterGroupEid: String?, models: List<TaskAssigneeModel>) =
        change(taskEid, filterGroupEid) { it.copy(completed = models) }

    fun addAssigneesCompletedList(taskEid: String, filterGroupEid: String?, models: List<TaskAssigneeModel>) =
        change(taskEid, filterGroupEid) { it.copy(completed = it.completed + models) }

    fun saveAssigneesNotCompletedList(taskEid: String, filterGroupEid: String?, models: List<TaskAssigneeModel>) =
        change(taskEid, filterGroupEid) { it.copy(notCompleted = models) }

    fun addAssigneesNotCompletedList(taskEid: String, filterGroupEid: String?, models: List<TaskAssigneeModel>) =
        change(taskEid, filterGroupEid) { it.copy(notCompleted = it.notCompleted + models) }

    private fun change(taskEid: String, filterGroupEid: String?, transform: (TaskAssignees) -> TaskAssignees) {
        val key = Key(taskEid, filterGroupEid)
        // update reruns the lambda if another writer changed the map in between, so transform may
        // run more than once. A missing entry starts from two empty lists. For example, adding [a,
        // b] to a new key gives completed [a, b] and notCompleted [].
        assignees.update { current -> current + (key to transform(current[key] ?: TaskAssignees())) }
    }
}
