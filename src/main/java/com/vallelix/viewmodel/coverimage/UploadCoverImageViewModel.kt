/*
 * Builds one UploadCoverImageState from cover-image results, using a reducer that CoViewModel
 * applies from the getDefaultState starting point. Actions come from the delegated
 * UploadCoverImageViewModelDelegate, which posts them back through this view model once the init
 * block connects it. The state holds the captured and cropped temporary files, plus one-shot
 * events for the resolution check, the cropper, errors and the uploaded header id. Temporary files
 * are deleted on a coroutine when a crop finishes or the cover image is removed.
 */
package com.vallelix.viewmodel.coverimage

import androidx.lifecycle.viewModelScope
import com.vallelix.feature.header.CoverImage
import com.vallelix.feature.header.UploadCoverImageAction
import com.vallelix.feature.header.UploadCoverImageInteractorDelegate
import com.vallelix.feature.header.UploadCoverImageResults
import com.vallelix.util.deleteSafely
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.delegates.composer.UploadCoverImageViewModelDelegate
import com.vallelix.viewmodel.rx.OneShot
import java.io.File
import kotlinx.coroutines.launch

class UploadCoverImageViewModel(
    interactor: UploadCoverImageInteractorDelegate,
    delegate: UploadCoverImageViewModelDelegate.Impl
) : CoViewModel<UploadCoverImageAction, UploadCoverImageResults, UploadCoverImageState>(interactor),
    UploadCoverImageViewModelDelegate by delegate {
    init {
        // Gives the delegate this view model's postAction, so any action the delegate raises is
        // dispatched here.
        delegate.postAction = ::postAction
    }

    /**
     * Five null values, no upload in progress and four empty one-shot events, so nothing fires
     * before the first result.
     */
    override fun getDefaultState(): UploadCoverImageState = UploadCoverImageState(
        null,
        null,
        null,
        null,
        null,
        false,
        OneShot.empty(),
        OneShot.empty(),
        OneShot.empty(),
        OneShot.empty()
    )

    override fun stateReducer(): (prevState: UploadCoverImageState, result: UploadCoverImageResults) -> UploadCoverImageState {
        return { prevState, result ->
            when {
                // Removing the cover clears the files and the image and drops any pending crop
                // request. The files are deleted asynchronously while prevState still refers to
                // them.
                result == UploadCoverImageResults.DeleteCoverImage -> {
                    deleteFile(prevState.lastCapturedCoverImageFile)
                    deleteFile(prevState.lastCroppedCoverImageFile)
                    prevState.copy(
                        lastCapturedCoverImageFile = null,
                        lastCapturedCoverImageEmptyFile = null,
                        lastCroppedCoverImageFile = null,
                        newCoverImage = null,
                        cropImage = OneShot.empty()
                    )
                }

                result is UploadCoverImageResults.CoverImageCaptureStarted -> prevState.copy(
                    lastCapturedCoverImageFile = result.file
                )

                result == UploadCoverImageResults.ImageCaptureDone -> {
                    // The captured file is kept until the crop is done; its URI is emitted once
                    // for the resolution check.
                    prevState.copy(
                        checkCoverImageResolution = OneShot(prevState.lastCapturedCoverImageFile?.toURI().toString())
                    )
                }

                result is UploadCoverImageResults.ImageResizeError -> prevState.copy(
                    error = OneShot(result.error)
                )

                // The original capture and any earlier crop are both deleted. The crop at
                // result.uri then becomes the new cropped file and cover image.
                result is UploadCoverImageResults.OnImageCropDone -> {
                    deleteFile(prevState.lastCapturedCoverImageFile)
                    deleteFile(prevState.lastCroppedCoverImageFile)

                    prevState.copy(
                        lastCroppedCoverImageFile = File(result.uri),
                        newCoverImage = CoverImage(result.uri)
                    )
                }

                result is UploadCoverImageResults.OpenImageCropper -> prevState.copy(
                    cropImage = OneShot(
                        CoverImage(
                            result.uri
                        )
                    )
                )

                // A null eid gives an empty one-shot, so no header background event is emitted.
                result is UploadCoverImageResults.UploadCoverImageDone -> prevState.copy(
                    isUploadHeaderImageInProgress = false,
                    headerBackgroundEid = result.eid?.let { OneShot(it) } ?: OneShot.empty()
                )

                // A failed upload drops the pending cover image, clears the progress flag and
                // emits the error once.
                result is UploadCoverImageResults.UploadCoverImageError -> prevState.copy(
                    newCoverImage = null,
                    isUploadHeaderImageInProgress = false,
                    error = OneShot(result.error)
                )

                result == UploadCoverImageResults.UploadCoverImageInProgress -> prevState.copy(
                    isUploadHeaderImageInProgress = true
                )

                else -> prevState
            }
        }
    }

    // Removes the file off the reducer's path; a null file is ignored.
    private fun deleteFile(file: File?) {
        // The deletion runs on viewModelScope, so it may not run if that scope is already
        // cancelled.
        viewModelScope.launch {
            file?.deleteSafely()
        }
    }
}
