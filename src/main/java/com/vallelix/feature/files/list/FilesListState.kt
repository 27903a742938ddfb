/*
 * Immutable screen state that the view model's reducer rebuilds, with navigateTo and error held in
 * OneShot wrappers and identity coming from UiStateWithIdDelegate.
 */
package com.vallelix.feature.files.list

import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class FilesListState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val hasMore: Boolean,
    val files: List<FileUiModel>,
    val navigateTo: OneShot<NavigateTo>,
    val error: OneShot<Throwable>,
) : UiStateWithId by UiStateWithIdDelegate()
