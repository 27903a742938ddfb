/*
 * Opens the image viewer for a found image by building SearchNavigation.Image from the model's url
 * and name.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.feature.search.global.SearchNavigation
import com.vallelix.usecase.model.SearchImageModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<GlobalSearchTypeResult>.navigateToImageDetail(
    delegate: GlobalSearchTypeInteractorDelegate,
    model: SearchImageModel
) {
    // This runs inside transformLatest in navigateToDetail, so a newer image model cancels the
    // emission.
    emitAll(
        delegate.toFlow(
            SearchNavigation.Image(
                url = model.url,
                name = model.name
            )
        )
    )
}
