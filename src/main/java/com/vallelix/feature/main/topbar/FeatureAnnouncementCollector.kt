package com.vallelix.feature.main.topbar

import com.vallelix.util.FeatureToggle
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureAnnouncementCollector<T>(
    private val collector: FlowCollector<MainTopBarResult>,
    private val interactor: MainTopBarInteractor
) : FlowCollector<T> {
    /**
     * Unchecked cast to FeatureToggle; visibility is computed on every emission, not once.
     */
    override suspend fun emit(value: T) = collector.emit(
        MainTopBarResult.FeatureAnnouncementLoaded(
            value as FeatureToggle,
            interactor.isFeatureAnnouncementVisible(value)
        )
    )
}
