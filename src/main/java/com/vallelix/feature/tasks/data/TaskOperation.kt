/*
 * Three parcelable task operations: create within a collection type, or edit or duplicate an
 * existing task by id and type.
 */
package com.vallelix.feature.tasks.data

import android.os.Parcelable
import com.vallelix.feature.tasks.list.TasksListFragment
import kotlinx.parcelize.Parcelize

sealed class TaskOperation : Parcelable {
    @Parcelize
    data class Create(val tasksCollectionType: TasksListFragment.TasksCollectionType) : TaskOperation()
    @Parcelize
    data class Edit(val taskId: String, val taskType: String) : TaskOperation()

    /**
     * Only duplication also records an origin.
     */
    @Parcelize
    data class Duplicate(
        val taskId: String,
        val taskType: String,
        val origin: String
    ) : TaskOperation()
}
