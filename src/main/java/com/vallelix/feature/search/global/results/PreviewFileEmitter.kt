/*
 * Forwards the preview-file results for a search document into a collector, and requires the
 * document to have a file url.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.usecase.model.SearchDocumentModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun GlobalSearchResultsInteractor.emitPreviewFile(
    collector: FlowCollector<GlobalSearchResultsResult>,
    model: SearchDocumentModel,
    networkEid: String
) {
    // A null fileUrl fails here with an exception, before any result is emitted.
    val fileUrl = model.fileUrl ?: throw IllegalAccessException("fileUrl must not be null")
    collector.emitAll(
        getPreviewFileFlow(
            mimeType = model.mimeType,
            networkEid = networkEid,
            originalFileName = model.filename,
            fileUrl = fileUrl
        )
    )
}
