package com.vallelix.feature.coverimage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits a dismiss result for the cover image options, followed by an open image result
 * when the cover image URL is not empty.
 *
 * @param action The action containing the URL of the cover image to view
 */
internal fun viewCoverImage(action: CoverImageOptionsAction.OnViewCoverImageClick): Flow<CoverImageOptionsResult> = flow {
    // Dismiss is emitted first and unconditionally, so the options close even when no image can be
    // opened.
    emit(CoverImageOptionsResult.DismissCoverImageOptions)

    val coverImageUrl = action.coverImageUrl
    // An empty URL yields only the dismiss result; there is nothing to open.
    if (coverImageUrl.isNotEmpty()) {
        emit(CoverImageOptionsResult.OpenImage(imageUrl = coverImageUrl))
    }
}
