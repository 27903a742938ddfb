/*
 * Holds the journey center screen's state: the user profile, loading and empty flags, and an error
 * wrapped in OneShot, with the id behaviour supplied by UiStateWithIdDelegate.
 */
package com.vallelix.feature.journeys.center

import com.vallelix.feature.moremenu.UserProfileUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class JourneyCenterState(
    val userProfile: UserProfileUiModel,
    val isLoading: Boolean,
    val isEmpty: Boolean,
    val error: OneShot<Throwable>,
) : UiStateWithId by UiStateWithIdDelegate()
