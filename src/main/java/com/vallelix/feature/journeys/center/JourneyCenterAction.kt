/*
 * Inputs for the journey center screen: a subscribe request, a reported failure, or a
 * loading-and-emptiness update.
 */
package com.vallelix.feature.journeys.center

sealed class JourneyCenterAction {
    data object Subscribe : JourneyCenterAction()

    data class OnError(val throwable: Throwable) : JourneyCenterAction()

    data class UpdateLoadingState(
        val isLoading: Boolean,
        val isEmpty: Boolean
    ) : JourneyCenterAction()
}
