/*
 * Holds one network's cached tasks and the isMyTasks flag passed to mapping.
 */
package com.vallelix.feature.task2.data

import com.vallelix.module.data.model.domain.TaskModel

internal data class TasksWithMetadata(
    val tasks: List<TaskModel>,
    val isMyTasks: Boolean
)
