/*
 * Holds one immutable snapshot of a news item screen's state: status flags, the item model (null
 * until set), attachment MIME types, and OneShot events for messages, permission requests and
 * navigation.
 */
package com.vallelix.feature.news.detail

import androidx.compose.runtime.Stable
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Delegation to UiStateWithIdDelegate builds a new delegate for each instance, including each
 * copy() result.
 */
data class NewsItemState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isError: Boolean,
    val newsItem: NewsTileUiModel?,
    val attachmentNameToMimeTypeMap: Map<String, String>,
    @Stable val error: OneShot<Throwable>,
    @Stable val toast: OneShot<String>,
    @Stable val showSnackbar: OneShot<SnackbarData>,
    @Stable val askForStoragePermission: OneShot<Unit>,
    @Stable val navigateTo: OneShot<NavigateTo>,
    val showAuthorContainer: Boolean,
    @Stable val showDuplicationInProgress: OneShot<Unit>,
    val isSeparateCommentsAndReactionsEnabled: Boolean,
) : UiStateWithId by UiStateWithIdDelegate()
