/*
 * Provides helpers on ComposeNewsModel that judge whether a draft is empty or ready, plus
 * ComposeNewsState, the screen's immutable UI state. Plain fields hold values that persist across
 * renders. OneShot fields wrap one-time events such as dialogs, navigation and errors. The
 * identity required by UiStateWithId comes from a delegate rather than from the data fields.
 */
package com.vallelix.feature.compose.news

import com.vallelix.module.data.model.domain.ComposeNewsModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.feature.compose.composerbar.ComposerBarState
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.feature.compose.message.RecipientUiModel
import com.vallelix.feature.header.CoverImage
import com.vallelix.feature.header.Events
import com.vallelix.feature.header.ShowCoverImageMenu
import com.vallelix.feature.options.AttachmentOption
import com.vallelix.feature.uploads.ShowResizeImageConfirmation
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot
import java.io.File
import java.time.ZonedDateTime

fun ComposeNewsModel.hasNoRecipient(): Boolean {
    return recipients.isEmpty()
}

/**
 * Any upload whose state is not Finished counts, failed ones included. An empty upload list
 * returns false.
 */
fun ComposeNewsModel.hasNotFinishedUploads(): Boolean {
    return uploads.any { it.state !is UploadModel.State.Finished }
}

/**
 * Blank text counts as empty, and a null htmlBody also counts as empty. For example, a title of "
 * " with one upload gives true.
 */
fun ComposeNewsModel.hasContent(): Boolean {
    return title.isNotBlank() || body.isNotBlank() || !htmlBody.isNullOrBlank() || uploads.isNotEmpty() || attachments.isNotEmpty()
}

/**
 * Stricter than hasContent: it needs a non-blank title plus a body, an upload or an attachment,
 * and it ignores htmlBody. For example, title "Hi" with an empty body and no files gives false
 * here but true from hasContent.
 */
fun ComposeNewsModel.hasEnoughContent(): Boolean {
    return title.isNotBlank() && (body.isNotBlank() || uploads.isNotEmpty() || attachments.isNotEmpty())
}

/**
 * Only news and isSingleRecipient have defaults. The delegate expression runs on every
 * construction, so each copy() gets a fresh UiStateWithIdDelegate.
 */
data class ComposeNewsState(
    val news: ComposeNewsModel? = null,
    val isSingleRecipient: Boolean = false,
    val duplicateNewsEnabled: Boolean,
    val showCoverImageMenu: OneShot<ShowCoverImageMenu>,
    val openPublishDatePicker: OneShot<ShowPublishDatePicker>,
    val events: OneShot<Events>,
    val coverImage: CoverImage?,
    val coverImageEid: OneShot<String?>,
    val lastCapturedCoverImageEmptyFile: File?,
    val lastCapturedCoverImageFile: File?,
    val lastCroppedCoverImageFile: File?,
    val cropImage: OneShot<CoverImage>,
    val checkCoverImageResolution: OneShot<String>,
    val openRecipientList: OneShot<Unit>,
    val hideKeyboard: OneShot<Unit>,
    val showDiscardMessage: OneShot<Boolean>,
    val toggleAttachMenu: OneShot<Boolean>,
    val showAttachmentOptions: OneShot<Set<AttachmentOption>>,
    val files: List<ComposeAttachmentUiModel>,
    val images: List<ComposeAttachmentUiModel>,
    val videos: List<ComposeAttachmentUiModel>,
    val status: Status,
    val sendingSucceed: OneShot<ComposeNewsResult.SendFinished>,
    val recipientRemovedByUser: Boolean,
    val error: OneShot<Throwable?>,
    val uploadAttachmentFailed: OneShot<ComposeAttachmentUiModel>,
    val showImageResizeConfirmation: OneShot<ShowResizeImageConfirmation>,
    val openImages: OneShot<OpenImages>,
    val isResizingImage: Boolean,
    val isUploadCoverImageInProgress: Boolean,
    val profileAvatarUrl: String?,
    val recipients: List<RecipientUiModel>,
    val composerBarState: ComposerBarState,
    val showUnsavedChangesDialog: Boolean,
    val navigateTo: OneShot<NavigateTo>,
    val imageResizeConfirmation: ShowResizeImageConfirmation?,
    val showEditImagesBottomSheet: Boolean,
    val defaultCoverImageUrl: String?,
    val isScheduled: Boolean
) : UiStateWithId by UiStateWithIdDelegate() {

    // Carries the date the publish picker should show.
    data class ShowPublishDatePicker(val date: ZonedDateTime)

    // selectedItemPosition is not range-checked against the two lists here.
    data class OpenImages(
        val imageUrls: List<String>,
        val imageNames: List<String>,
        val selectedItemPosition: Int
    )

    // Four values; SENDING and SENDING_SUCCEED follow the send results.
    enum class Status {
        CAN_SEND,
        CAN_NOT_SEND,
        SENDING,
        SENDING_SUCCEED
    }
}
