/*
 * Closed set of inputs for selecting users: subscribe with search and filter options, load the
 * next page, toggle or preselect users by eid, and clear the whole selection. Because the class is
 * sealed, a when over it can cover every case.
 */
package com.vallelix.viewmodel.selectusers

sealed class SelectUsersAction {

    data class SubscribeToData(
        val search: String?,
        val filteredEids: Set<String>,
        val excludeCurrentUser: Boolean,
        val insertCurrentUser: Boolean,
        val isExcludeBots: Boolean
    ) : SelectUsersAction()

    data object ClearEntireSelection : SelectUsersAction()

    /**
     * Both fields default to null, so LoadNextPage() asks for a page with no search and no author
     * info.
     */
    data class LoadNextPage(
        val search: String? = null,
        val taskAuthorsInfo: TaskAuthorsInfo? = null
    ) : SelectUsersAction()

    data class ToggleSelection(
        val userEid: String,
        val shouldSelect: Boolean
    ) : SelectUsersAction()

    data class PreselectUsers(
        val preSelectedEids: Collection<String>
    ) : SelectUsersAction()
}
