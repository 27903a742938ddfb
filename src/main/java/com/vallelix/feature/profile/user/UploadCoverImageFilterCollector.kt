/*
 * Wraps a collector of UploadCoverImageAction so that values of any type can be emitted into it.
 */
package com.vallelix.feature.profile.user

import com.vallelix.feature.header.UploadCoverImageAction

import kotlinx.coroutines.flow.FlowCollector

internal class UploadCoverImageFilterCollector<T>(private val collector: FlowCollector<UploadCoverImageAction>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only UploadCoverImageAction values pass on; any other value, null included, is dropped
        // without error.
        if (value is UploadCoverImageAction) collector.emit(value)
    }
}
