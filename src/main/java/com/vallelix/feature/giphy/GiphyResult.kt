package com.vallelix.feature.giphy

import com.giphy.sdk.core.models.Media

/**
 * Result sealed class for Giphy selection operations
 */
sealed class GiphyResult {
    data class Success(val media: Media) : GiphyResult()
    data object Cancelled : GiphyResult()
    /**
     * Error is never emitted by GiphyManager; only Success and Cancelled are sent.
     */
    data class Error(val message: String) : GiphyResult()
}
