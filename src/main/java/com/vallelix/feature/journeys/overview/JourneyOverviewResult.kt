/*
 * Results folded into overview state: loading and empty reports, or a failure.
 */
package com.vallelix.feature.journeys.overview

sealed class JourneyOverviewResult {
    data class LoadingStateUpdated(val isLoading: Boolean, val isEmpty: Boolean) : JourneyOverviewResult()
    data class Error(val throwable: Throwable) : JourneyOverviewResult()
}
