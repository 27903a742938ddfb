/*
 * Builds fixed sample data for the composer screens: attachment lists, plus fully populated state
 * objects for the message, news, event and poll composers. The attachment factories produce
 * ComposeAttachmentUiModel values. The message and news builders take these as their images, files
 * and gifs arguments, while the event and poll builders take no input. Each attachment gets a
 * fresh random UUID and the message state reads the current clock, so the returned values differ
 * from call to call.
 */
package com.vallelix.composable.composer

import com.vallelix.feature.compose.composerbar.ComposerBarState
import com.vallelix.feature.compose.composerbar.TextFormatItemType
import com.vallelix.feature.compose.event.ComposeEventState
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.feature.compose.message.ComposeState
import com.vallelix.feature.compose.news.ComposeNewsState
import com.vallelix.feature.compose.poll.ComposePollState
import com.vallelix.ui.models.InputAnswerUiModel
import com.vallelix.util.file.FileIcon
import com.vallelix.viewmodel.rx.OneShot

import java.time.LocalDateTime
import java.util.UUID

/**
 * Keeps no state between calls: each function builds new objects. Internal visibility limits its
 * use to this module.
 */
internal object ComposerUiMocks {
    /**
     * Returns `size` image attachments named by index; for example, size 3 gives image0.png,
     * image1.png and image2.png. A size of 0 or a negative size yields an empty list, because `0
     * until size` is then an empty range.
     */
    fun createComposerImageAttachments(size: Int) = (0 until size).map {
        ComposeAttachmentUiModel(
            id = UUID.randomUUID().toString(),
            isUploadInProgress = false,
            size = "1.2 MB",
            name = "image$it.png",
            previewUri = "previewUri",
            type = ComposeAttachmentUiModel.AttachmentType.IMAGE,
            isNewUpload = true
        )
    }

    /**
     * Builds a single video attachment. It uses the same size and preview values as the image
     * factory and differs only in its name and VIDEO type.
     */
    fun createComposerVideoAttachment() =
        ComposeAttachmentUiModel(
            id = UUID.randomUUID().toString(),
            isUploadInProgress = false,
            size = "1.2 MB",
            name = "video.mp4",
            previewUri = "previewUri",
            type = ComposeAttachmentUiModel.AttachmentType.VIDEO,
            isNewUpload = true
        )

    /**
     * Works like the image factory but sets the type to FILE and passes the Pdf file icon, which
     * the image and video factories do not pass.
     */
    fun createComposerFileAttachments(size: Int) = (0 until size).map {
        ComposeAttachmentUiModel(
            id = UUID.randomUUID().toString(),
            isUploadInProgress = false,
            size = "1.2 MB",
            name = "file$it.png",
            previewUri = "previewUri",
            type = ComposeAttachmentUiModel.AttachmentType.FILE,
            isNewUpload = true,
            fileIcon = FileIcon.Dynamic.Pdf
        )
    }

    /**
     * Models the GIF as an IMAGE-typed attachment. It differs from an image-factory item only by
     * its name and the giphyId field.
     */
    fun createComposerGifAttachment() =
        ComposeAttachmentUiModel(
            id = UUID.randomUUID().toString(),
            isUploadInProgress = false,
            size = "1.2 MB",
            name = "gif.gif",
            previewUri = "previewUri",
            type = ComposeAttachmentUiModel.AttachmentType.IMAGE,
            isNewUpload = true,
            giphyId = "giphyId"
        )

    /**
     * Builds message composer state with status CAN_SEND, the UI shown, and commenting, reactions
     * and scheduling allowed. The three arguments fill files, images and gifs, while videos stays
     * empty. One-shot fields start as OneShot.empty() and optional fields as null.
     * textFormatCheckState maps every TextFormatItemType entry to false, so a newly added entry is
     * covered without editing this code.
     */
    fun createComposeState(
        images: List<ComposeAttachmentUiModel> = emptyList(),
        files: List<ComposeAttachmentUiModel> = emptyList(),
        gifs: List<ComposeAttachmentUiModel> = emptyList()
    ) = ComposeState(
        message = OneShot.empty(),
        recipient = null,
        userSuggestions = null,
        embedUrl = null,
        showEmbedPlaceholder = false,
        files = files,
        images = images,
        videos = emptyList(),
        gifs = gifs,
        status = ComposeState.Status.CAN_SEND,
        isShowUI = true,
        receivedRealConversationEid = OneShot.empty(),
        sendingSucceed = OneShot.empty(),
        error = OneShot.empty(),
        uploadAttachmentFailed = OneShot.empty(),
        showImageResizeConfirmation = OneShot.empty(),
        openImages = OneShot.empty(),
        isResizingImage = false,
        isScheduled = false,
        publishAt = LocalDateTime.now(),
        isCommentable = true,
        isReactable = true,
        isSchedulable = true,
        profileAvatarUrl = null,
        composerBarState = ComposerBarState(
            isTextFormatActive = false,
            textFormatCheckState = TextFormatItemType.entries.map { it to false }.toMap()
        ),
        showUnsavedChangesDialog = false,
        navigateTo = OneShot.empty(),
        imageResizeConfirmation = null,
        showEditImagesBottomSheet = false,
        editCommentData = OneShot.empty(),
        editCommentCancelled = OneShot.empty()
    )

    /**
     * Passes every constructor argument by position, so this call depends on the parameter order
     * of ComposeNewsState. If two parameters of the same type swapped places, the call would still
     * compile but would put values in the wrong fields. files and images sit in adjacent slots
     * followed by an empty list. Status is CAN_NOT_SEND, unlike the message state, and the text
     * format map is built the same way as in createComposeState.
     */
    @Suppress("LongParameterList")
    fun createComposeNewsState(
        images: List<ComposeAttachmentUiModel> = emptyList(),
        files: List<ComposeAttachmentUiModel> = emptyList(),
        gifs: List<ComposeAttachmentUiModel> = emptyList()
    ) =
        ComposeNewsState(
            null,
            false,
            false,
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            null,
            OneShot.empty(),
            null,
            null,
            null,
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            files,
            images,
            emptyList(),
            ComposeNewsState.Status.CAN_NOT_SEND,
            OneShot.empty(),
            false,
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            false,
            false,
            null,
            emptyList(),
            ComposerBarState(
                isTextFormatActive = false,
                textFormatCheckState = TextFormatItemType.entries.map { it to false }.toMap()
            ),
            false,
            OneShot.empty(),
            null,
            false,
            null,
            false
        )

    /**
     * Builds event composer state with nothing chosen yet: no cover image files, event model,
     * status or avatar, an empty recipient list, and every one-shot field empty.
     */
    fun createComposeEventState() =
        ComposeEventState(
            showCoverImageMenu = OneShot.empty(),
            coverImageEvents = OneShot.empty(),
            openDateTimePicker = OneShot.empty(),
            lastCapturedCoverImageEmptyFile = null,
            lastCapturedCoverImageFile = null,
            lastCroppedCoverImageFile = null,
            openImageCropper = OneShot.empty(),
            coverImage = null,
            eventModel = null,
            uploadedCoverImageEid = OneShot.empty(),
            selectRecipient = OneShot.empty(),
            status = null,
            error = OneShot.empty(),
            capturedCoverUri = OneShot.empty(),
            profileAvatarUrl = null,
            recipients = listOf(),
            defaultCoverImageUrl = null,
            eventCreated = OneShot.empty(),
            shouldShowUnsavedChangesDialog = false,
            closeScreen = OneShot.empty()
        )

    /**
     * Builds poll composer state with no question or recipient and two answer rows. Only the
     * second row has isLastItem set, and neither row has isMissing set. Status is CAN_SEND, with
     * commenting and reactions allowed.
     */
    fun createComposePollState() =
        ComposePollState(
            isLoading = false,
            selectRecipient = OneShot.empty(),
            question = null,
            setAnswers = OneShot.empty(),
            addAnswer = OneShot.empty(),
            validationFailed = OneShot.empty(),
            postPollSucceed = OneShot.empty(),
            postPollFailed = OneShot.empty(),
            confirmDiscardChanges = OneShot.empty(),
            closeComposer = OneShot.empty(),
            profileAvatarUrl = null,
            recipient = null,
            answers = listOf(
                InputAnswerUiModel(
                    isLastItem = false,
                    isMissing = false
                ),
                InputAnswerUiModel(
                    isLastItem = true,
                    isMissing = false
                )
            ),
            showUnsavedChangesDialog = false,
            isCommentable = true,
            isReactable = true,
            status = ComposePollState.Status.CAN_SEND
        )
}
