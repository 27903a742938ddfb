/*
 * Sends an Image navigation, built from the model's url and name, into the given collector by
 * emitting everything its flow yields, in order.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.feature.search.global.SearchNavigation
import com.vallelix.usecase.model.SearchImageModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun GlobalSearchResultsInteractor.emitImage(
    collector: FlowCollector<GlobalSearchResultsResult>,
    model: SearchImageModel
) {
    collector.emitAll(SearchNavigation.Image(model.url, model.name).toFlow())
}
