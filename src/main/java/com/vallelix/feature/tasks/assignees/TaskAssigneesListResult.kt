package com.vallelix.feature.tasks.assignees

sealed class TaskAssigneesListResult {

    /** The stored lists of both sections, with the active user for "completed by me" labels. */
    data class AssigneesLoaded(
        val activeUserEid: String,
        val assigneesCompleted: List<TaskAssigneesRepository.TaskAssigneeModel>,
        val assigneesNotCompleted: List<TaskAssigneesRepository.TaskAssigneeModel>,
    ) : TaskAssigneesListResult()

    sealed class NotCompletedResult : TaskAssigneesListResult() {
        data object LoadingStarted : NotCompletedResult()

        /** hasMore tells whether another page may follow; total is the server's count. */
        data class LoadingFinished(val hasMore: Boolean, val total: Int) : NotCompletedResult()

        data class Error(val throwable: Throwable) : NotCompletedResult()
    }

    sealed class CompletedResult : TaskAssigneesListResult() {
        data object LoadingStarted : CompletedResult()

        data class LoadingFinished(val hasMore: Boolean, val total: Int) : CompletedResult()

        data class Error(val throwable: Throwable) : CompletedResult()
    }
}
