package com.vallelix.feature.uploads

import android.content.ContentResolver
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.feature.tasks.compose.ComposeTaskRepository
import com.vallelix.feature.tasks.data.ResizeImageException
import com.vallelix.feature.uploads.UploadsAction.DeleteUpload
import com.vallelix.feature.uploads.UploadsAction.DismissEditImagesSheet
import com.vallelix.feature.uploads.UploadsAction.EditImages
import com.vallelix.feature.uploads.UploadsAction.ImageClick
import com.vallelix.feature.uploads.UploadsAction.PlayVideoClick
import com.vallelix.feature.uploads.UploadsAction.SendImageRemovedEvent
import com.vallelix.feature.uploads.UploadsAction.UploadFile
import com.vallelix.feature.uploads.UploadsAction.UploadImages
import com.vallelix.feature.uploads.UploadsResult.EditImagesClean
import com.vallelix.feature.uploads.UploadsResult.LoadingImages
import com.vallelix.feature.uploads.UploadsResult.OpenImages
import com.vallelix.feature.uploads.UploadsResult.OpenVideo
import com.vallelix.feature.uploads.UploadsResult.SendImageRemovedEventResult
import com.vallelix.feature.uploads.UploadsResult.SendMessageError
import com.vallelix.feature.uploads.UploadsResult.TooManyImages
import com.vallelix.feature.uploads.UploadsResult.UploadProgress
import com.vallelix.feature.uploads.UploadsResult.UploadingImagesPreparingResult
import com.vallelix.feature.uploads.UploadsResult.VideoIsInUpload
import com.vallelix.module.data.model.domain.AttachmentModel
import com.vallelix.module.data.model.domain.ImageModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.MessageModel.Type.COMMENT
import com.vallelix.module.data.model.domain.MessageModel.Type.NEWS
import com.vallelix.module.data.model.domain.MessageModel.Type.PRIVATE
import com.vallelix.module.data.model.domain.MessageModel.Type.TASK
import com.vallelix.module.data.model.domain.MessageModel.Type.UPDATE
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.module.data.model.domain.UploadModel.State.Failed
import com.vallelix.module.data.model.domain.UploadModel.State.Finished
import com.vallelix.storage.repository.ComposeRepository
import com.vallelix.storage.repository.news.ComposeNewsRepository
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.usecase.uploader.CancelUploadUseCaseCo
import com.vallelix.usecase.uploader.StartUploadUseCaseCo
import com.vallelix.usecase.uploader.UploadRepository
import com.vallelix.util.FileHelper
import com.vallelix.util.ImageUtils
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.rx.CoInteractorDelegate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class UploadsInteractorDelegate(
    private val startUploadUseCase: StartUploadUseCaseCo,
    internal val uploadRepository: UploadRepository,
    internal val cancelUploadUseCase: CancelUploadUseCaseCo,
    private val analyticsWrapper: AnalyticsWrapper,
    internal val fileHelper: FileHelper,
    internal val composeRepository: ComposeRepository,
    private val composeNewsRepository: ComposeNewsRepository,
    private val composeTaskRepository: ComposeTaskRepository,
    sharedStorageUtils: SharedStorageUtils,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractorDelegate<UploadsAction, UploadsResult> {

    /**
     * The network eid is read lazily on first use and must be present by then; a null value
     * throws.
     */
    private val networkEid by lazy {
        sharedStorageUtils.getNetworkEid()!!
    }

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    override fun actionProcessor(action: Flow<UploadsAction>): Flow<UploadsResult> {
        // Uploads, deletes, removal events and image clicks run side by side, with up to 50 of
        // each in flight. The remaining actions use flatMapLatest, so a newer action of the same
        // kind cancels the one still running.
        return merge(
            action.filterIsInstance<UploadFile>().flatMapMerge(50) { uploadFile(it) },
            action.filterIsInstance<DeleteUpload>().flatMapMerge(50) { deleteUpload(it) },
            action.filterIsInstance<SendImageRemovedEvent>().flatMapMerge(50) { sendImageRemovedEvent(it) },
            action.filterIsInstance<ImageClick>().flatMapMerge(50) { imageClick(it) },
            action.filterIsInstance<UploadImages>().flatMapLatest {
                // Wrapping in flow defers the suspend call until collection, which lets
                // flatMapLatest cancel it.
                flow { emitAll(uploadImages(it)) }
            },
            action.filterIsInstance<PlayVideoClick>().flatMapLatest {
                flow { emitAll(playVideoClick(it)) }
            },
            action.filterIsInstance<EditImages>().flatMapLatest {
                editImages()
            },
            action.filterIsInstance<DismissEditImagesSheet>().flatMapLatest {
                dismissEditImagesSheet()
            },
        )
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    internal fun uploadFile(action: UploadFile): Flow<UploadsResult> {
        // startUploadUseCase returns an upload id, which is then observed in the repository. A
        // newer emission of the upload cancels the progress stream of the previous one.
        return flow {
            emit(
                startUploadUseCase.execute(
                    action.fileUri,
                    networkEid,
                    action.messageEid,
                    action.uploadType
                )
            )
        }
            .flatMapLatest { uploadRepository.getUploadById(it) }
            .filterSome()
            .onEach { sendAttachmentUploadDoneEvent(it, action.messageType, action.taskType) }
            .filter { it.state is UploadModel.State.Working }
            .flatMapLatest { uploadRepository.getUploadProgress(it.id) }
            .map { UploadProgress(it) }
            .flowOn(ioDispatcher)
    }

    private fun deleteUpload(action: DeleteUpload): Flow<UploadsResult> {
        // This flow emits nothing; collecting it only performs the cancellation on the IO
        // dispatcher.
        return flow<UploadsResult> {
            cancelUploadUseCase.execute(action.uploadId)
        }.flowOn(ioDispatcher)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun uploadImages(action: UploadImages): Flow<UploadsResult> {
        val validateImagesFlow = flow {
            emit(action.imageUris.size <= SharedConstants.MAX_IMAGES_PER_MESSAGE)
        }

        // Both branches collect the same cold validation flow, so the size check runs twice. On an
        // invalid count, exactly one TooManyImages is emitted and nothing is resized or uploaded.
        return merge(
            validateImagesFlow.flatMapLatest { isValid ->
                if (isValid) emptyFlow() else flowOf(TooManyImages)
            },
            validateImagesFlow.flatMapLatest { isValid ->
                // Resize images only if have a valid number of images per message
                if (isValid) {
                    // The unresized images (that can be of any dimension) will be on content:// format
                    // The resized images (that have to have a valid dimension) will be on file:// format
                    val imageUrisToResize =
                        action.imageUris.filter { it.startsWith(ContentResolver.SCHEME_CONTENT) }
                    resizeAndUploadImages(imageUrisToResize, action, action.imageUris)
                } else {
                    emptyFlow()
                }
            }
        ).catch { emit(SendMessageError(it)) }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    internal fun resizeAndUploadImages(
        imageUrisToResize: List<String>,
        action: UploadImages,
        imageUris: List<String>
    ): Flow<UploadsResult> {
        return flow {
            // When nothing has the content scheme, every URI is already a resized file, so the
            // original list is uploaded without resizing.
            if (imageUrisToResize.isEmpty()) {
                emit(imageUris)
            } else {
                emit(resizeImagesToValidResolution(imageUrisToResize))
            }
        }.flatMapLatest { resizedImageUris ->
            flow {
                // Each URI is checked once here; URIs that still fail the resolution check after
                // resizing are dropped from the compose draft and their uploads cancelled, and the
                // rest are uploaded.
                resizedImageUris
                    .groupBy { isImageResolutionValid(it) }
                    .let { imagesGroupedByIsValid ->
                        check(imagesGroupedByIsValid.size <= 2) {
                            "imageUris has more than two keys"
                        }

                        // The position passed to removeAttachment is the URI's index in the
                        // resized list, so that list must keep the same order as the draft's
                        // attachments. With duplicate URIs, indexOf returns the first match.
                        imagesGroupedByIsValid[false]?.forEach { imageUri ->
                            resizedImageUris.indexOf(imageUri).let {
                                if (action.messageEid == null) {
                                    composeRepository.removeAttachment(it, action.messageType)
                                } else {
                                    composeRepository.removeAttachment(
                                        action.messageEid,
                                        it,
                                        action.messageType
                                    )
                                }
                            }
                            emitAll(uploadRepository.cancelUpload(imageUri))
                        }

                        // This is emitted even when no image is valid, with an empty list, so
                        // observers always receive a preparing step before any retry results.
                        emit(UploadingImagesPreparingResult(imagesGroupedByIsValid[true].orEmpty()))

                        // The per-image retry flows run concurrently, and their results interleave
                        // in whatever order the uploads report.
                        emitAll(
                            imagesGroupedByIsValid[true].orEmpty()
                                .map { imageUri ->
                                    uploadRepository.retryAttachmentUpload(
                                        imageUri,
                                        action.messageEid,
                                        action.messageType
                                    )
                                }
                                .merge()
                        )
                    }
            }
        }.onStart {
            // The loading state is shown only when resizing will actually run, and it is emitted
            // before the resize starts.
            if (imageUrisToResize.isNotEmpty()) {
                emit(LoadingImages)
            }
        }
    }

    /**
     * Resizing fails as a whole: if any image cannot be resized, the error is wrapped, and no
     * partial list is returned.
     */
    internal suspend fun resizeImagesToValidResolution(imageUrisToResize: List<String>) =
        try {
            withContext(ioDispatcher) {
                imageUrisToResize.map { imageUriToResize ->
                    ImageUtils.resizeImage(
                        imageUriToResize,
                        ImageUtils.getCompressFormatFromFileName(imageUriToResize)
                    ) ?: error("$imageUriToResize does not have a valid resolution and could not be resized.")
                }
            }
        } catch (e: Exception) {
            throw ResizeImageException(e)
        }

    /**
     * Any failure while reading the dimensions is rethrown as ResizeImageException, so the catch
     * in uploadImages handles it like a resize failure.
     */
    internal suspend fun isImageResolutionValid(fileUri: String) = try {
        withContext(ioDispatcher) {
            val (width, height) = fileHelper.getImageWidthAndHeightFromUri(fileUri)
            ImageUtils.isImageResolutionValid(width, height)
        }
    } catch (e: Exception) {
        throw ResizeImageException(e)
    }

    private fun sendImageRemovedEvent(action: SendImageRemovedEvent): Flow<UploadsResult> {
        return flow {
            // Only a task with a non-empty eid is flagged as edited, and only when the task is not
            // cleared. Every other case reloads the message instead.
            if (action.messageType == MessageModel.Type.TASK && action.eid.isNotEmpty()) {
                val shouldFlagAsEdited = !composeTaskRepository.isTaskCleared(eid = action.eid)
                if (shouldFlagAsEdited) {
                    composeTaskRepository.flagHasEdits(eid = action.eid, hasEdits = true)
                }

                emit(
                    SendImageRemovedEventResult(shouldFlagAsEdited = shouldFlagAsEdited)
                )
            } else {
                emitAll(composeRepository.loadMessage(action.eid))
            }
        }
    }

    private fun sendAttachmentUploadDoneEvent(
        uploadModel: UploadModel,
        messageType: MessageModel.Type,
        taskType: String? = null
    ) {
        // The first character is capitalised, so a type value of "news" gives "News".
        val contentType = messageType.type.replaceFirstChar { it.uppercase() }
        val event = when (uploadModel.state) {
            is Finished ->
                Event.SimpleEvent(
                    eventName = "Attachment upload success",
                    properties = mutableMapOf("Upload status" to "Success", "Content type" to contentType).apply {
                        taskType?.let { put("Task Type", it) }
                    }
                )

            is Failed ->
                Event.SimpleEvent(
                    eventName = "Attachment upload success",
                    properties = mutableMapOf("Upload status" to "Fail", "Content type" to contentType).apply {
                        taskType?.let { put("Task Type", it) }
                    }
                )

            else -> null
        }
        event?.let { analyticsWrapper.logEvent(it) }
    }

    internal suspend fun imageClick(action: ImageClick): Flow<UploadsResult> =
        flow {
            // Attachments come before uploads, so the indexes of images, names and ids stay
            // aligned.
            val attachmentsAndUploads = getAttachmentsAndUpload(action.messageEid, action.messageType)
            val images = attachmentsAndUploads.map { it.second }
            val imageNames = attachmentsAndUploads.map { it.third }
            // The index is -1 when the clicked item is not among the listed images.
            val index = attachmentsAndUploads.indexOfFirst { it.first == action.item.id }

            emit(OpenImages(images, imageNames, index, action.messageType))
        }

    private fun playVideoClick(action: PlayVideoClick) =
        flow {
            if (action.videoItem.isUploading) {
                emit(VideoIsInUpload(action.videoItem))
            } else {
                emit(OpenVideo(action.videoItem))
            }
        }

    /**
     * This function returns a list of triple that contains the following:
     * 1. The id of the attachment
     * 2. The url of the attachment
     * 3. The name of the attachment
     */
    private suspend fun getAttachmentsAndUpload(
        messageEid: String,
        messageType: MessageModel.Type
    ): List<Triple<String, String, String>> {
        // Only UPDATE, COMMENT, PRIVATE, NEWS and TASK are supported; any other type throws.
        return when (messageType) {
            UPDATE, COMMENT, PRIVATE -> {
                // Only the current snapshot is read; later changes to the message are not
                // observed.
                composeRepository.getMessageByEidFlow(messageEid)
                    .first()
                    .let { message ->
                        mapAttachmentModelToEidUrlAndName(message.attachments) +
                                mapUploadsToEidUrlAndName(message.uploads)
                    }
            }

            NEWS -> {
                composeNewsRepository.getNewsByEidFlow(messageEid).first()
                    .let { news ->
                        mapAttachmentModelToEidUrlAndName(news.attachments) +
                                mapUploadsToEidUrlAndName(news.uploads)
                    }
            }

            TASK -> {
                composeTaskRepository.getTaskByEidFlow(messageEid).first()
                    .let { task ->
                        mapAttachmentModelToEidUrlAndName(task.attachments) +
                                mapUploadsToEidUrlAndName(task.uploads)
                    }
            }

            else -> throw IllegalArgumentException("Unsupported message type: $messageType")
        }
    }

    private fun mapAttachmentModelToEidUrlAndName(
        attachments: List<AttachmentModel>
    ): List<Triple<String, String, String>> {
        return attachments
            .filterIsInstance<ImageModel>()
            .map { Triple(it.eid, it.url, it.name) }
    }

    private fun mapUploadsToEidUrlAndName(
        uploads: List<UploadModel>
    ): List<Triple<String, String, String>> {
        return uploads
            .filter { it.uploadType == "image" }
            .map { Triple(it.id.toString(), it.uri, it.name) }
    }

    /**
     * Editing and dismissing both reset to the same clean result.
     */
    private fun editImages(): Flow<UploadsResult> {
        return flow {
            emit(EditImagesClean)
        }
    }

    private fun dismissEditImagesSheet(): Flow<UploadsResult> {
        return flow {
            emit(EditImagesClean)
        }
    }
}
