/*
 * Results of loading journeys, each carrying one part of the list state: cards with translation
 * flag, paging, loading, or an error.
 */
package com.vallelix.feature.journeys.list

sealed class JourneyListResult {
    data class JourneysLoaded(val journeys: List<JourneyCardUiModel>, val isTranslationEnabled: Boolean) :
        JourneyListResult()
    data class HasMore(val hasMore: Boolean) : JourneyListResult()
    data class IsLoadingStateUpdated(val isLoading: Boolean) : JourneyListResult()
    data class Error(val throwable: Throwable) : JourneyListResult()
}
