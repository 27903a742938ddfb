/*
 * Passes on only the SelectImageScreen actions from the upstream action flow.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The check is an is-test, so any subtype instance also passes.
 */
internal class SelectImageScreenFilter(private val upstream: Flow<UploadCoverImageAction>) :
    Flow<UploadCoverImageAction.SelectImageScreen> by upstream
        .filterIsInstance()
