/*
 * Lists the requests the journey list can make. It can fetch a page from an offset, subscribe to
 * updates with an optional status filter and an order, or request and toggle the translation of
 * one journey by eid.
 */
package com.vallelix.feature.journeys.list

import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.module.data.model.domain.JourneyStatus
import com.vallelix.ui.models.TranslationState

sealed class JourneyListAction {
    data class FetchJourneys(
        val offset: Int,
        val filter: JourneyStatus?,
        val order: JourneysRepository.Order
    ) : JourneyListAction()

    data class SubscribeToData(
        val filter: JourneyStatus?,
        val order: JourneysRepository.Order
    ) : JourneyListAction()

    data class TranslateJourney(val journeyEid: String) : JourneyListAction()

    data class ToggleTranslation(
        val journeyEid: String,
        val state: TranslationState
    ) : JourneyListAction()
}
