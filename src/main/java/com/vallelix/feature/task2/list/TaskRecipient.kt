package com.vallelix.feature.task2.list

/**
 * UI model representing a task recipient
 */
data class TaskRecipient(
    val thumbnailUrl: String?,
    val isDeleted: Boolean
)
