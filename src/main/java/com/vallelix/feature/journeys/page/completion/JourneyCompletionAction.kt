/*
 * Closed set of journey completion actions; its only member carries the journey id to subscribe
 * to.
 */
package com.vallelix.feature.journeys.page.completion

import com.vallelix.viewmodel.rx.Action

internal sealed class JourneyCompletionAction : Action {
    data class SubscribeToData(val journeyEid: String) : JourneyCompletionAction()
}
