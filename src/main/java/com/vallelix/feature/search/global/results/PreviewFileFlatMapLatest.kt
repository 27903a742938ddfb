package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

// The upstream value only triggers a new preview download; its content is not used.
internal suspend fun GlobalSearchResultsInteractor.previewFileEmission(collector: FlowCollector<Any?>, value: Boolean, url: String, fileName: String, mimeType: String, networkEid: String) {
    // Download errors are routed to the error handler, so the caller's flow keeps running instead
    // of terminating.
    collector.emitAll(
        previewFileFlow(url, fileName, mimeType, networkEid)
            .catch(previewFileErrorHandler())
    )
}
