/*
 * Shows a paged list of users backed by UserListViewModel. Two public UserList variants differ
 * only in how a refresh starts: either the list wraps itself in a pull-to-refresh gesture, or the
 * caller requests a refresh by changing refreshKey. Both hand off to UserListInternal, which gets
 * the view model, runs init for the list type, fires refresh and loadMore, and passes the observed
 * state to UserListContent. UserListContent optionally adds the pull-to-refresh box,
 * RenderUserListContent picks loading, empty or list output, and UserListItem draws each row.
 */
package com.vallelix.feature.userlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.vallelix.composable.PullToRefreshIndicator
import com.vallelix.composable.avatar.Avatar
import com.vallelix.composable.avatar.AvatarDefaults
import com.vallelix.extensions.shouldLoadMore
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.UserUiModel
import com.vallelix.util.CommonUtils
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

/**
 * Lightweight user list without Pull-To-Refresh support.
 * Use this when Pull-To-Refresh is not needed, or when it is provided by an external component.
 */
@Composable
fun UserList(
    modifier: Modifier = Modifier,
    type: UserListType,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(),
    refreshKey: Int, // Triggers a data refresh when changed (if built-in refresh is disabled)
    onItemClick: (UserUiModel) -> Unit = {},
) {
    // Built-in refresh is off here, so the refreshKey effect in UserListInternal is what starts a
    // refresh, and onRefresh keeps its no-op default.
    UserListInternal(
        modifier = modifier,
        type = type,
        state = state,
        values = values,
        isBuiltInPullToRefresh = false,
        refreshKey = refreshKey,
        onItemClick = onItemClick
    )
}

/**
 * User list with built-in Pull-To-Refresh support.
 * Use this when the user list should handle the Pull-To-Refresh gesture itself.
 */
@Composable
fun UserList(
    modifier: Modifier = Modifier,
    type: UserListType,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(),
    onRefresh: () -> Unit, // Callback that triggers when the user triggers Pull-To-Refresh
    onItemClick: (UserUiModel) -> Unit = {},
) {
    // refreshKey falls back to 0 here, and because isBuiltInPullToRefresh is true the refreshKey
    // effect never refreshes; refreshes come only from the gesture.
    UserListInternal(
        modifier = modifier,
        type = type,
        state = state,
        values = values,
        isBuiltInPullToRefresh = true,
        onRefresh = onRefresh,
        onItemClick = onItemClick
    )
}

/**
 * Shared body of both UserList variants: owns the view model calls and the paging and refresh
 * triggers, then delegates drawing to UserListContent.
 */
@Composable
private fun UserListInternal(
    modifier: Modifier = Modifier,
    type: UserListType,
    state: LazyListState,
    values: PaddingValues = PaddingValues(),
    isBuiltInPullToRefresh: Boolean,
    refreshKey: Int = 0,
    onRefresh: () -> Unit = {},
    onItemClick: (UserUiModel) -> Unit = {},
) {
    // Without a key, hiltViewModel returns the same instance for the same ViewModelStoreOwner, so
    // lists under one owner share this view model even if their types differ.
    val viewModel: UserListViewModel = hiltViewModel()
    val uiState by viewModel.observeUiState()

    // Whether the list is scrolled far enough to load the next page
    val loadMore by remember(uiState.isLoading, uiState.hasMore, uiState.users) {
        // derivedStateOf only tracks snapshot state read inside its lambda, so the remember keys
        // rebuild it whenever the captured isLoading, hasMore or users values change.
        derivedStateOf {
            state.shouldLoadMore(isLoading = uiState.isLoading, hasMore = uiState.hasMore)
        }
    }

    // Keeps the refreshKey effect from refreshing before the initial data is set up
    var isFirstLoad by rememberSaveable(type) { mutableStateOf(true) }

    // Last refreshKey already handled, saved so a configuration change does not count as a change
    var lastRefreshKey by rememberSaveable(type) { mutableStateOf(refreshKey) }

    // Refresh on refreshKey changes, only when built-in Pull-To-Refresh is disabled
    LaunchedEffect(refreshKey) {
        // Example: refreshKey starts at 0 and the first run only records it. The caller bumps it
        // to 1, which differs from 0 after the first load, so a refresh runs and 1 is stored.
        // After a rotation the saved 1 is restored, the effect reruns with 1, and nothing
        // refreshes.
        if (!isBuiltInPullToRefresh && !isFirstLoad && refreshKey != lastRefreshKey) {
            viewModel.refresh(type)
        }
        // The key is recorded even when no refresh ran, so a change that arrives during the first
        // load, or while built-in refresh is on, is absorbed rather than replayed later.
        lastRefreshKey = refreshKey
    }

    // Initial call to set up the initial data
    LaunchedEffect(type) {
        // Runs again whenever the effect restarts, for example after a configuration change, since
        // type is the only key.
        viewModel.init(type)
        // Cleared only after init returns, so a refreshKey change seen before then does not start
        // a second load on top of the initial one.
        isFirstLoad = false
    }

    // Fetch more data when we reach the bottom of the list
    LaunchedEffect(loadMore) {
        // The effect restarts on every change of loadMore but acts only when it becomes true, so
        // each crossing of the threshold requests one page.
        if (loadMore) {
            // The current item count is the offset: with 20 users loaded this asks for the page
            // starting at 20.
            viewModel.loadMore(type, uiState.users.size)
        }
    }

    // The background is chained after the caller's modifier, so the caller's padding or size
    // applies outside the coloured area.
    UserListContent(
        type = type,
        state = uiState,
        listState = state,
        values = values,
        isBuiltInPullToRefresh = isBuiltInPullToRefresh,
        modifier = modifier
            .background(VallelixTheme.colorScheme.bgSecondaryAlt),
        onRefresh = {
            onRefresh()
            viewModel.refresh(type)
        },
        onItemClick = onItemClick,
    )
}

@Composable
internal fun UserListItem(
    model: UserUiModel,
    onClick: () -> Unit,
) {
    // Rebuilt on every composition; its value equality keeps the remember below from recomputing
    // unless the theme values actually change.
    val nameSpanStyle = VallelixTheme.typography.textSmRegular.copy(color = VallelixTheme.colorScheme.textQuarterary).toSpanStyle()
    // Rebuilt only when the name, pronoun or span style changes, so a theme change also
    // rebuilds the styled string.
    val annotatedName by remember(model.name, model.pronoun, nameSpanStyle) {
        mutableStateOf(
            CommonUtils.buildUserNameAnnotatedString(
                name = model.name,
                pronoun = model.pronoun,
                pronounSpanStyle = nameSpanStyle
            )
        )
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = VallelixTheme.spacing.spacingMd
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed 48dp avatar, with userState passed so the avatar can reflect pending or deleted
        // users.
        Avatar(
            imageUrl = model.avatarUri,
            userState = model.userState,
            config = AvatarDefaults.config(48.dp)
        )

        Spacer(
            modifier = Modifier.width(VallelixTheme.spacing.spacingLg)
        )

        // Weight 1 gives the text column all width left after the avatar and admin label, so long
        // names and titles get ellipsized instead of pushing the label off screen.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = annotatedName,
                maxLines = 1,
                style = VallelixTheme.typography.textSmMedium,
                color = VallelixTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis
            )

            // A null job title drops the second line entirely, leaving the name alone in the
            // column.
            model.jobTitle?.let { jobTitle ->
                Text(
                    text = jobTitle,
                    maxLines = 1,
                    style = VallelixTheme.typography.textXsRegular,
                    color = VallelixTheme.colorScheme.textQuarterary,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        // The admin label is taken from the string resource and uppercased at runtime.
        if (model.isAdmin) {
            Text(
                text = stringResource(R.string.ADMIN).uppercase(),
                style = VallelixTheme.typography.textXsMedium,
                color = VallelixTheme.colorScheme.textTertiary,
            )
        }
    }
}

/**
 * Places the caller's modifier on the outermost element: the PullToRefreshBox when built-in
 * refresh is on, with the list filling it, otherwise the list content itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun UserListContent(
    modifier: Modifier,
    type: UserListType,
    state: UserListState,
    listState: LazyListState,
    values: PaddingValues,
    isBuiltInPullToRefresh: Boolean = false,
    onRefresh: () -> Unit = {},
    onItemClick: (UserUiModel) -> Unit = {}
) {
    if (isBuiltInPullToRefresh) {
        val refreshState = rememberPullToRefreshState()
        PullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = onRefresh,
            modifier = modifier,
            state = refreshState,
            indicator = {
                PullToRefreshIndicator(
                    state = refreshState,
                    isRefreshing = state.isRefreshing
                )
            }
        ) {
            RenderUserListContent(
                type = type,
                state = state,
                listState = listState,
                values = values,
                modifier = Modifier.fillMaxSize(),
                onItemClick = onItemClick
            )
        }
    } else {
        RenderUserListContent(
            type = type,
            state = state,
            listState = listState,
            values = values,
            modifier = modifier,
            onItemClick = onItemClick
        )
    }
}

@Composable
private fun RenderUserListContent(
    modifier: Modifier = Modifier,
    type: UserListType,
    state: UserListState,
    listState: LazyListState,
    values: PaddingValues,
    onItemClick: (UserUiModel) -> Unit = {}
) {
    when {
        // Example: isLoading true with no users shows the loading view; isLoading false with no
        // users shows the empty view; any non-empty list is shown even while a further page loads.
        state.isLoading && state.users.isEmpty() -> {
            UserListLoading(modifier = modifier, values = values)
        }

        !state.isLoading && state.users.isEmpty() -> {
            UserListEmpty(modifier, type, values = values)
        }

        else -> {
            LazyColumn(
                modifier = modifier,
                state = listState,
                contentPadding = values,
            ) {
                items(
                    items = state.users,
                    key = { user -> user.eid }
                ) { item ->
                    UserListItem(item) {
                        onItemClick(item)
                    }
                }
            }
        }
    }
}

/**
 * Previews one row each for an admin, a pending user and a deleted user built from the same
 * preview model.
 */
@Composable
@ThemePreview
private fun Preview() {
    VallelixPreviewTheme {
        val user = UserUiModel.preview()

        Column {
            UserListItem(
                user.copy(
                    eid = "user-1",
                    isAdmin = true,
                )
            ) {}

            UserListItem(
                user.copy(
                    eid = "user-3",
                    userState = UserModel.UserState.PENDING,
                )
            ) {}

            UserListItem(
                user.copy(
                    eid = "user-4",
                    userState = UserModel.UserState.DELETED,
                )
            ) {}
        }
    }
}
