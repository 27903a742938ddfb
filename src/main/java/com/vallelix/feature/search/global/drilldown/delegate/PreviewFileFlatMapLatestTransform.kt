/*
 * Emits one file preview navigation result from the given url, file name, mime type and network
 * id.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.feature.search.global.SearchNavigation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend fun previewFileFlatMapLatestTransform(
    collector: FlowCollector<GlobalSearchTypeResult>,
    value: Boolean,
    url: String,
    fileName: String,
    mimeType: String,
    networkEid: String
) {
    // flowOf holds one element, so emitAll sends exactly one Navigate result.
    collector.emitAll(
        flowOf(GlobalSearchTypeResult.Navigate(SearchNavigation.FilePreview(url, fileName, mimeType, networkEid)))
    )
}
