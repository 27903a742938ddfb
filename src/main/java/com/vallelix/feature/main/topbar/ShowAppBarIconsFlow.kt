/*
 * Adapts a flow of feature-toggle models into top-bar results; each collect call starts a fresh
 * upstream collection and yields one ShowTopBar per toggle value.
 */
package com.vallelix.feature.main.topbar

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowAppBarIconsFlow(
    private val upstream: Flow<FeatureToggleModel>,
    private val init: MainTopBarAction.Init
) : Flow<MainTopBarResult> {

    override suspend fun collect(collector: FlowCollector<MainTopBarResult>) {
        upstream.collect(ShowAppBarIconsCollector(collector, init))
    }
}
