/*
 * Holds the group-list screen state, which GroupsListViewModel's reducer replaces with a changed
 * copy for each result; SnackbarType says whether a join, leave or membership request is reported.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.ui.models.GroupItemUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class GroupsListState(
    val items: List<GroupItemUiModel>,
    val isLoading: Boolean,
    val isLastPage: Boolean,
    val error: OneShot<Throwable>,
    val showSnackbar: OneShot<SnackbarType>
) : UiStateWithId by UiStateWithIdDelegate() {

    enum class SnackbarType {
        JOINED,
        LEFT,
        REQUEST_SENT
    }

}
