/*
 * Turns a stream of upload-related UI actions into a stream of UploadsResult values.
 * actionProcessor sends each action type to its own pipeline and merges their outputs. File
 * uploads start through the upload use case and are tracked; each finished or failed state is
 * logged to analytics, and failures are reported. Image uploads are first checked for valid
 * resolution and may be resized before upload. Image clicks gather the image attachments and image
 * uploads of a message, news item or task into one gallery list. Blocking work runs on
 * ioDispatcher.
 */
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
import com.vallelix.feature.uploads.UploadsAction.OnRespondToImageResize
import com.vallelix.feature.uploads.UploadsAction.PlayVideoClick
import com.vallelix.feature.uploads.UploadsAction.SendImageRemovedEvent
import com.vallelix.feature.uploads.UploadsAction.UploadFile
import com.vallelix.feature.uploads.UploadsAction.UploadImages
import com.vallelix.feature.uploads.UploadsResult.OpenImages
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
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest

/**
 * Several dependencies are internal rather than private so that the helper functions and
 * transforms it passes itself to can reach them.
 */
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
     * Read on first access, which happens during the first file upload, not at construction. The
     * !! throws NullPointerException inside that upload flow if storage returns null.
     */
    private val networkEid by lazy {
        sharedStorageUtils.getNetworkEid()!!
    }

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    override fun actionProcessor(action: Flow<UploadsAction>): Flow<UploadsResult> {
        // flatMapMerge(50) runs up to 50 inner flows of one action type at a time, so many files
        // upload in parallel. flatMapLatest cancels the running inner flow when a newer action of
        // the same type arrives, so a second UploadImages stops the first one's validation or
        // resizing.
        return merge(
            action.filterUploadFile().flatMapMerge(50) { uploadFile(it) },
            action.filterDeleteUpload().flatMapMerge(50) { deleteUpload(it) },
            action.filterSendImageRemovedEvent().flatMapMerge(50) {
                flow<UploadsResult> { sendImageRemovedEvent(analyticsWrapper, it) }
            },
            action.filterImageClick().flatMapMerge(50) { flow { ImageClickFlatMap(this@UploadsInteractorDelegate)(this, it) } },
            action.filterUploadImages().flatMapLatest { uploadImages(it) },
            PlayVideoClickFlow(action).flatMapLatest {
                // The cast relies on PlayVideoClickFlow passing only PlayVideoClick actions; any
                // other action type here would throw ClassCastException, and the same holds for
                // the casts below.
                flow { playVideoClickAction(it as PlayVideoClick, this@UploadsInteractorDelegate) }
            },
            EditImagesFlow(action).flatMapLatest {
                flow { editImagesAction(it as EditImages, this@UploadsInteractorDelegate) }
            },
            DismissEditImagesSheetFlow(action).flatMapLatest {
                flow { dismissEditImagesSheetAction(it as DismissEditImagesSheet, this@UploadsInteractorDelegate) }
            },
            RespondToImageResizeFlow(action).flatMapLatest {
                flow { respondToImageResize(it as OnRespondToImageResize) }
            },
        )
    }

    /**
     * A failed upload is removed from the repository and reported as UploadFailed; a newer
     * emission of the upload cancels the handling of the previous one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal fun uploadFile(action: UploadFile): Flow<UploadsResult> {
        // The use case runs once per collection. Analytics are logged in onEach before failures
        // are picked out, so successful uploads are logged too. Each transformLatest drops work
        // for an older emission when a newer one arrives.
        val failedUploads = flow {
            emit(
                startUploadUseCase.execute(
                    action.fileUri,
                    networkEid,
                    action.messageEid,
                    action.uploadType
                )
            )
        }
            .transformLatest(UploadByIdFlowTransform(this)::invoke)
            .onEach { sendAttachmentUploadDoneEvent(it, action.messageType, action.taskType) }
            .transform { emitIfFailed(it) }
            .transformLatest(CancelUploadTransform(this)::invoke)
        // flowOn moves everything upstream onto the IO dispatcher, including the start-upload call
        // and the tracking transforms.
        return UploadFailedMap(failedUploads).flowOn(ioDispatcher)
    }

    private fun deleteUpload(action: DeleteUpload): Flow<UploadsResult> {
        // Cancelling the upload is the only effect, and it runs only when the returned flow is
        // collected.
        return flow<UploadsResult> {
            cancelUploadUseCase.execute(action.uploadId)
        }.flowOn(ioDispatcher)
    }

    /**
     * Splits the images by whether their resolution is valid; asks for a resize choice when some
     * are not and none was made, and resizes (or drops) them and uploads the rest otherwise.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun uploadImages(action: UploadImages): Flow<UploadsResult> =
        flow { validateImagesFlow(action, this) }
            .flatMapLatest { pair ->
                merge(
                    flow { ImageResizeCheck(action)(this, pair) },
                    flow { ResizeAndUploadTransform(this@UploadsInteractorDelegate, action)(this, pair) },
                )
            }
            .catch { UploadErrorMapper()(this, it) }
            .flowOn(ioDispatcher)

    /**
     * onStart emits the resize-started result before any image is touched. The URIs produced after
     * resizing then feed the upload step, which flatMapLatest restarts if a newer URI list is
     * emitted.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal fun resizeAndUploadImages(
        imageUrisToResize: List<String>,
        action: UploadImages,
        imageUris: List<String>
    ): Flow<UploadsResult> =
        flow { emitResizedAndOriginalUris(this@UploadsInteractorDelegate, action, imageUrisToResize, imageUris) }
            .flatMapLatest { uris ->
                flow { emitUploadFlows(this@UploadsInteractorDelegate, action, imageUrisToResize, uris) }
            }
            .onStart { emitImageResizeStarted(imageUrisToResize, action) }

    /**
     * Any failure while resizing, from the IO work or elsewhere, is rethrown as
     * ResizeImageException wrapping the original. Callers can then handle resizing errors by that
     * one type.
     */
    internal suspend fun resizeImagesToValidResolution(imageUrisToResize: List<String>) =
        try {
            withContext(ioDispatcher) {
                resizeImages(this@UploadsInteractorDelegate, imageUrisToResize)
            }
        } catch (e: Exception) {
            throw ResizeImageException(e)
        }

    /**
     * Reads the image dimensions on the IO dispatcher and lets ImageUtils judge them. A failure to
     * read the file is also rethrown as ResizeImageException.
     */
    internal suspend fun isImageResolutionValid(fileUri: String) = try {
        withContext(ioDispatcher) {
            val (width, height) = fileHelper.getImageWidthAndHeightFromUri(fileUri)
            ImageUtils.isImageResolutionValid(width, height)
        }
    } catch (e: Exception) {
        throw ResizeImageException(e)
    }

    private fun sendAttachmentUploadDoneEvent(
        uploadModel: UploadModel,
        messageType: MessageModel.Type,
        taskType: String? = null
    ) {
        // Capitalises only the first character of the type string, so "comment" becomes "Comment".
        val contentType = messageType.type.replaceFirstChar { it.uppercase() }
        // Both branches use the same event name and differ only in the "Upload status" property,
        // "Success" or "Fail". Any other state maps to null, so intermediate progress emissions
        // log nothing.
        val event = when (uploadModel.state) {
            is Finished ->
                Event.SimpleEvent(
                    name = "Attachment upload success",
                    properties = mutableMapOf("Upload status" to "Success", "Content type" to contentType).apply {
                        // "Task Type" is added only when a task type was given.
                        taskType?.let { put("Task Type", it) }
                    }
                )

            is Failed ->
                Event.SimpleEvent(
                    name = "Attachment upload success",
                    properties = mutableMapOf("Upload status" to "Fail", "Content type" to contentType).apply {
                        taskType?.let { put("Task Type", it) }
                    }
                )

            else -> null
        }
        event?.let { analyticsWrapper.logEvent(it) }
    }

    /**
     * The three parallel lists come from one triple list, so position i in images, imageNames and
     * the index all refer to the same item. Image attachments come before uploads. With 2 image
     * attachments and 1 image upload, clicking that upload gives index 2. If the clicked id
     * matches nothing, indexOfFirst yields -1.
     */
    internal suspend fun imageClick(action: ImageClick): Flow<UploadsResult> =
        flow {
            val attachmentsAndUploads = getAttachmentsAndUpload(action.messageEid, action.messageType)
            val images = attachmentsAndUploads.map { it.second }
            val imageNames = attachmentsAndUploads.map { it.third }
            // Upload ids are compared as strings, so item.id must match id.toString() for a
            // clicked upload to be found.
            val index = attachmentsAndUploads.indexOfFirst { it.first == action.item.id }

            emit(OpenImages(images, imageNames, index, action.messageType))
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
        // Each branch takes only the current value of the repository flow via first(), which
        // suspends until that flow emits once. Types other than UPDATE, COMMENT, PRIVATE, NEWS and
        // TASK throw.
        return when (messageType) {
            UPDATE, COMMENT, PRIVATE -> {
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
        // Non-image attachments are dropped. A missing url becomes an empty string so every triple
        // holds non-null values.
        return attachments
            .filterIsInstance<ImageModel>()
            .map { Triple(it.eid, it.url.orEmpty(), it.name) }
    }

    private fun mapUploadsToEidUrlAndName(
        uploads: List<UploadModel>
    ): List<Triple<String, String, String>> {
        // Only uploads whose uploadType is exactly "image" are kept. Their numeric id is turned
        // into a string so they share the first triple slot with attachment eids.
        return uploads
            .filter { it.uploadType == "image" }
            .map { Triple(it.id.toString(), it.uri, it.name) }
    }
}
