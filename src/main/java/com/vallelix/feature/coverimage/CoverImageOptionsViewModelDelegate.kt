package com.vallelix.feature.coverimage

import com.vallelix.viewmodel.rx.Action

/**
 * Delegate interface for shared cover image options behavior.
 * Provides reusable actions that can be delegated to different ViewModels.
 */
interface CoverImageOptionsViewModelDelegate {
    /**
     * Posts the action for a cover image click.
     * @param parentEid The ID of the parent entity (user or group).
     * @param coverImageUrl The URL of the current cover image, if any.
     * @param parentType The type of parent entity (USER or GROUP).
     */
    fun onCoverImageClick(
        parentEid: String,
        coverImageUrl: String?,
        parentType: CoverImageParentType,
    )

    /**
     * Posts the action for dismissing the cover image options.
     */
    fun onDismissCoverImageOptions()

    /**
     * Posts the action for viewing the cover image.
     * @param coverImageUrl The URL of the cover image to view.
     */
    fun onViewCoverImageClick(coverImageUrl: String)

    /**
     * Updates the cover image of a parent entity.
     * @param parentEid The ID of the parent entity.
     * @param coverImageEid The ID of the file to set as cover image.
     * @param parentType The type of parent entity (USER or GROUP).
     */
    fun updateCoverImage(
        parentEid: String,
        coverImageEid: String,
        parentType: CoverImageParentType
    )

    /**
     * Resets the cover image of a parent entity.
     * @param parentEid The ID of the parent entity.
     * @param parentType The type of parent entity (USER or GROUP).
     */
    fun resetCoverImage(
        parentEid: String,
        parentType: CoverImageParentType
    )

    /**
     * Implementation of CoverImageOptionsViewModelDelegate that can be used to
     * delegate shared actions to a ViewModel.
     */
    class Impl : CoverImageOptionsViewModelDelegate {

        // Must be assigned by the hosting ViewModel before any method is called; otherwise the
        // first call throws UninitializedPropertyAccessException.
        lateinit var postAction: (Action) -> Unit

        override fun onCoverImageClick(
            parentEid: String,
            coverImageUrl: String?,
            parentType: CoverImageParentType,
        ) {
            // The URL stays nullable here, so handling of a missing cover image is left to
            // whatever processes the action.
            postAction(CoverImageOptionsAction.OnCoverImageClick(parentEid, coverImageUrl, parentType))
        }

        override fun onDismissCoverImageOptions() {
            // Every method only forwards an action through postAction and keeps no state, so one
            // instance can be shared across ViewModels using the same action stream.
            postAction(CoverImageOptionsAction.OnDismissCoverImageOptions)
        }

        override fun onViewCoverImageClick(coverImageUrl: String) {
            // Passing an empty URL here still dismisses the options but opens no image.
            postAction(CoverImageOptionsAction.OnViewCoverImageClick(coverImageUrl))
        }

        override fun updateCoverImage(
            parentEid: String,
            coverImageEid: String,
            parentType: CoverImageParentType,
        ) {
            // The parent type travels with the action so the same call updates either a user or a
            // group cover.
            postAction(CoverImageOptionsAction.UpdateCoverImage(parentEid, coverImageEid, parentType))
        }

        override fun resetCoverImage(
            parentEid: String,
            parentType: CoverImageParentType,
        ) {
            // Resetting carries no file ID, unlike an update; only the parent and its type
            // identify the target.
            postAction(CoverImageOptionsAction.OnResetCoverImage(parentEid, parentType))
        }
    }
}
