/*
 * Shows a paged, pull-to-refresh list of groups and turns a tap into navigation to that group's
 * files. FilesGroupList gets a Hilt view model and reads its UI state. It starts loading for the
 * given type, and it asks for the next page when the scroll position calls for it. It passes that
 * state to the stateless FilesGroupListContent. That function picks between the loading, empty and
 * list views and wraps them in pull-to-refresh. FilesGroupListItem draws one row.
 */
package com.vallelix.feature.files.groups.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.vallelix.composable.ContentLoadingAnimationWrapper
import com.vallelix.composable.PullToRefreshIndicator
import com.vallelix.extensions.shouldLoadMore
import com.vallelix.feature.files.FilesParentType
import com.vallelix.feature.files.list.FilesListEmpty
import com.vallelix.feature.files.list.FilesListLoading
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.navigation.NavigateToFilesList
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun FilesGroupList(
    modifier: Modifier = Modifier,
    type: GroupsCollectionType,
    onNavigateTo: (NavigateToFilesList) -> Unit
) {
    // The view model is scoped to the nearest ViewModelStoreOwner, so its state survives
    // recomposition and is shared by the effects and callbacks below.
    val viewModel = hiltViewModel<FilesGroupListViewModel>()
    with(viewModel) {
        val uiState by observeUiState()
        val listState = rememberLazyListState()
        // The remember keys rebuild the derived state whenever loading, paging or the group list
        // changes, so the scroll check is made against current values.
        val shouldLoadMore by remember(uiState.isLoading, uiState.hasMore, uiState.groups) {
            derivedStateOf {
                listState.shouldLoadMore(
                    isLoading = uiState.isLoading,
                    hasMore = uiState.hasMore
                )
            }
        }

        // Runs on first composition and again only when type changes, so recomposition alone never
        // re-initializes the view model.
        LaunchedEffect(type) {
            init(type)
        }
        // The effect restarts only when shouldLoadMore flips, so loadMore fires once per
        // false-to-true change, not on every scroll frame. The current item count is the offset:
        // with 20 groups loaded, it calls loadMore(type, 20).
        LaunchedEffect(shouldLoadMore) {
            if (shouldLoadMore) {
                loadMore(type, uiState.groups.size)
            }
        }

        FilesGroupListContent(
            modifier = modifier,
            state = uiState,
            listState = listState,
            onRefresh = { refresh(type) },
            onItemClick = { group ->
                onNavigateTo(
                    NavigateToFilesList(
                        group.eid,
                        FilesParentType.GROUP
                    )
                )
            }
        )
    }
}

@Composable
internal fun FilesGroupListItem(model: FilesGroupUiModel, onClick: () -> Unit) {
    // The whole padded row is the click target, because clickable comes before padding and its
    // ripple covers the padding too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = VallelixTheme.spacing.spacingLg
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXl)
    ) {
        // The group name doubles as the icon's content description for accessibility.
        Icon(
            painter = painterResource(model.iconRes),
            contentDescription = model.name,
            modifier = Modifier.size(58.dp),
            tint = VallelixTheme.colorScheme.borderPrimary
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = model.name,
                color = VallelixTheme.colorScheme.textPrimary,
                style = VallelixTheme.typography.textMdSemibold
            )
            // The secondary line is drawn only when a group type label exists; otherwise the name
            // sits alone in the column.
            model.groupTypeDisplay?.let {
                Text(
                    text = it,
                    color = VallelixTheme.colorScheme.textSecondary,
                    style = VallelixTheme.typography.textXsRegular
                )
            }
        }
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun FilesGroupListContent(
    modifier: Modifier,
    state: FilesGroupListState,
    listState: LazyListState,
    onRefresh: () -> Unit,
    onItemClick: (FilesGroupUiModel) -> Unit
) {
    // The same state object goes to the box and to the custom indicator, so the indicator follows
    // the user's drag.
    val pullToRefreshState = rememberPullToRefreshState()

    PullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        state = pullToRefreshState,
        indicator = {
            PullToRefreshIndicator(
                state = pullToRefreshState,
                isRefreshing = state.isRefreshing
            )
        }
    ) {
        // The full-screen loader shows only while loading with no groups yet. When more pages
        // load, the existing list stays visible. The empty view shows only when loading has
        // finished and the list is still empty.
        ContentLoadingAnimationWrapper(
            isLoading = state.isLoading && state.groups.isEmpty(),
            showFallback = !state.isLoading && state.groups.isEmpty(),
            fallbackContent = { FilesListEmpty(modifier) },
            loadingContent = { FilesListLoading(modifier) },
            content = {
                LazyColumn(
                    modifier = modifier,
                    state = listState
                ) {
                    // Keying rows by eid keeps row state and scroll position tied to each group
                    // across refreshes. LazyColumn requires these keys to be unique and fails at
                    // runtime on duplicates.
                    items(state.groups, key = { it.eid }) { group ->
                        FilesGroupListItem(group, onClick = { onItemClick(group) })
                    }
                }
            }
        )
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {

    }
}
