/*
 * Outcomes that change the journey center state: a loaded user profile, a new
 * loading-and-emptiness pair, or an error.
 */
package com.vallelix.feature.journeys.center

import com.vallelix.feature.moremenu.UserProfileUiModel

sealed class JourneyCenterResult {
    data class UserProfileLoaded(val userProfile: UserProfileUiModel) : JourneyCenterResult()

    data class LoadingStateUpdated(
        val isLoading: Boolean,
        val isEmpty: Boolean
    ) : JourneyCenterResult()

    data class Error(val error: Throwable) : JourneyCenterResult()
}
