/*
 * Shows a full-screen picker for the members of a group chat, driven by a Hilt-provided
 * SelectUsersViewModel whose observed state supplies the user list, the selection, the loading
 * flag and paging. On first load the view model is seeded with the given members as preselected
 * and the current user left out. Search changes reload data with the same members, and load-more
 * reuses the last saved query. Back actions send CloseScreen, while apply passes the chosen users'
 * eids to the caller as a set.
 */
package com.vallelix.feature.stream.chat.ui.users

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.ExecuteOnFirstLoad
import com.vallelix.composable.userselection.UserSelectionContent
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.viewmodel.selectusers.SelectUsersState
import com.vallelix.viewmodel.selectusers.SelectUsersViewModel
import nl.vallelix.libema.R

@Composable
fun GroupChatUserSelectionScreen(
    members: List<String> = emptyList(),
    title: String = stringResource(R.string.ACTION_CREATE),
    onGroupUserSelected: (Set<String>) -> Unit,
    onNavigate: (NavigateTo) -> Unit = {}
) {
    val statusBarStyle = LocalStatusBarStyle.current
    val viewModel: SelectUsersViewModel = hiltViewModel()
    val state: SelectUsersState by viewModel.observeUiState()
    // Saved with rememberSaveable so the query survives configuration changes; null means nothing
    // has been typed yet, and the value is handed to loadMore so later pages keep the current
    // filter.
    val searchQuery: MutableState<String?> = rememberSaveable { mutableStateOf(null) }

    // Keyed on Unit, so the status bar style is set once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(key1 = Unit, block = {
        statusBarStyle.value = StatusBarStyle.LIGHT_ADAPTIVE
    })

    // Passes no filtered eids, marks the incoming members as preselected, and both excludes and
    // does not insert the current user.
    ExecuteOnFirstLoad(
        action = {
            viewModel.init(
                filteredEids = listOf(),
                preSelectedEids = members,
                excludeCurrentUser = true,
                insertCurrentUser = false
            )
        }
    )

    BackHandler {
        // Same navigation as the onBack action below, so the system back gesture and the on-screen
        // back behave alike.
        onNavigate(CloseScreen)
    }

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        containerColor = VallelixTheme.colorScheme.bgPrimary,
        content = { paddingValues: PaddingValues ->
            UserSelectionContent(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                title = stringResource(id = R.string.STREAM_NEW_GROUP_CHAT),
                allUsers = state.allUsers,
                selectedUsers = state.selectedUsers,
                isLoading = state.isLoading,
                hasMore = state.hasMore,
                selectionLimit = MAX_USERS_LIMIT,
                selectionText =
                if (state.selectedUsers.isNotEmpty()) {
                    // With 3 users selected this formats SELECTED_USERS with 3 and 99.
                    stringResource(id = R.string.SELECTED_USERS, state.selectedUsers.size, MAX_USERS_LIMIT)
                } else {
                    // With an empty selection no counter text is passed.
                    null
                },
                applyButtonText = title,
                onBack = { onNavigate(CloseScreen) },
                onClear = viewModel::clearEntireSelection,
                onSearchQueryChange = {
                    searchQuery.value = it
                    viewModel.loadData(it, members, true, false, true)
                },
                onUserToggle = viewModel::toggleSelection,
                onRemoveUser = viewModel::toggleSelection,
                onLoadMore = { viewModel.loadMore(searchQuery.value) },
                onApply = { users -> onGroupUserSelected(users.map { it.eid }.toSet()) }
            )
        }
    )
}

/**
 * Used both as the selection limit and in the counter text, so changing it updates both.
 */
private const val MAX_USERS_LIMIT = 99

@Preview(showBackground = true)
@Composable
private fun GroupChatUserSelectionScreenPreview() {
    VallelixPreviewTheme {
        // Relies on the defaults: no preselected members and the ACTION_CREATE title.
        GroupChatUserSelectionScreen(
            onGroupUserSelected = {}
        )
    }
}
