/*
 * Turns a chosen search video into navigation output for the drill-down result stream.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.feature.search.global.SearchNavigation
import com.vallelix.usecase.model.SearchVideoModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun GlobalSearchTypeInteractorDelegate.navigateToDetailFlatMapLatestTransform(collector: FlowCollector<GlobalSearchTypeResult>, model: SearchVideoModel) {
    // Forwards each value of toFlow's flow, built from the model's hls, url and name.
    collector.emitAll(
        toFlow(SearchNavigation.Video(model.hls, model.url, model.name))
    )
}
