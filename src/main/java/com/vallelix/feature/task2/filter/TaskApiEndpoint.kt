package com.vallelix.feature.task2.filter

/**
 * Each value fixes which eid TaskApiCallParams must carry.
 */
enum class TaskApiEndpoint {
    ASSIGNED_TO_ME_TASKS, // Requires assigneeEid, excludes excludeRecipientEid
    CREATED_BY_ME_TASKS, // Requires excludeRecipientEid, excludes assigneeEid
    ALL_TASKS, // All tasks
}
