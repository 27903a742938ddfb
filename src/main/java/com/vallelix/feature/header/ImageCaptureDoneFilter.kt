/*
 * Passes on only the ImageCaptureDone actions from the upstream action flow.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Each collection of this flow starts its own collection of upstream.
 */
internal class ImageCaptureDoneFilter(private val upstream: Flow<UploadCoverImageAction>) :
    Flow<UploadCoverImageAction.ImageCaptureDone> by upstream
        .filterIsInstance()
