package com.vallelix.composable.userselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.vallelix.composable.ContentLoadingAnimationWrapper
import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.primary.PrimaryButton
import com.vallelix.extensions.shouldLoadMore
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.UserUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * A zero delay shows the loading animation as soon as loading starts.
 */
private const val LOADING_ANIMATION_DELAY = 0L

/**
 * User selection content with search bar and scrollable user list.
 * Displays selected users as removable chips/tags below the search bar.
 *
 * @param modifier Modifier applied to the content
 * @param title The screen title
 * @param allUsers The complete list of users to display
 * @param selectedUsers The currently selected users
 * @param isLoading Whether users are being loaded
 * @param hasMore Whether there are more users to load
 * @param selectionLimit Maximum number of users that can be selected (null = unlimited)
 * @param selectionText Optional text to display with selected users
 * @param allowEmptySelection Whether empty selection is allowed (enables Apply button with no selection)
 * @param applyButtonText Custom text for the apply button (defaults to the ACTION_APPLY string)
 * @param onBack Callback when back button is pressed
 * @param onClear Callback when clear button is pressed
 * @param onSearchQueryChange Callback when search query changes
 * @param onUserToggle Callback when a user is toggled
 * @param onRemoveUser Callback when a user is removed from selection
 * @param onLoadMore Callback when more users should be loaded
 * @param onApply Callback when apply button is pressed
 */
@Composable
public fun UserSelectionContent(
    modifier: Modifier = Modifier,
    title: String,
    allUsers: List<UserUiModel>,
    selectedUsers: List<UserUiModel>,
    isLoading: Boolean,
    hasMore: Boolean,
    selectionLimit: Int? = null,
    selectionText: String? = null,
    allowEmptySelection: Boolean = false,
    applyButtonText: String = stringResource(R.string.ACTION_APPLY),
    onBack: () -> Unit,
    onClear: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onUserToggle: (UserUiModel) -> Unit,
    onRemoveUser: (UserUiModel) -> Unit,
    onLoadMore: () -> Unit,
    onApply: (List<UserUiModel>) -> Unit
) {
    // The chip row keeps its own scroll state, separate from the user list, so the
    // scroll-to-newest effect moves only the chips.
    val selectedUsersListState = rememberLazyListState()
    // Holds the selected count from the last scroll check. It starts at the first composition's
    // size so users already selected on entry cause no scroll.
    val previousSelectedUsersSize = remember { mutableIntStateOf(selectedUsers.size) }

    // Whether the number of selected users has reached the selection limit
    val isSelectionLimitReached = remember(selectionLimit, selectedUsers) {
        derivedStateOf {
            // A null limit means no limit. Using >= rather than == keeps the list locked even if
            // the selection already exceeds the limit.
            selectionLimit != null && selectedUsers.size >= selectionLimit
        }
    }

    val listState = rememberLazyListState()

    // derivedStateOf for computing whether we should load more
    val shouldLoadMoreState = remember(isLoading, hasMore) {
        // listState is read inside derivedStateOf, so scrolling re-evaluates this without
        // recomposing the whole screen. The remember keys rebuild it when isLoading or hasMore
        // change, because those are captured as plain values.
        derivedStateOf { listState.shouldLoadMore(isLoading = isLoading, hasMore = hasMore) }
    }

    // Monitor scroll position and trigger load more
    LaunchedEffect(shouldLoadMoreState.value) {
        // The effect restarts only when the flag flips, so onLoadMore fires once per false-to-true
        // change, not on every scroll frame while it stays true.
        if (shouldLoadMoreState.value) {
            onLoadMore()
        }
    }

    // Automatically scroll to the newly added users
    LaunchedEffect(selectedUsers.size) {
        val currentSize = selectedUsers.size
        if (currentSize > previousSelectedUsersSize.intValue) {
            if (currentSize > 0) {
                // Scrolls the chip row to the last chip only when the count grew, so removing a
                // user never moves the row. Example: going from 2 to 3 selected scrolls to index
                // 2. The zero check guards against a negative index.
                selectedUsersListState.animateScrollToItem(currentSize - 1)
            }
        }
        // Must be updated after the comparison on every run, including shrinks, so a later add is
        // measured against the current count rather than an older, larger one.
        previousSelectedUsersSize.intValue = currentSize
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SelectionTopBar(
            title = title,
            onBack = onBack,
            onClear = onClear,
            subtitle = selectionText,
            showClear = selectedUsers.isNotEmpty()
        )

        // Search bar
        SearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = VallelixTheme.spacing.spacingLg,
                    vertical = VallelixTheme.spacing.spacingMd
                ),
            onSearch = onSearchQueryChange
        )

        // Display selected users as chips
        if (selectedUsers.isNotEmpty()) {
            SelectedUserList(
                selectedUsers = selectedUsers,
                onRemoveUser = onRemoveUser,
                state = selectedUsersListState
            )
        }

        // weight(1f) gives the list the space left between the chips and the Apply button, which
        // keeps the button pinned at the bottom.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            ContentLoadingAnimationWrapper(
                isLoading = isLoading && allUsers.isEmpty(),
                contentLoadingDelayMillis = LOADING_ANIMATION_DELAY,
                loadingContent = { CircularProgressIndicator() }
            ) {
                UsersList(
                    allUsers = allUsers,
                    isLoading = isLoading,
                    isSelectionLimitReached = isSelectionLimitReached.value,
                    state = listState,
                    onUserToggle = onUserToggle,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        // Apply button
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = VallelixTheme.spacing.spacingXl,
                    vertical = VallelixTheme.spacing.spacingLg
                ),
            text = applyButtonText,
            enabled = allowEmptySelection || selectedUsers.isNotEmpty(),
            size = ButtonSize.MD,
            onClick = { onApply(selectedUsers) }
        )
    }
}

/**
 * Renders the users list with select/deselect item
 */
@Composable
private fun UsersList(
    allUsers: List<UserUiModel>,
    isLoading: Boolean,
    isSelectionLimitReached: Boolean,
    state: LazyListState,
    onUserToggle: (UserUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = state
    ) {
        // Keying by eid keeps each row's identity and scroll position stable when pages are
        // appended or the search changes the list. eid values must be unique across allUsers,
        // because duplicate keys make LazyColumn throw.
        items(allUsers, key = { it.eid }) { user ->
            // Unselected users can't be picked once the limit is reached
            val isClickable = user.isSelected || !isSelectionLimitReached

            UserSelectionItem(
                user = user,
                enabled = isClickable,
                onClick = { onUserToggle(user) }
            )
        }

        // Placeholder item at the bottom while more users are loading
        if (isLoading && allUsers.isNotEmpty()) {
            // This appears only while a later page is loading and the list already has rows, which
            // matches the spinner condition above in reverse.
            item {
            }
        }
    }
}

@ThemePreview
@Composable
private fun UserSelectionContentPreview() {
    VallelixPreviewTheme {
        UserSelectionContent(
            title = "Select Users",
            allUsers = emptyList(),
            selectedUsers = emptyList(),
            isLoading = false,
            hasMore = true,
            selectionLimit = 5,
            selectionText = "2 of 5 selected",
            onBack = {},
            onClear = {},
            onSearchQueryChange = {},
            onUserToggle = {},
            onRemoveUser = {},
            onLoadMore = {},
            onApply = {}
        )
    }
}

@ThemePreview
@Composable
private fun UserSelectionContentLoadingPreview() {
    VallelixPreviewTheme {
        UserSelectionContent(
            title = "Select Users",
            allUsers = emptyList(),
            selectedUsers = emptyList(),
            isLoading = true,
            hasMore = true,
            selectionLimit = null,
            onBack = {},
            onClear = {},
            onSearchQueryChange = {},
            onUserToggle = {},
            onRemoveUser = {},
            onLoadMore = {},
            onApply = {}
        )
    }
}
