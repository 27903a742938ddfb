/*
 * Immutable screen state that the list view model's reducer copies on each result; isLoading marks
 * non-refresh loads and isRefreshing marks refresh loads.
 */
package com.vallelix.feature.files.groups.list

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class FilesGroupListState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val hasMore: Boolean,
    val groups: List<FilesGroupUiModel>,
    val error: OneShot<Throwable>,
) : UiStateWithId by UiStateWithIdDelegate()
