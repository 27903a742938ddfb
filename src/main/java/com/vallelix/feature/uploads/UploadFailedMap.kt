/*
 * Presents an upload model flow as a result flow by wrapping each model in UploadFailed; each
 * collect call starts a fresh collection of the upstream.
 */
package com.vallelix.feature.uploads

import com.vallelix.module.data.model.domain.UploadModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class UploadFailedMap(
    private val upstream: Flow<UploadModel>
) : Flow<UploadsResult> {

    override suspend fun collect(collector: FlowCollector<UploadsResult>) {
        upstream.collect {
            collector.emit(
                UploadsResult.UploadFailed(it)
            )
        }
    }
}
