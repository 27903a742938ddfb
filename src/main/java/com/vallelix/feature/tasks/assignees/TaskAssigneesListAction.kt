/*
 * Requests the assignees screen sends: load a page of one section from an offset, optionally
 * narrowed to a group and a search term, or subscribe to a task's stored assignees.
 */
package com.vallelix.feature.tasks.assignees

sealed class TaskAssigneesListAction {
    data class LoadAssigneesCompleted(
        val taskEid: String,
        val isMultipleRecipientsForGroupTask: Boolean,
        val filterGroupEid: String?,
        val offset: Int,
        val searchTerm: String?,
    ) : TaskAssigneesListAction()

    data class LoadAssigneesNotCompleted(
        val taskEid: String,
        val isMultipleRecipientsForGroupTask: Boolean,
        val filterGroupEid: String?,
        val offset: Int,
        val searchTerm: String?,
    ) : TaskAssigneesListAction()

    data class SubscribeToAssignees(
        val taskEid: String,
        val filterGroupEid: String?,
    ) : TaskAssigneesListAction()
}
