/*
 * Passes on only the ImageCaptureStarted actions from the upstream action flow.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Upstream completion and errors reach collectors unchanged.
 */
internal class ImageCaptureStartedFilter(private val upstream: Flow<UploadCoverImageAction>) :
    Flow<UploadCoverImageAction.ImageCaptureStarted> by upstream
        .filterIsInstance()
