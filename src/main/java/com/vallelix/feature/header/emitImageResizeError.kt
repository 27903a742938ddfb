/*
 * Reports a failed image resize by emitting one error result that carries the throwable.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<UploadCoverImageResults>.emitImageResizeError(e: Throwable) =
    emit(UploadCoverImageResults.ImageResizeError(e))
