/*
 * Turns each feature-toggle value into a FeatureAnnouncementLoaded result, pairing the toggle with
 * the interactor's visibility decision for it before forwarding downstream.
 */
package com.vallelix.feature.main.topbar

import com.vallelix.usecase.FeatureAnnouncementAvailability
import com.vallelix.util.FeatureToggle
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureAnnouncementCollector<T>(
    private val collector: FlowCollector<MainTopBarResult>,
    private val interactor: MainTopBarInteractor
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val toggle = value as FeatureToggle<FeatureAnnouncementAvailability>
        // Visibility is asked again on every emission, so each new toggle gets its own decision.
        collector.emit(MainTopBarResult.FeatureAnnouncementLoaded(toggle, interactor.isFeatureAnnouncementVisible(toggle)))
    }
}
