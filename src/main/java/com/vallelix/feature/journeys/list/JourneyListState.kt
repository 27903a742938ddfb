/*
 * Snapshot the fragment renders as a whole; the error is wrapped in OneShot and the state's
 * identity comes from UiStateWithIdDelegate.
 */
package com.vallelix.feature.journeys.list

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class JourneyListState(
    val journeys: List<JourneyCardUiModel>,
    val hasMore: Boolean,
    val isLoading: Boolean,
    val isTranslationEnabled: Boolean,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
