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
 * Fixed sample data for previews and tests; every attachment gets a random UUID id, so two calls
 * never yield equal ids.
 */
internal object ComposerUiMocks {
    /**
     * Returns size image attachments named image0.png, image1.png and so on; size 0 gives an empty
     * list.
     */
    fun createComposerImageAttachments(size: Int) = (0 until size).map {
        ComposeAttachmentUiModel(
            id = UUID.randomUUID().toString(),
            isTransferred = false,
            size = "1.2 MB",
            displayName = "image$it.png",
            previewUri = "previewUri",
            attachmentType = ComposeAttachmentUiModel.AttachmentType.IMAGE,
            isPreviewCacheEnabled = true
        )
    }

    /**
     * A single video attachment, not yet transferred.
     */
    fun createComposerVideoAttachment() =
        ComposeAttachmentUiModel(
            id = UUID.randomUUID().toString(),
            isTransferred = false,
            size = "1.2 MB",
            displayName = "video.mp4",
            previewUri = "previewUri",
            attachmentType = ComposeAttachmentUiModel.AttachmentType.VIDEO,
            isPreviewCacheEnabled = true
        )

    /**
     * Returns size attachments of type FILE, marked transferred and shown with the PDF icon
     * although named file0.png and up.
     */
    fun createComposerFileAttachments(size: Int) = (0 until size).map {
        ComposeAttachmentUiModel(
            id = UUID.randomUUID().toString(),
            isTransferred = true,
            size = "1.2 MB",
            displayName = "file$it.png",
            previewUri = "previewUri",
            attachmentType = ComposeAttachmentUiModel.AttachmentType.FILE,
            isPreviewCacheEnabled = true,
            dynamicFileIcon = FileIcon.Dynamic.Pdf
        )
    }

    /**
     * A GIF is modelled as an IMAGE attachment that carries a giphyId.
     */
    fun createComposerGifAttachment() =
        ComposeAttachmentUiModel(
            id = UUID.randomUUID().toString(),
            isTransferred = false,
            size = "1.2 MB",
            displayName = "gif.gif",
            previewUri = "previewUri",
            attachmentType = ComposeAttachmentUiModel.AttachmentType.IMAGE,
            isPreviewCacheEnabled = true,
            giphyId = "giphyId"
        )

    /**
     * Message composer state that can send, with nothing pending and all format items off; the
     * passed lists fill files, images and gif. startedDate is read from the clock, so two calls
     * differ in that field.
     */
    fun createComposeState(
        images: List<ComposeAttachmentUiModel> = emptyList(),
        files: List<ComposeAttachmentUiModel> = emptyList(),
        gifs: List<ComposeAttachmentUiModel> = emptyList()
    ) = ComposeState(
        selectedImageUris = OneShot.empty(),
        selectedVideoUri = null,
        selectedFileUris = null,
        addAttachments = null,
        isMessageSending = false,
        files = files,
        images = images,
        previewedAttachment = emptyList(),
        gif = gifs,
        state = ComposeState.Status.CAN_SEND,
        isPrivateMessageSwitchChecked = false,
        focusedMessage = OneShot.empty(),
        showSnackBarMessage = OneShot.empty(),
        showSnackBarInt = OneShot.empty(),
        showSnackBar = OneShot.empty(),
        goBack = OneShot.empty(),
        OneShot.empty(),
        mentionAdded = false,
        focusRequested = false,
        startedDate = LocalDateTime.now(),
        canCloseScreen = true,
        canSendMessages = true,
        canPin = true,
        replyToMessage = null,
        composerBarState = ComposerBarState(
            isExpanded = false,
            isFormatItemActive = TextFormatItemType.entries.map { it to false }.toMap()
        ),
        isFocused = false,
        previewAttachment = OneShot.empty(),
        linkPreviewState = null,
        showReplyUnavailable = false,
        showDeclineGroupInviteAlertDialog = OneShot.empty(),
        showContentWithRestrictedWords = OneShot.empty()
    )

    /**
     * Arguments are positional and must match the constructor order of ComposeNewsState; only
     * files, images and the composer bar state are meaningful here, and status is CAN_NOT_SEND.
     * The gifs parameter is not passed on.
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
                isExpanded = false,
                isFormatItemActive = TextFormatItemType.entries.map { it to false }.toMap()
            ),
            false,
            OneShot.empty(),
            null,
            false,
            null,
            false
        )

    /**
     * Event composer state with every event empty, no options, no counters and no start date.
     */
    fun createComposeEventState() =
        ComposeEventState(
            showSnackBar = OneShot.empty(),
            goBack = OneShot.empty(),
            openNewsTagPreview = OneShot.empty(),
            topRightOption = null,
            postRightOption = null,
            null,
            deleteNewsTag = OneShot.empty(),
            pendingAttachmentCount = null,
            pendingAttachmentResId = null,
            showSuccessDialog = OneShot.empty(),
            eventTypeToggleSwitch = OneShot.empty(),
            null,
            showSettingsDialogEvent = OneShot.empty(),
            features = listOf(),
            inviteCounter = null,
            resizeTimeViewsEvent = OneShot.empty(),
            deleteClicked = OneShot.empty(),
            openEventDeleteDialog = OneShot.empty(),
            focusRequested = false,
            startedDate = null
        )

    /**
     * Poll composer state with no question and two blank answers hinted Option 1 and Option 2,
     * neither removable, and status CAN_SEND.
     */
    fun createComposePollState() =
        ComposePollState(
            isQuestionPropagated = true,
            pollOptions = OneShot.empty(),
            file = OneShot.empty(),
            selectedImage = OneShot.empty(),
            showSnackBar = OneShot.empty(),
            errorTextResEvent = OneShot.empty(),
            attachRequest = OneShot.empty(),
            addAttachments = OneShot.empty(),
            state = OneShot.empty(),
            question = null,
            noteTitle = null,
            answers = listOf(
                InputAnswerUiModel(
                    isRemoveVisible = false,
                    isRemoveEnabled = false,
                    isError = false,
                    hint = "Option 1"
                ),
                InputAnswerUiModel(
                    isRemoveVisible = false,
                    isRemoveEnabled = false,
                    isError = false,
                    hint = "Option 2"
                )
            ),
            formattingToolbarVisibility = false,
            hasFocus = false,
            showGenericErrorDialog = false,
            status = ComposePollState.Status.CAN_SEND
        )
}
