package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.feature.search.global.SearchNavigation
import com.vallelix.usecase.model.SearchVideoModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Opens the video player for a video result found in the stored search results.
 */
internal suspend fun FlowCollector<GlobalSearchTypeResult>.navigateToVideoDetail(
    delegate: GlobalSearchTypeInteractorDelegate,
    model: SearchVideoModel
) {
    emitAll(
        delegate.toFlow(SearchNavigation.Video(model.hls, model.url, model.name))
    )
}
