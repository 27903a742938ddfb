/*
 * Passes on only the CaptureImageScreen actions from the upstream action flow.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Other actions are skipped, and matches keep their upstream order.
 */
internal class CaptureImageScreenFilter(private val upstream: Flow<UploadCoverImageAction>) :
    Flow<UploadCoverImageAction.CaptureImageScreen> by upstream
        .filterIsInstance()
