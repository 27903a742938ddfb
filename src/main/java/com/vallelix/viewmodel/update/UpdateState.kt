/*
 * Holds UI state for update tiles: loading, error and refresh flags, the tile models, and one-shot
 * events.
 */
package com.vallelix.viewmodel.update

import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.AppUpdateTileUiModel
import com.vallelix.ui.models.UpdateTileUiModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * UiStateWithId members come from a fresh UiStateWithIdDelegate for each instance, including each
 * copy, and are not part of the generated equals.
 */
data class UpdateState(
    val isLoading: Boolean,
    val isError: Boolean,
    val isRefreshing: Boolean,
    val update: UpdateTileUiModel?,
    val appUpdate: AppUpdateTileUiModel?,
    val error: OneShot<Throwable>,
    val navigateTo: OneShot<NavigateTo>,
    val showSnackbar: OneShot<SnackbarData>
) : UiStateWithId by UiStateWithIdDelegate()
