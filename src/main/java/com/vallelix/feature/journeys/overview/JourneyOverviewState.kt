package com.vallelix.feature.journeys.overview

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Loading and empty state of the journey list shown in the overview; error is a one-shot event.
 */
data class JourneyOverviewState(
    val isLoading: Boolean,
    val isEmpty: Boolean,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
