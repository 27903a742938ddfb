/*
 * Edit-history screen state: loading and error flags, a wrapped error, and mapped UI items, with
 * id behaviour delegated to UiStateWithIdDelegate.
 */
package com.vallelix.viewmodel.edithistory

import com.vallelix.ui.models.EditHistoryUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class EditHistoryState(
    val isLoading: Boolean,
    val isError: Boolean,
    val error: OneShot<Throwable>,
    val items: List<EditHistoryUiModel>
) : UiStateWithId by UiStateWithIdDelegate()
