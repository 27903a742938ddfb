/*
 * Shows one folder's files in a lazy list backed by a Hilt view model, and handles paging,
 * refresh, error snackbars and navigation events. Two public entry points differ only in how a
 * refresh starts: one reacts to an outside integer key, the other shows its own pull-to-refresh
 * box and calls the caller back. Both go through FilesListInternal, which starts the view model
 * whenever the folder changes and asks for more items as the list nears its end. It also passes
 * one-shot error and navigation values from the state on to the error handler and the caller.
 * FilesListContent then chooses the wrapper with or without pull-to-refresh, and
 * RenderFilesListContent chooses between the loading, empty and list views.
 */
package com.vallelix.feature.files.list

import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.ContentLoadingAnimationWrapper
import com.vallelix.composable.FileItem
import com.vallelix.composable.PullToRefreshIndicator
import com.vallelix.extensions.shouldLoadMore
import com.vallelix.ui.composable.snackbar.Snackbar
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalNavigationService
import com.vallelix.util.handlers.ErrorHandler

/**
 * Refresh comes only from refreshKey: a new key value after the first load makes the view model
 * reload this folder, and no pull gesture is shown.
 */
@Composable
fun FilesList(
    modifier: Modifier = Modifier,
    parentFolderEid: String,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(),
    refreshKey: Int,
    onNavigateTo: (NavigateTo) -> Unit = {},
) {
    FilesListInternal(
        modifier = modifier,
        parentFolderEid = parentFolderEid,
        state = state,
        values = values,
        isBuiltInPullToRefresh = false,
        refreshKey = refreshKey,
        onNavigateTo = onNavigateTo,
    )
}

/**
 * Shows a pull-to-refresh gesture; each pull calls onRefresh first and then reloads the folder
 * through the view model.
 */
@Composable
fun FilesList(
    modifier: Modifier = Modifier,
    parentFolderEid: String,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(),
    onRefresh: () -> Unit,
    onNavigateTo: (NavigateTo) -> Unit = {},
) {
    FilesListInternal(
        modifier = modifier,
        parentFolderEid = parentFolderEid,
        state = state,
        values = values,
        isBuiltInPullToRefresh = true,
        onRefresh = onRefresh,
        onNavigateTo = onNavigateTo,
    )
}

@Composable
private fun FilesListInternal(
    modifier: Modifier = Modifier,
    parentFolderEid: String,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(),
    isBuiltInPullToRefresh: Boolean,
    refreshKey: Int = 0,
    onRefresh: () -> Unit = {},
    onNavigateTo: (NavigateTo) -> Unit = {},
) {
    // The cast fails unless the composable is hosted in an AppCompatActivity.
    val activity = LocalActivity.current as AppCompatActivity
    val navigationService = LocalNavigationService.current

    val model: FilesListViewModel = hiltViewModel()
    val uiState by model.observeUiState()

    // Survives recreation through saved state and resets to true whenever parentFolderEid changes,
    // so a new folder counts as a first load again.
    val isFirstLoad = rememberSaveable(parentFolderEid) {
        mutableStateOf(true)
    }
    // Rebuilt when the loading flag, hasMore or the file list changes, so derivedStateOf reads
    // current values; between rebuilds it updates only from the scroll position.
    val loadMore = remember(uiState.isLoading, uiState.hasMore, uiState.files) {
        derivedStateOf {
            state.shouldLoadMore(isLoading = uiState.isLoading, hasMore = uiState.hasMore)
        }
    }

    val snackbarState = remember {
        mutableStateOf(SnackbarState())
    }
    val errorHandler = remember {
        ErrorHandler(activity, navigationService)
    }

    // Only refresh on key changes after the initial load has happened.
    LaunchedEffect(refreshKey) {
        // In pull-to-refresh mode the key is ignored, because handleRefresh reloads directly; on
        // first composition the init effect below does the load instead.
        if (!isBuiltInPullToRefresh && !isFirstLoad.value) {
            model.refresh(parentFolderEid)
        }
    }

    // Runs on first composition and on every folder change; clearing the flag after init is what
    // lets later refreshKey changes trigger a refresh.
    LaunchedEffect(parentFolderEid) {
        model.init(parentFolderEid)
        isFirstLoad.value = false
    }

    // Keyed on the Boolean, so this runs only when the value flips, not on every scroll frame; the
    // current file count goes with the request, e.g. 20 loaded files give loadMore(folder, 20).
    LaunchedEffect(loadMore.value) {
        if (loadMore.value) {
            model.loadMore(parentFolderEid, uiState.files.size)
        }
    }

    val filesListStyle = modifier.background(color = VallelixTheme.colorScheme.bgSecondaryAlt)

    // Cached per model, callback and folder so the list keeps getting the same lambda; the
    // caller's callback runs before the reload starts.
    val handleRefresh = remember(model, onRefresh, parentFolderEid) {
        {
            onRefresh()
            model.refresh(parentFolderEid)
        }
    }

    // Only the file's id reaches the view model; any navigation that results comes back through
    // uiState.navigateTo.
    val handleItemClick = remember(model) {
        { fileUiModel: FileUiModel -> model.onFileClicked(fileUiModel.fileEid) }
    }

    FilesListContent(
        modifier = filesListStyle,
        state = uiState,
        snackbarState = snackbarState.value,
        listState = state,
        values = values,
        isBuiltInPullToRefresh = isBuiltInPullToRefresh,
        onRefresh = handleRefresh,
        onItemClick = handleItemClick,
    )

    // Copies the handler's snackbar state into local state whenever it changes, so
    // FilesListContent recomposes with the new message.
    LaunchedEffect(errorHandler.snackbarState.value) {
        snackbarState.value = errorHandler.snackbarState.value
    }

    // Only a non-null value from get reaches the handler; the effect runs again whenever the error
    // field changes.
    LaunchedEffect(uiState.error) {
        uiState.error.get(uiState)?.let {
            errorHandler.handleError(it)
        }
    }
    LaunchedEffect(uiState.navigateTo) {
        uiState.navigateTo.get(uiState)?.let {
            onNavigateTo(it)
        }
    }
}

@Composable
internal fun FilesListContent(
    modifier: Modifier,
    state: FilesListState,
    snackbarState: SnackbarState,
    listState: LazyListState,
    values: PaddingValues,
    isBuiltInPullToRefresh: Boolean,
    onRefresh: () -> Unit = {},
    onItemClick: (FileUiModel) -> Unit,
) {
    Box(modifier = modifier) {
        if (isBuiltInPullToRefresh) {
            // The box and the custom indicator share this state, so the indicator follows the
            // gesture.
            val refreshState = rememberPullToRefreshState()
            PullToRefreshBox(
                isRefreshing = state.isRefreshing,
                onRefresh = onRefresh,
                modifier = Modifier.fillMaxSize(),
                state = refreshState,
                indicator = {
                    PullToRefreshIndicator(
                        state = refreshState,
                        isRefreshing = state.isRefreshing,
                    )
                },
            ) {
                RenderFilesListContent(
                    modifier = Modifier.fillMaxSize(),
                    listState = listState,
                    values = values,
                    state = state,
                    onItemClick = onItemClick,
                )
            }
        } else {
            RenderFilesListContent(
                modifier = Modifier.fillMaxSize(),
                listState = listState,
                values = values,
                state = state,
                onItemClick = onItemClick,
            )
        }

        // Drawn after the list inside the Box so it sits on top of it, at the bottom centre and
        // raised by snackbarYOffset.
        Snackbar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = -UiSize.snackbarYOffset),
            state = snackbarState,
        )
    }
}

@Composable
private fun RenderFilesListContent(
    modifier: Modifier,
    listState: LazyListState,
    values: PaddingValues,
    state: FilesListState,
    onItemClick: (FileUiModel) -> Unit,
) {
    // A loading flag with no files shows the loading view, and no flag with no files shows the
    // empty view; once any file exists the list is shown, even while more pages load.
    ContentLoadingAnimationWrapper(
        isLoading = state.isLoading && state.files.isEmpty(),
        showFallback = !state.isLoading && state.files.isEmpty(),
        fallbackContent = { FilesListEmpty(modifier, values) },
        loadingContent = { FilesListLoading(modifier, values) },
    ) {
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = values,
        ) {
            // fileEid keys keep each row's identity across appended pages and refreshes; keys must
            // be unique within the list.
            items(items = state.files, key = { it.fileEid }) { fileUiModel ->
                FileItem(
                    icon = fileUiModel.fileIcon,
                    title = fileUiModel.title,
                    subtitle = fileUiModel.fileSize,
                    dateCreated = fileUiModel.dateCreated,
                    avatarUrl = fileUiModel.authorAvatar,
                    authorName = fileUiModel.authorName,
                    state = fileUiModel.authorUserState,
                    onClick = { onItemClick(fileUiModel) },
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // Uses the refreshKey variant with an empty folder id.
        FilesList(parentFolderEid = "", refreshKey = 0)
    }
}
