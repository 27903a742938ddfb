/*
 * Passes each emitted value downstream only if it is an OpenImageCropper action; every other value
 * is silently dropped.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorOpenImageCropperCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is UploadCoverImageAction.OpenImageCropper) {
            downstream.emit(value)
        }
    }
}
