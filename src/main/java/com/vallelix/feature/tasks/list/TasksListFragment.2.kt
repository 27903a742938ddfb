package com.vallelix.feature.tasks.list

import com.vallelix.feature.tasks.data.TaskRepository

/**
 * Only MY_TASKS and OTHER_TASKS have a list counterpart; any other repository type throws
 * IllegalStateException.
 */
fun TaskRepository.TasksCollectionType.fromSharedTaskCollectionType(): TasksListFragment.TasksCollectionType =
    when (this) {
        TaskRepository.TasksCollectionType.MY_TASKS -> TasksListFragment.TasksCollectionType.MY_TASKS
        TaskRepository.TasksCollectionType.OTHER_TASKS -> TasksListFragment.TasksCollectionType.OTHER
        else -> throw IllegalStateException("Cannot map type: $this")
    }
