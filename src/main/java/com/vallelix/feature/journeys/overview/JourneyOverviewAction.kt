/*
 * Events the journey overview reports: a loading and emptiness update, or an error.
 */
package com.vallelix.feature.journeys.overview

sealed class JourneyOverviewAction {
    data class UpdateLoadingState(val isLoading: Boolean, val isEmpty: Boolean) : JourneyOverviewAction()
    data class OnError(val throwable: Throwable) : JourneyOverviewAction()
}
