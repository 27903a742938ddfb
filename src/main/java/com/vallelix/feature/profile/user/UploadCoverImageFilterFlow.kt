/*
 * Narrows a flow of unknown element type to a flow of UploadCoverImageAction.
 */
package com.vallelix.feature.profile.user

import com.vallelix.feature.header.UploadCoverImageAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UploadCoverImageFilterFlow(private val flow: Flow<*>) :
    Flow<UploadCoverImageAction> {

    override suspend fun collect(collector: FlowCollector<UploadCoverImageAction>) {
        // Every collect call collects the source again through the filtering collector; with Any?
        // as the type argument, nulls reach the filter and are skipped there.
        flow.collect(UploadCoverImageFilterCollector<Any?>(collector))
    }
}
