package com.vallelix.feature.search.global.results

import com.vallelix.feature.search.global.SearchNavigation
import com.vallelix.usecase.model.SearchVideoModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Emits the results of navigating to the given video search result
internal suspend inline fun GlobalSearchResultsInteractor.emitVideoNavigation(
    collector: FlowCollector<GlobalSearchResultsResult>,
    model: SearchVideoModel
) {
    // The video's hls, url and name go straight into the navigation; toFlow turns it into results
    // the collector re-emits in order.
    val navigation = SearchNavigation.Video(model.hls, model.url, model.name).toFlow()
    collector.emitAll(navigation)
}
