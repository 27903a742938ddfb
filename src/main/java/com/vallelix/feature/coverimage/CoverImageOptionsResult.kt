/*
 * Defines the closed set of outcomes the cover image options can report, so a `when` over them can
 * be exhaustive.
 */
package com.vallelix.feature.coverimage

import com.vallelix.viewmodel.rx.Result

sealed class CoverImageOptionsResult : Result {
    data class Error(
        val throwable: Throwable,
    ) : CoverImageOptionsResult()

    data object ShowCoverImageOptions : CoverImageOptionsResult()

    data object DismissCoverImageOptions : CoverImageOptionsResult()

    /**
     * `viewCoverImage` emits this only after `DismissCoverImageOptions`, and only when the URL is
     * non-empty.
     */
    data class OpenImage(
        val imageUrl: String,
    ) : CoverImageOptionsResult()
}
