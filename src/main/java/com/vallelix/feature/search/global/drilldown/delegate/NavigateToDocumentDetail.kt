/*
 * Previews a document found by search. It forwards every result of the delegate's previewFile flow
 * for the document's MIME type, filename and URL.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.usecase.model.SearchDocumentModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<GlobalSearchTypeResult>.navigateToDocumentDetail(
    delegate: GlobalSearchTypeInteractorDelegate,
    model: SearchDocumentModel
) {
    emitAll(
        delegate.previewFile(
            mimeType = model.mimeType,
            networkEid = delegate.networkEid,
            filename = model.filename,
            fileUrl = model.fileUrl!!
        )
    )
}
