/*
 * Streams the upload model for one id from the repository, passing on only the values that
 * filterSome lets through, for as long as the repository flow runs.
 */
package com.vallelix.feature.uploads

import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.UploadModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Suppress("FunctionName")
internal class UploadByIdFlowTransform(
    private val delegate: UploadsInteractorDelegate
) {
    suspend operator fun invoke(
        collector: FlowCollector<UploadModel>,
        id: Long
    ) = collector.emitAll(delegate.uploadRepository.getUploadByIdFlow(id).filterSome())
}
