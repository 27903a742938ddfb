/*
 * Presents an untyped action flow as a Flow of UploadCoverImageAction by passing each collection
 * through UploadCoverImageActionCollector. It adds no buffering and no context switch.
 */
package com.vallelix.feature.compose.news

import com.vallelix.feature.header.UploadCoverImageAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UploadCoverImageActionFlow(private val upstream: Flow<Any>) : Flow<UploadCoverImageAction> {
    override suspend fun collect(collector: FlowCollector<UploadCoverImageAction>) {
        upstream.collect(UploadCoverImageActionCollector(collector))
    }
}
