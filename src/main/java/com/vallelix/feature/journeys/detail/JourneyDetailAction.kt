/*
 * Lists the requests the journey detail screen can post. Every case carries the journey's eid.
 * ToggleTranslation also carries the TranslationState being switched.
 */
package com.vallelix.feature.journeys.detail

import com.vallelix.ui.models.TranslationState

sealed class JourneyDetailAction {
    data class FetchSteps(val journeyEid: String) : JourneyDetailAction()
    data class MarkJourneyAsViewed(val journeyEid: String) : JourneyDetailAction()
    data class SubscribeToData(val journeyEid: String) : JourneyDetailAction()
    data class ToggleTranslation(
        val journeyEid: String,
        val translationState: TranslationState,
    ) : JourneyDetailAction()
    data class TranslateJourney(val journeyEid: String) : JourneyDetailAction()
}
