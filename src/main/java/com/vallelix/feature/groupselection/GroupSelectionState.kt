/*
 * Holds the immutable group-selection screen state: listed groups, loading and paging flags,
 * headers, parent group, last network response, and OneShot-wrapped error, load-more check and
 * selected-groups result, with id behaviour delegated to a fresh UiStateWithIdDelegate.
 */
package com.vallelix.feature.groupselection

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.ui.models.GroupSelectionUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class GroupSelectionState(
    val error: OneShot<Throwable>,
    val items: List<GroupSelectionUiModel>,
    val isLoading: Boolean,
    val hasMore: Boolean,
    val parentHeader: String?,
    val listHeader: String?,
    val parentGroupUiModel: GroupSelectionUiModel?,
    val checkLoadMore: OneShot<Unit>,
    val returnSelectedGroups: OneShot<List<GroupSelectionUiModel>>,
    val networkResponse: NetworkResponse?
) : UiStateWithId by UiStateWithIdDelegate()
