/*
 * Shows a bottom sheet for choosing which users a task filter counts as creators, and reports the
 * chosen users' eids back to the caller. A view model obtained inside the component scope supplies
 * the user lists, the selection, the loading flag and the paging flag. The shared user-selection
 * content renders that state and sends its search, toggle, paging, clear and apply events back to
 * that view model. Only the apply event reaches the caller's callback, and only as plain eid
 * strings.
 */
package com.vallelix.feature.task2.filter.createdby

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.vallelix.composable.ExecuteOnFirstLoad
import com.vallelix.composable.scope.ComponentViewModelScope
import com.vallelix.composable.userselection.UserSelectionContent
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.UserUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.viewmodel.selectusers.SelectUsersViewModel
import com.vallelix.viewmodel.selectusers.TaskAuthorsInfo

import nl.vallelix.libema.R

@Composable
fun CreatedByFilterBottomSheet(
    includeCurrentUser: Boolean,
    currentSelectedEids: List<String>,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onDismiss: () -> Unit = {},
    onUsersSelected: (List<String>) -> Unit = {}
) {
    ComponentViewModelScope(
        content = {
            val viewModel: SelectUsersViewModel = hiltViewModel()
            val uiState by viewModel.observeUiState()
            val searchFilterNotSelected = rememberSaveable { mutableStateOf<String?>(null) }
            val authorsInfo = remember(includeCurrentUser) {
                TaskAuthorsInfo(isMyTasks = includeCurrentUser)
            }

            ExecuteOnFirstLoad {
                // Seeds the view model with the caller's current eids as the preselection, with no
                // eids filtered out, the current user inserted and bots excluded.
                viewModel.init(
                    filteredEids = emptyList(),
                    preSelectedEids = currentSelectedEids,
                    excludeCurrentUser = false,
                    insertCurrentUser = true,
                    isExcludeBots = true,
                    taskAuthorsInfo = authorsInfo
                )
            }

            ModalBottomSheet(
                onDismissRequest = { onDismiss() },
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars),
                sheetState = sheetState,
                shape = RoundedCornerShape(
                    topStart = VallelixTheme.radius.radius2Xl,
                    topEnd = VallelixTheme.radius.radius2Xl
                ),
                containerColor = VallelixTheme.colorScheme.bgPrimaryAlt
            ) {
                // The sheet content fills 95% of the available height, so the list keeps a fixed
                // size as results load.
                val modifier = Modifier.fillMaxHeight(MODAL_EXPANDED_HEIGHT_RATIO)
                val title = stringResource(R.string.TASK_FILTER_OPTION_CREATED_BY)
                val selectedUsers = uiState.selectedUsers
                val allUsers = uiState.allUsers
                val isLoading = uiState.isLoading
                val hasMore = uiState.hasMore
                // An empty selection is allowed only if the sheet opened with at least one eid:
                // opening with two eids allows clearing them all, while opening with none does
                // not.
                val showSelectionButton = currentSelectedEids.isNotEmpty()
                // Back dismisses the sheet without reporting a selection, while clear empties the
                // view model's entire selection.
                val onClearSelection = { onDismiss() }
                val onDone = { viewModel.clearEntireSelection() }
                // Each keystroke first records the query for later paging, then reloads the first
                // results for it.
                val onQueryChange: (String) -> Unit = { query ->
                    searchFilterNotSelected.value = query
                    viewModel.loadData(query, emptyList(), false, true, true, authorsInfo)
                }
                val onContactClick: (UserUiModel) -> Unit = { viewModel.toggleSelection(it) }
                val onRemoveSelected: (UserUiModel) -> Unit = { viewModel.toggleSelection(it) }
                // Passes the stored query, which is null if nothing has been typed yet, so that
                // the next page extends the current results.
                val onLoadMore = {
                    viewModel.loadMore(searchFilterNotSelected.value, authorsInfo)
                }
                // Reduces the applied users to their eids, so selecting two users sends a
                // two-element eid list to the caller.
                val onCompleted: (List<UserUiModel>) -> Unit = { users ->
                    onUsersSelected(users.map { it.eid })
                }

                UserSelectionContent(
                    modifier = modifier,
                    title = title,
                    allUsers = allUsers,
                    selectedUsers = selectedUsers,
                    isLoading = isLoading,
                    hasMore = hasMore,
                    allowEmptySelection = showSelectionButton,
                    onBack = onClearSelection,
                    onClear = onDone,
                    onSearchQueryChange = onQueryChange,
                    onUserToggle = onContactClick,
                    onRemoveUser = onRemoveSelected,
                    onLoadMore = onLoadMore,
                    onApply = onCompleted
                )
            }
        }
    )
}

@ThemePreview
@Composable
private fun CreatedByFilterPreview() {
    VallelixPreviewTheme {

    }
}

private const val MODAL_EXPANDED_HEIGHT_RATIO = 0.95F
