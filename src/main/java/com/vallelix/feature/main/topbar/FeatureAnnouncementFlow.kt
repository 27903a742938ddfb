/*
 * Maps a source flow to MainTopBarResult values by collecting it through
 * FeatureAnnouncementCollector, which queries the shared interactor for each item.
 */
package com.vallelix.feature.main.topbar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureAnnouncementFlow<T>(
    private val source: Flow<T>,
    private val interactor: MainTopBarInteractor
) : Flow<MainTopBarResult> {
    override suspend fun collect(collector: FlowCollector<MainTopBarResult>) =
        source.collect(FeatureAnnouncementCollector(collector, interactor))
}
