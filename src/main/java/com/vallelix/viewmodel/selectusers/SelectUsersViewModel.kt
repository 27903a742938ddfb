/*
 * Turns SelectUsersResult values into SelectUsersState through stateReducer and exposes calls that
 * post SelectUsersAction values through CoViewModel. init posts a preselection, then a data
 * subscription, then a page load, and does nothing once initialized; loadData repeats the
 * subscription and page load for a search; loadMore only loads pages. Each UsersUpdated result
 * rebuilds both user lists, so selection flags follow the latest selected eids.
 */
package com.vallelix.viewmodel.selectusers

import com.vallelix.ui.models.UserUiModel
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class SelectUsersViewModel(
    interactor: SelectUsersInteractor
) : CoViewModel<SelectUsersAction, SelectUsersResult, SelectUsersState>(interactor) {

    /**
     * Starts with isLoading true and empty lists, so loading shows before any result arrives.
     */
    override fun getDefaultState() =
        SelectUsersState(
            selectedUsers = emptyList(),
            allUsers = emptyList(),
            isLoading = true,
            hasMore = false,
            error = OneShot.empty(),
            selectionChanged = OneShot.empty(),
            checkLoadMore = OneShot.empty(),
        )

    override fun stateReducer(): (SelectUsersState, SelectUsersResult) -> SelectUsersState = { prevState, result ->
        when (result) {
            is SelectUsersResult.UsersUpdated -> {
                val selected = result.selectedUsers
                // Selection is matched by eid; with users A, B, C and B selected, only B is
                // flagged in allUsers.
                val selectedEids = selected.map { it.eid }.toSet()

                val allUsers = result.users.map {
                    it.toModel(
                        isFullName = true,
                        isSelected = selectedEids.contains(it.eid),
                        addJobTitle = false
                    )
                }

                // The selected list uses first names only and is always flagged, while allUsers
                // uses full names.
                val selectedUsers = selected.map {
                    it.toModel(
                        isFullName = false,
                        isSelected = true,
                        addJobTitle = false
                    )
                }

                // hasParticipant is true only when at least one user is selected; isLoading and
                // hasMore are kept.
                prevState.copy(
                    selectedUsers = selectedUsers,
                    allUsers = allUsers,
                    hasParticipant = selectedEids.isNotEmpty(),
                )
            }
            SelectUsersResult.LoadingStarted -> prevState.copy(isLoading = true)
            SelectUsersResult.LoadingFailed -> prevState.copy(isLoading = false)
            // Only a finished load raises checkLoadMore for the UI; a failed load just clears the
            // loading flag.
            SelectUsersResult.LoadingFinished -> prevState.copy(isLoading = false, checkLoadMore = OneShot(Unit))
            is SelectUsersResult.Error -> prevState.copy(error = OneShot(result.error))
            is SelectUsersResult.HasMoreChanged -> prevState.copy(hasMore = result.hasMore)
            is SelectUsersResult.SelectionChanged -> prevState.copy(selectionChanged = OneShot(Unit))
        }
    }

    fun init(
        filteredEids: Collection<String?>,
        preSelectedEids: Collection<String?>,
        excludeCurrentUser: Boolean,
        insertCurrentUser: Boolean,
        isExcludeBots: Boolean = false,
        taskAuthorsInfo: TaskAuthorsInfo? = null,
    ) {
        // Repeated calls post nothing, so preselection and the first subscription happen once per
        // view model.
        if (isInitialized) return

        // Null eids are dropped from both collections, and the initial subscription and page load
        // use a null search.
        postAction(SelectUsersAction.PreselectUsers(preSelectedEids.filterNotNull()))
        postAction(SelectUsersAction.SubscribeToData(null, filteredEids.filterNotNull().toSet(), excludeCurrentUser, insertCurrentUser, isExcludeBots))
        postAction(SelectUsersAction.LoadNextPage(null, taskAuthorsInfo))

        markAsInitialized()
    }

    fun loadData(search: String?, filteredEids: Collection<String?>, excludeCurrentUser: Boolean, insertCurrentUser: Boolean, isExcludeBots: Boolean = false, taskAuthorsInfo: TaskAuthorsInfo? = null) {
        // Unlike init, this has no guard and posts no preselection.
        postAction(SelectUsersAction.SubscribeToData(search, filteredEids.filterNotNull().toSet(), excludeCurrentUser, insertCurrentUser, isExcludeBots))
        postAction(SelectUsersAction.LoadNextPage(search, taskAuthorsInfo))
    }

    fun toggleSelection(model: UserUiModel) {
        // invert the current selection
        postAction(SelectUsersAction.ToggleSelection(model.eid, !model.isSelected))
    }

    fun clearEntireSelection() {
        postAction(SelectUsersAction.ClearEntireSelection)
    }

    /**
     * The view model keeps no search text, so callers pass it again for each page.
     */
    fun loadMore(search: String?, taskAuthorsInfo: TaskAuthorsInfo? = null) {
        postAction(SelectUsersAction.LoadNextPage(search, taskAuthorsInfo))
    }
}
