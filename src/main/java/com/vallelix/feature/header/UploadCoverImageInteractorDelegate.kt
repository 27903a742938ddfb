/*
 * Turns a stream of cover-image actions from the screen into a stream of results. Actions are
 * split by type and the branches run side by side. Most branches answer with a single fixed result
 * or copy the file or uri from the action. Two branches do work on the IO dispatcher: the
 * resolution check, which may resize the picked image before it goes to the cropper, and the
 * upload, which reports progress and then returns the use case's result.
 */
package com.vallelix.feature.header

import com.vallelix.dagger.IoDispatcher
import com.vallelix.usecase.UploadCoverImageUseCase
import com.vallelix.util.FileHelper
import com.vallelix.util.ImageUtils
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge

class UploadCoverImageInteractorDelegate(
    private val uploadCoverImageUseCase: UploadCoverImageUseCase,
    private val sharedStorageUtils: SharedStorageUtils,
    private val fileHelper: FileHelper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<UploadCoverImageAction, UploadCoverImageResults> {

    /**
     * Each branch uses flatMapLatest, so a new action of one type cancels any unfinished work from
     * the previous action of that same type. For example, a second UploadCoverImage sent during an
     * upload cancels the first upload. Actions of other types do not affect it.
     */
    override fun actionProcessor(action: Flow<UploadCoverImageAction>) = merge(
        action.filterIsInstance<UploadCoverImageAction.ShowImageSelectMenu>()
            .flatMapLatest { flowOf(UploadCoverImageResults.ShowCoverImageMenu) },
        action.filterIsInstance<UploadCoverImageAction.ImageCaptureDone>()
            .flatMapLatest { flowOf(UploadCoverImageResults.ImageCaptureDone) },
        action.filterIsInstance<UploadCoverImageAction.SelectImageScreen>()
            .flatMapLatest { flowOf(UploadCoverImageResults.OpenSelectImageAttachment) },
        action.filterIsInstance<UploadCoverImageAction.CheckCoverImageResolution>().flatMapLatest { checkCoverImageResolution(it) },
        action.filterIsInstance<UploadCoverImageAction.CaptureImageScreen>()
            .flatMapLatest { flowOf(UploadCoverImageResults.OpenCaptureImageAttachment) },
        action.filterIsInstance<UploadCoverImageAction.ImageCaptureStarted>().flatMapLatest { onImageCaptureStarted(it) },
        action.filterIsInstance<UploadCoverImageAction.OpenImageCropper>().flatMapLatest { openImageCropper(it) },
        action.filterIsInstance<UploadCoverImageAction.ImageCropDone>().flatMapLatest { onImageCropped(it) },
        action.filterIsInstance<UploadCoverImageAction.UploadCoverImage>().flatMapLatest { uploadCoverBackground(it) },
        action.filterIsInstance<UploadCoverImageAction.DeleteCoverImage>()
            .flatMapLatest { flowOf(UploadCoverImageResults.DeleteCoverImage) }
    )

    /**
     * This and the next two helpers wrap one value from the action in a single result and do no
     * IO.
     */
    internal fun onImageCaptureStarted(imageCaptureStarted: UploadCoverImageAction.ImageCaptureStarted) =
        flowOf(UploadCoverImageResults.CoverImageCaptureStarted(imageCaptureStarted.file))

    internal fun openImageCropper(openImageCropper: UploadCoverImageAction.OpenImageCropper) =
        flowOf(UploadCoverImageResults.OpenImageCropper(openImageCropper.uri))

    internal fun onImageCropped(imageCropDone: UploadCoverImageAction.ImageCropDone) =
        flowOf(UploadCoverImageResults.OnImageCropDone(imageCropDone.uri))

    internal fun checkCoverImageResolution(action: UploadCoverImageAction.CheckCoverImageResolution) =
        flow<UploadCoverImageResults> {
            // Reads the picked image's size on the IO dispatcher. If reading or resizing throws,
            // the catch below emits an image resize error result and no cropper opens.
            val (w, h) = fileHelper.getImageWidthAndHeightFromUri(action.uri)
            // A valid size sends the picked uri to the cropper unchanged. Otherwise the uri
            // returned by resizeImageToValidResolution goes in its place.
            emit(UploadCoverImageResults.OpenImageCropper(
                if (!ImageUtils.isImageResolutionValid(w, h))
                    fileHelper.resizeImageToValidResolution(action.uri)
                else action.uri
            ))
        }
            .flowOn(ioDispatcher)
            .catch { emit(UploadCoverImageResults.ImageResizeError(it)) }

    internal fun uploadCoverBackground(uploadCoverImage: UploadCoverImageAction.UploadCoverImage) = flow {
        // This is emitted before the network call, so observers can show progress while
        // uploadImage runs.
        emit(UploadCoverImageResults.UploadCoverImageInProgress)
        // No catch follows this flow. An exception from uploadImage, or from reading networkEid,
        // goes to whoever collects actionProcessor, and no result is emitted for it.
        emit(uploadCoverImageUseCase.uploadImage(networkEid, uploadCoverImage.localAttachment, uploadCoverImage.coverType))
    }.flowOn(ioDispatcher)

    private val networkEid: String
        get() {
            // The !! throws when no network id is stored. Because the getter is read inside the
            // flow, that throw comes after the in-progress result has been emitted.
            return sharedStorageUtils.getNetworkEid()!!
        }
}
