/*
 * Passes on only the CheckCoverImageResolution actions from the upstream action flow.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The filtered flow is built once, and each collector collects upstream anew.
 */
internal class CheckCoverImageResolutionFilter(private val upstream: Flow<UploadCoverImageAction>) :
    Flow<UploadCoverImageAction.CheckCoverImageResolution> by upstream
        .filterIsInstance()
