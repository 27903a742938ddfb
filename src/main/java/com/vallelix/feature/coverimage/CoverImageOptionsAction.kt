/*
 * Sealed set of cover image option actions; the first three carry the parent's eid and type.
 */
package com.vallelix.feature.coverimage

import com.vallelix.viewmodel.rx.Action

sealed class CoverImageOptionsAction : Action {
    /**
     * coverImageUrl is nullable, so this action can be built when no cover image URL is known.
     */
    data class OnCoverImageClick(
        val parentEid: String,
        val coverImageUrl: String?,
        val parentType: CoverImageParentType
    ) : CoverImageOptionsAction()

    data class UpdateCoverImage(
        val parentEid: String,
        val coverImageEid: String,
        val parentType: CoverImageParentType
    ) : CoverImageOptionsAction()

    data class OnResetCoverImage(
        val parentEid: String,
        val parentType: CoverImageParentType
    ) : CoverImageOptionsAction()

    /**
     * Unlike OnCoverImageClick, this action requires a non-null URL.
     */
    data class OnViewCoverImageClick(val coverImageUrl: String) : CoverImageOptionsAction()

    data object OnDismissCoverImageOptions : CoverImageOptionsAction()
}
