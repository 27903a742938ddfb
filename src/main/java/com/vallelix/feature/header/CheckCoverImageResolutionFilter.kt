package com.vallelix.feature.header

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Passes on only CheckCoverImageResolution actions; other action types are dropped, and it emits
 * nothing without them.
 */
internal class CheckCoverImageResolutionFilter(private val unsafeTransform: Flow<UploadCoverImageAction>) :
    Flow<UploadCoverImageAction.CheckCoverImageResolution> by unsafeTransform
        .filterIsInstance()
