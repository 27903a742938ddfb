/*
 * Describes one paged task-list request and rejects, on construction, field combinations that the
 * chosen endpoint does not allow. The init block runs isValid, which forbids dueDateNone together
 * with any due date bound and checks the assigneeEid and excludeRecipientEid pair per endpoint. On
 * failure, require throws IllegalArgumentException. The three companion factories fix the endpoint
 * and both endpoint-specific ids, so with them only the due date conflict can still fail. They
 * default to a page of 20 from offset 0.
 */
package com.vallelix.feature.task2.filter

data class TaskApiCallParams(
    val endpoint: TaskApiEndpoint,
    val networkEid: String,
    val assigneeEid: String?, // Only for ASSIGNED_TO_ME_TASKS
    val excludeRecipientEid: String?, // Only for CREATED_BY_ME_TASKS
    val authorEid: String?,
    val authorsEids: String?,
    val recipients: String?,
    val completed: Boolean?,
    val dueDateFrom: String?,
    val dueDateTo: String?,
    val dueDateNone: Boolean,
    val tags: String?,
    val sortOptionsMap: Map<String, String>,
    val limit: Int,
    val offset: Int,
) {
    init {
        // The message shows only whether each id or date is present, not its value; since copy
        // also calls the primary constructor, a copy that breaks these rules throws too.
        require(isValid()) {
            "Invalid TaskApiCallParams: endpoint=$endpoint, " +
                "hasAssigneeEid=${assigneeEid != null}, " +
                "hasExcludeRecipientEid=${excludeRecipientEid != null}, " +
                "dueDateNone=$dueDateNone, hasDueDateFrom=${dueDateFrom != null}, hasDueDateTo=${dueDateTo != null}"
        }
    }

    private fun isValid(): Boolean {
        // Check if both dueDateNone and due date filters are set (not allowed)
        val hasDueDateFilters = dueDateFrom != null || dueDateTo != null
        // Either bound alone triggers this, for every endpoint: dueDateNone = true with only
        // dueDateTo set returns false.
        if (dueDateNone && hasDueDateFilters) {
            return false
        }

        // The when has no else branch, so a new TaskApiEndpoint constant will not compile until a
        // rule is added here.
        return when (endpoint) {
            // Example: assigneeEid set and excludeRecipientEid null passes; setting both, or
            // neither, fails.
            TaskApiEndpoint.ASSIGNED_TO_ME_TASKS -> {
                // Must have assigneeEid and must NOT have excludeRecipientEid
                assigneeEid != null && excludeRecipientEid == null
            }
            TaskApiEndpoint.CREATED_BY_ME_TASKS -> {
                // Must NOT have assigneeEid and must have excludeRecipientEid
                assigneeEid == null && excludeRecipientEid != null
            }
            // Passing either id here fails, even though the other filters stay free.
            TaskApiEndpoint.ALL_TASKS -> {
                // Must NOT have assigneeEid or excludeRecipientEid
                assigneeEid == null && excludeRecipientEid == null
            }
        }
    }

    companion object {
        /**
         * assigneeEid is non-null here and excludeRecipientEid is forced to null, so the endpoint
         * check always passes; setting dueDateNone = true together with dueDateFrom or dueDateTo
         * still throws.
         */
        fun forAssignedToMeTasks(
            networkEid: String,
            assigneeEid: String,
            authorEid: String? = null,
            authorsEids: String? = null,
            recipients: String? = null,
            completed: Boolean? = null,
            dueDateFrom: String? = null,
            dueDateTo: String? = null,
            dueDateNone: Boolean = false,
            tags: String? = null,
            sortOptionsMap: Map<String, String> = mapOf(),
            limit: Int = 20,
            offset: Int = 0,
        ) = TaskApiCallParams(
            endpoint = TaskApiEndpoint.ASSIGNED_TO_ME_TASKS,
            networkEid = networkEid,
            assigneeEid = assigneeEid,
            excludeRecipientEid = null,
            authorEid = authorEid,
            authorsEids = authorsEids,
            recipients = recipients,
            completed = completed,
            dueDateFrom = dueDateFrom,
            dueDateTo = dueDateTo,
            dueDateNone = dueDateNone,
            tags = tags,
            sortOptionsMap = sortOptionsMap,
            limit = limit,
            offset = offset,
        )

        /**
         * The mirror case: excludeRecipientEid is required and assigneeEid is forced to null.
         */
        fun forCreatedByMeTasks(
            networkEid: String,
            excludeRecipientEid: String,
            authorEid: String? = null,
            authorsEids: String? = null,
            recipients: String? = null,
            completed: Boolean? = null,
            dueDateFrom: String? = null,
            dueDateTo: String? = null,
            dueDateNone: Boolean = false,
            tags: String? = null,
            sortOptionsMap: Map<String, String> = mapOf(),
            limit: Int = 20,
            offset: Int = 0,
        ) = TaskApiCallParams(
            endpoint = TaskApiEndpoint.CREATED_BY_ME_TASKS,
            networkEid = networkEid,
            assigneeEid = null,
            excludeRecipientEid = excludeRecipientEid,
            authorEid = authorEid,
            authorsEids = authorsEids,
            recipients = recipients,
            completed = completed,
            dueDateFrom = dueDateFrom,
            dueDateTo = dueDateTo,
            dueDateNone = dueDateNone,
            tags = tags,
            sortOptionsMap = sortOptionsMap,
            limit = limit,
            offset = offset,
        )

        /**
         * Neither endpoint-specific id can be passed, so only the due date conflict can make this
         * call throw.
         */
        fun forAllTasks(
            networkEid: String,
            authorEid: String? = null,
            authorsEids: String? = null,
            recipients: String? = null,
            completed: Boolean? = null,
            dueDateFrom: String? = null,
            dueDateTo: String? = null,
            dueDateNone: Boolean = false,
            tags: String? = null,
            sortOptionsMap: Map<String, String> = mapOf(),
            limit: Int = 20,
            offset: Int = 0,
        ) = TaskApiCallParams(
            endpoint = TaskApiEndpoint.ALL_TASKS,
            networkEid = networkEid,
            assigneeEid = null,
            excludeRecipientEid = null,
            authorEid = authorEid,
            authorsEids = authorsEids,
            recipients = recipients,
            completed = completed,
            dueDateFrom = dueDateFrom,
            dueDateTo = dueDateTo,
            dueDateNone = dueDateNone,
            tags = tags,
            sortOptionsMap = sortOptionsMap,
            limit = limit,
            offset = offset,
        )
    }
}
