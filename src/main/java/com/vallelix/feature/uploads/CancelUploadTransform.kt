/*
 * Cancels the model's upload through the delegate's use case, then passes the same model
 * downstream.
 */
package com.vallelix.feature.uploads

import com.vallelix.module.data.model.domain.UploadModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

@Suppress("FunctionName")
internal class CancelUploadTransform(
    private val delegate: UploadsInteractorDelegate
) {
    suspend operator fun invoke(
        collector: FlowCollector<UploadModel>,
        model: UploadModel
    ) {
        collector.emitAll(
            flow {
                delegate.cancelUploadUseCase.execute(model.id)
                // Runs only after execute returns; if execute throws, nothing is emitted.
                emit(model)
            }
        )
    }
}
