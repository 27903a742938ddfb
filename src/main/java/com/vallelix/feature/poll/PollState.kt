package com.vallelix.feature.poll

import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * State of the poll detail screen. voteRetraction holds whether the retract-vote confirmation is
 * shown and for which poll.
 */
data class PollState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val hasLoadingFailed: Boolean,
    val poll: PollTileUiModel?,
    val navigation: OneShot<NavigateTo>,
    val snackbar: OneShot<SnackbarData>,
    val error: OneShot<Throwable>,
    val voteRetraction: Pair<Boolean, String?>
) : UiStateWithId by UiStateWithIdDelegate()
