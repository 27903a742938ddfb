/*
 * Holds two flags, one for assigning group tasks and one for individual tasks.
 */
package com.vallelix.feature.tasks.data

data class TaskPermissions(
    val canAssignGroupTasks: Boolean,
    val canAssignIndividualTasks: Boolean
)
