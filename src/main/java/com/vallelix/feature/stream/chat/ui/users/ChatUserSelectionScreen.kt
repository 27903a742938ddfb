/*
 * Shows a screen for picking one user to start a chat with, plus an entry point for a new group
 * chat. ChatUserSelectionScreen gets a SelectUsersViewModel from Hilt, observes its UI state and
 * passes the users, loading flag and hasMore down to the stateless ChatUserSelectionContent, which
 * draws the search bar, the group chat button and the paged list. Search queries go to
 * viewModel.loadData and are kept on screen, so later paging calls to loadMore reuse the same
 * query. Tapping a row hands the user's eid to onUserSelected, while closing and group chat
 * navigation go through onNavigate.
 */
package com.vallelix.feature.stream.chat.ui.users

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.vallelix.composable.ExecuteOnFirstLoad
import com.vallelix.composable.userselection.SearchBar
import com.vallelix.composable.userselection.UserSelectionItem
import com.vallelix.extensions.shouldLoadMore
import com.vallelix.feature.stream.chat.ui.composable.CreateChatTopBar
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToStreamGroupChatUserSelection
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.viewmodel.selectusers.SelectUsersViewModel

import nl.vallelix.libema.R

@Composable
fun ChatUserSelectionScreen(
    onUserSelected: (userEid: String) -> Unit,
    onNavigate: (NavigateTo) -> Unit = {}
) {
    // The status bar style is a shared composition local, so setting it here affects the whole app
    // bar area, not only this screen.
    val statusBarColorConfig = LocalStatusBarStyle.current
    val viewModel = hiltViewModel<SelectUsersViewModel>()
    val uiState by viewModel.observeUiState()
    // Holds the query of the latest search, or null before any search, so that loadMore pages
    // through the same filtered results that loadData started.
    var lastSearchQuery by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so the style is set once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        statusBarColorConfig.value = StatusBarStyle.LIGHT_ADAPTIVE
    }

    // The first data load runs here with empty lists and the given flags; later loads come only
    // from searching or paging.
    ExecuteOnFirstLoad {
        viewModel.init(emptyList(), emptyList(), true, false)
    }

    // System back is routed to CloseScreen, the same result as the top bar's close action.
    BackHandler { onNavigate(CloseScreen) }

    // The onSearch lambda stores the query before calling loadData, so an onLoadMore fired right
    // after a search already sees the new query.
    Scaffold(
        topBar = {
            CreateChatTopBar(Modifier) {
                onNavigate(CloseScreen)
            }
        },
        containerColor = VallelixTheme.colorScheme.bgPrimary
    ) { innerPadding ->
        ChatUserSelectionContent(
            users = uiState.allUsers,
            isLoading = uiState.isLoading,
            hasMore = uiState.hasMore,
            onSearch = { query ->
                lastSearchQuery = query
                viewModel.loadData(query, emptyList(), true, false)
            },
            onUserSelected = onUserSelected,
            onCreateGroupChat = { onNavigate(NavigateToStreamGroupChatUserSelection) },
            onLoadMore = { viewModel.loadMore(lastSearchQuery) },
            modifier = Modifier.padding(innerPadding)
        )
    }
}

/**
 * Holds no state of its own beyond list scrolling: everything shown comes from the parameters and
 * every action goes out through the callbacks.
 */
@Composable
internal fun ChatUserSelectionContent(
    users: List<UserUiModel>,
    isLoading: Boolean,
    hasMore: Boolean,
    onSearch: (query: String?) -> Unit,
    onUserSelected: (userEid: String) -> Unit,
    onCreateGroupChat: () -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = VallelixTheme.spacing.spacingLg,
                    vertical = VallelixTheme.spacing.spacingMd
                ),
            onSearch = onSearch
        )
        // Shown in every state, including while the first page loads.
        CreateGroupChatButton(onCreateGroupChat, Modifier)
        // The heading appears only once at least one user is present.
        if (users.isNotEmpty()) {
            Text(
                text = stringResource(R.string.STREAM_SUGGESTED),
                modifier = Modifier.padding(
                    horizontal = VallelixTheme.spacing.spacingXl,
                    vertical = VallelixTheme.spacing.spacingMd
                ),
                color = VallelixTheme.colorScheme.textSecondary,
                style = VallelixTheme.typography.textSmMedium
            )
        }

        // The full-size spinner is only for the first load. Once users exist, later loads keep the
        // list on screen. If the list empties while loading, this branch replaces the list and its
        // remembered scroll state is dropped, so scrolling starts from the top again.
        if (isLoading && users.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = VallelixTheme.colorScheme.bgBrandPrimarySolid
                )
            }
        } else {
            val listState = rememberLazyListState()

            // Keyed on isLoading and hasMore so the derived lambda captures their current values;
            // without the keys it would keep the flags from the first composition. derivedStateOf
            // only signals when the Boolean result changes, not on every scroll offset change.
            val shouldLoadMore = remember(isLoading, hasMore) {
                derivedStateOf {
                    listState.shouldLoadMore(isLoading = isLoading, hasMore = hasMore)
                }
            }

            // Keyed on the Boolean, so onLoadMore runs once each time the value turns true. It
            // does not run again while the value stays true.
            LaunchedEffect(shouldLoadMore.value) {
                if (shouldLoadMore.value) {
                    onLoadMore()
                }
            }

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                // Rows are keyed by eid so items keep their identity across page appends.
                // LazyColumn throws if two users share the same eid.
                items(
                    users,
                    key = { it.eid }
                ) { user ->
                    UserSelectionItem(
                        user = user,
                        onClick = { onUserSelected(user.eid) }
                    )
                }

                if (isLoading) {
                    item { }
                }
            }
        }
    }
}

/**
 * A full-width row that opens group chat creation: an icon tile, a label and a trailing chevron.
 */
@Composable
private fun CreateGroupChatButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // One shape is shared by the border and the background so both follow the same rounded
    // corners.
    val iconShape = RoundedCornerShape(10.dp)

    TextButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = VallelixTheme.spacing.spacingSm)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(45.dp)
                    .border(1.dp, VallelixTheme.colorScheme.borderPrimary, iconShape)
                    .background(
                        VallelixTheme.colorScheme.bgPrimaryAlt,
                        shape = iconShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // No content description, since the label text next to it already names the
                // action.
                Icon(
                    painter = painterResource(id = R.drawable.ic_users),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = VallelixTheme.colorScheme.fgQuinary
                )
            }

            Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingLg))

            // Weight 1 makes the label take the free width, which pushes the chevron to the row's
            // end.
            Text(
                text = stringResource(R.string.NEW_GROUP_CHAT),
                modifier = Modifier.weight(1f),
                color = VallelixTheme.colorScheme.textPrimary,
                style = VallelixTheme.typography.textMdRegular
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right_redesign),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = VallelixTheme.colorScheme.fgQuinary
            )
        }
    }
}

/**
 * The two Preview annotations render the same preview in light and dark night modes.
 */
@Composable
@Preview(name = "WithData", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "WithData-Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun ChatUserSelectionContentPreview() =
    VallelixPreviewTheme {
    }
