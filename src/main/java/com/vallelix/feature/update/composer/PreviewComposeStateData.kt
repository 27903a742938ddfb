package com.vallelix.feature.update.composer

import com.vallelix.feature.compose.composerbar.ComposerBarState
import com.vallelix.feature.compose.composerbar.TextFormatItemType
import com.vallelix.feature.compose.message.ComposeState
import com.vallelix.viewmodel.rx.OneShot
import java.time.LocalDateTime

/** Empty composer state for the update composer preview. */
internal val previewComposeState = ComposeState(
    message = OneShot.empty(),
    recipient = null,
    userSuggestions = null,
    embedUrl = null,
    showEmbedPlaceholder = false,
    files = emptyList(),
    images = emptyList(),
    videos = emptyList(),
    gifs = emptyList(),
    status = ComposeState.Status.CAN_NOT_SEND,
    isShowUI = true,
    receivedRealConversationEid = OneShot.empty(),
    sendingSucceed = OneShot.empty(),
    error = OneShot.empty(),
    uploadAttachmentFailed = OneShot.empty(),
    showImageResizeConfirmation = OneShot.empty(),
    openImages = OneShot.empty(),
    isResizingImage = false,
    isScheduled = false,
    publishAt = LocalDateTime.of(2024, 1, 1, 12, 0),
    isCommentable = true,
    isReactable = true,
    isSchedulable = false,
    profileAvatarUrl = null,
    composerBarState = ComposerBarState(
        isTextFormatActive = false,
        textFormatCheckState = TextFormatItemType.entries.associateWith { false }
    ),
    showUnsavedChangesDialog = false,
    navigateTo = OneShot.empty(),
    imageResizeConfirmation = null,
    showEditImagesBottomSheet = false,
    editCommentData = OneShot.empty(),
    editCommentCancelled = OneShot.empty()
)
