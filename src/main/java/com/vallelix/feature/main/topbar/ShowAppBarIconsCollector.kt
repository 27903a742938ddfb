/*
 * Turns each feature-toggle value from upstream into a ShowTopBar result for the Init action's
 * route and passes it downstream.
 */
package com.vallelix.feature.main.topbar

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.FlowCollector

class ShowAppBarIconsCollector<T>(
    private val collector: FlowCollector<MainTopBarResult>,
    private val init: MainTopBarAction.Init
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as FeatureToggleModel

        // Scheduled posts need both the feed route and the toggle; on Feed with
        // scheduledPostsEnabled false they stay hidden.
        val showTopBar = MainTopBarResult.ShowTopBar(
            route = init.route,
            isShowSearch = init.route == MainRoute.Feed,
            isShowScheduledPosts = init.route == MainRoute.Feed && value.scheduledPostsEnabled
        )
        collector.emit(showTopBar)
    }

}
