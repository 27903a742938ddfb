/*
 * Turns a thrown error into exactly one result on the collector: ImageResizeError for resize
 * failures, Error for anything else.
 */
package com.vallelix.feature.uploads

import com.vallelix.feature.tasks.data.ResizeImageException

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class UploadErrorMapper {

    suspend operator fun invoke(
        collector: FlowCollector<UploadsResult>,
        e: Throwable
    ) {
        if (e is ResizeImageException) {
            // Carries the exception's cause, not the exception itself.
            collector.emit(UploadsResult.ImageResizeError(e.cause))
        } else {
            collector.emit(UploadsResult.Error(e))
        }
    }
}
