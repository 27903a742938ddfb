/*
 * Holds the event detail screen's whole UI state as one immutable value: loading flags, the shown
 * event, the selected tab and single-use effects wrapped in OneShot.
 */
package com.vallelix.feature.event.detail

import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Each construction, copy() included, gets its own UiStateWithIdDelegate, which equals and
 * hashCode leave out.
 */
data class EventState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isError: Boolean,
    val event: EventTileUiModel?,
    val attachmentNameToMimeTypeMap: Map<String, String>,
    val error: OneShot<Throwable>,
    val toast: OneShot<String>,
    val showSnackbar: OneShot<SnackbarData>,
    val askForStoragePermission: OneShot<Unit>,
    val navigateTo: OneShot<NavigateTo>,
    val selectedTab: EventDetailsTab
) : UiStateWithId by UiStateWithIdDelegate()
