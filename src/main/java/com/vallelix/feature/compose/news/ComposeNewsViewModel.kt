/*
 * Drives the news composer screen as a one-way loop: the public methods post ComposeNewsAction
 * values tagged with the stored news id, and stateReducer folds each result that comes back into
 * an immutable ComposeNewsState. Cover-image and attachment-upload work is delegated through
 * interface delegation to two delegate implementations. Their postAction is wired into this view
 * model, so their results are reduced here alongside the news results. One-time UI events travel
 * as OneShot fields, while dialog and progress flags stay set until a later result clears them.
 * init(newsEid) must run before any call that reads the id.
 */
package com.vallelix.feature.compose.news

import androidx.lifecycle.viewModelScope
import com.vallelix.feature.compose.composerbar.ComposerBarState
import com.vallelix.feature.compose.composerbar.TextFormatItemType
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.feature.header.CoverImage
import com.vallelix.feature.header.Events
import com.vallelix.feature.header.ShowCoverImageMenu
import com.vallelix.feature.header.UploadCoverImageResults
import com.vallelix.feature.uploads.ShowResizeImageConfirmation
import com.vallelix.feature.uploads.UploadsAction
import com.vallelix.feature.uploads.UploadsResult
import com.vallelix.feature.uploads.UploadsViewModelDelegate
import com.vallelix.module.data.model.domain.ComposeNewsModel
import com.vallelix.ui.models.mappers.AttachmentUiMappers
import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateToLocalVideoPlayer
import com.vallelix.ui.navigation.NavigateToVideoPlayer
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.delegates.composer.UploadCoverImageViewModelDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import java.io.File
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.launch

/**
 * The delegate interfaces are implemented by forwarding to the injected Impl instances, so members
 * such as deleteUpload, called in deleteAttachment, come from the uploads delegate.
 */
class ComposeNewsViewModel(
    private val composeNewsInteractor: ComposeNewsInteractor,
    private val uploadCoverImageViewModelDelegate: UploadCoverImageViewModelDelegate.Impl,
    private val uploadsViewModelDelegate: UploadsViewModelDelegate.Impl,
    private val attachmentUiMappers: AttachmentUiMappers,
    private val logger: Logger,
    private val commonMappers: CommonMappers,
) :
    CoViewModel<Action, Result, ComposeNewsState>(composeNewsInteractor),
    UploadCoverImageViewModelDelegate by uploadCoverImageViewModelDelegate,
    UploadsViewModelDelegate by uploadsViewModelDelegate {

    /**
     * Assigned only by init. Because it is lateinit, reading it earlier, including from onCleared,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var newsEid: String

    // Both delegates declare postAction; the uploads delegate owns it
    override var postAction: (UploadsAction) -> Unit
        get() = uploadsViewModelDelegate.postAction
        set(value) {
            uploadsViewModelDelegate.postAction = value
        }

    init {
        // Both delegates get lambdas that pass their actions to this view model's postAction. The
        // UploadsResult and UploadCoverImageResults cases in stateReducer below are reduced from
        // actions posted this way.
        uploadsViewModelDelegate.postAction = { postAction(it) }
        uploadCoverImageViewModelDelegate.postAction = { postAction(it) }
    }

    /**
     * The state starts with every OneShot empty, no news loaded, nothing attached and status
     * CAN_NOT_SEND. Sending stays disabled until a LoadNewsDone result recomputes it.
     */
    override fun getDefaultState(): ComposeNewsState {
        // The map holds every TextFormatItemType entry set to false, so no formatting is shown as
        // checked on a fresh screen.
        val composerBarState = ComposerBarState(
            textFormatCheckState = TextFormatItemType.entries.associateWith { false },
            isTextFormatActive = false,
        )
        return ComposeNewsState(
            news = null,
            isSingleRecipient = false,
            duplicateNewsEnabled = false,
            showCoverImageMenu = OneShot.empty(),
            openPublishDatePicker = OneShot.empty(),
            events = OneShot.empty(),
            coverImage = null,
            coverImageEid = OneShot.empty(),
            lastCapturedCoverImageFile = null,
            lastCapturedCoverImageEmptyFile = null,
            lastCroppedCoverImageFile = null,
            cropImage = OneShot.empty(),
            checkCoverImageResolution = OneShot.empty(),
            openRecipientList = OneShot.empty(),
            hideKeyboard = OneShot.empty(),
            showDiscardMessage = OneShot.empty(),
            toggleAttachMenu = OneShot.empty(),
            showAttachmentOptions = OneShot.empty(),
            files = emptyList(),
            images = emptyList(),
            videos = emptyList(),
            status = ComposeNewsState.Status.CAN_NOT_SEND,
            sendingSucceed = OneShot.empty(),
            recipientRemovedByUser = false,
            error = OneShot.empty(),
            uploadAttachmentFailed = OneShot.empty(),
            showImageResizeConfirmation = OneShot.empty(),
            openImages = OneShot.empty(),
            isResizingImage = false,
            isUploadCoverImageInProgress = false,
            profileAvatarUrl = null,
            recipients = emptyList(),
            composerBarState = composerBarState,
            showUnsavedChangesDialog = false,
            navigateTo = OneShot.empty(),
            imageResizeConfirmation = null,
            showEditImagesBottomSheet = false,
            defaultCoverImageUrl = null,
            isScheduled = false,
        )
    }

    /**
     * Must be called before loadNews or any other method that reads newsEid. Calling it again
     * replaces the id used by later actions.
     */
    fun init(newsEid: String) {
        this.newsEid = newsEid
    }

    /**
     * Apart from the deleteFile calls and the logger report, each branch only returns a copy of
     * the incoming state. Results with no matching branch leave the state unchanged.
     */
    override fun stateReducer(): (ComposeNewsState, Result) -> ComposeNewsState = { state, result ->
        when (result) {
            is ComposeNewsResult.LoadNewsDone -> {
                // Saved attachments and pending uploads are merged into one list and then split by
                // type. An attachment whose type is not VIDEO, IMAGE or FILE ends up in none of
                // the three lists.
                val attachments = attachmentUiMappers.fileAttachments(result.news.attachments) +
                    attachmentUiMappers.uploads(result.news.uploads)
                val videoAttachments = attachments.filter { it.type == ComposeAttachmentUiModel.AttachmentType.VIDEO }
                // The video button is enabled only while there are no video attachments. With one
                // video loaded, isVideoButtonEnabled becomes false, while the image buttons are
                // always re-enabled.
                state.copy(
                    news = result.news,
                    videos = videoAttachments,
                    status = result.news.status(previousStatus = state.status),
                    toggleAttachMenu = OneShot(isAttachMenuVisible(result.news)),
                    images = attachments.filter { it.type == ComposeAttachmentUiModel.AttachmentType.IMAGE },
                    files = attachments.filter { it.type == ComposeAttachmentUiModel.AttachmentType.FILE },
                    profileAvatarUrl = result.profileAvatarUrl,
                    recipients = result.news.recipients.map { commonMappers.mapToRecipientUiModel(it) },
                    composerBarState = state.composerBarState.copy(
                        isImageButtonsEnabled = true,
                        isVideoButtonEnabled = videoAttachments.isEmpty(),
                    ),
                    defaultCoverImageUrl = result.defaultCoverImageUrl,
                    duplicateNewsEnabled = result.duplicateNewsEnabled,
                )
            }
            is ComposeNewsResult.DefaultRecipientLoaded -> {
                // This result sets only the single-recipient flag. The recipient list itself
                // arrives with LoadNewsDone.
                state.copy(isSingleRecipient = result.isSingleRecipient)
            }
            is ComposeNewsResult.SendStarted -> {
                state.copy(status = ComposeNewsState.Status.SENDING)
            }
            is ComposeNewsResult.SendFailed -> {
                // A failed send drops back to CAN_SEND rather than re-checking content, so the
                // user can retry at once. The error is delivered once through OneShot.
                state.copy(
                    status = ComposeNewsState.Status.CAN_SEND,
                    error = OneShot(result.error),
                )
            }

            is ComposeNewsResult.SendFinished -> {
                // SENDING_SUCCEED replaces SENDING. Because status() only holds SENDING, a later
                // LoadNewsDone recomputes the status from the content.
                state.copy(
                    status = ComposeNewsState.Status.SENDING_SUCCEED,
                    sendingSucceed = OneShot(result),
                )
            }

            is ComposeNewsResult.OpenDateTimePicker -> {
                // The picker opens on the draft's publishAt. It falls back to the current time
                // when no news is loaded or no publish date is set.
                val currentDate = state.news?.publishAt ?: ZonedDateTime.now()
                state.copy(openPublishDatePicker = OneShot(ComposeNewsState.ShowPublishDatePicker(currentDate)))
            }

            is ComposeNewsResult.RecipientLoadedByEid -> state.copy(recipientRemovedByUser = false)
            is ComposeNewsResult.OpenRecipientList -> state.copy(openRecipientList = OneShot(Unit)) // side effect
            is ComposeNewsResult.ShowUnsavedChangesDialog -> state.copy(showUnsavedChangesDialog = true)
            is ComposeNewsResult.HideUnsavedChangesDialog -> state.copy(showUnsavedChangesDialog = false)
            is ComposeNewsResult.ToggleAttachMenuVisibility -> {
                state.copy(toggleAttachMenu = OneShot(result.visible))
            }

            is ComposeNewsResult.HideKeyboard -> state.copy(hideKeyboard = OneShot(Unit))
            is ComposeNewsResult.ShowDiscardMessageDialog -> state.copy(showDiscardMessage = OneShot(result.show))
            is ComposeNewsResult.CloseScreen -> state.copy(
                showUnsavedChangesDialog = false,
                navigateTo = OneShot(CloseScreen),
            )
            is ComposeNewsResult.ShowAttachmentOptions -> state.copy(showAttachmentOptions = OneShot(result.options))
            is ComposeNewsResult.ToggleScheduledPublication -> {
                state.copy(isScheduled = result.isScheduled)
            }

            UploadCoverImageResults.OpenSelectImageAttachment -> state.copy(
                events = OneShot(Events.SELECT_COVER_IMAGE),
            )
            UploadCoverImageResults.OpenCaptureImageAttachment -> state.copy(
                events = OneShot(Events.CAPTURE_COVER_IMAGE),
            )
            is UploadCoverImageResults.OpenImageCropper -> state.copy(
                cropImage = OneShot(CoverImage(result.uri)),
                imageResizeConfirmation = null,
            )
            is UploadCoverImageResults.OnImageCropDone -> {
                // The previous capture and crop files are deleted before the new crop takes their
                // place, so earlier crops do not pile up on disk. The deletion runs asynchronously
                // through deleteFile.
                deleteFile(state.lastCapturedCoverImageFile)
                deleteFile(state.lastCroppedCoverImageFile)
                state.copy(
                    lastCroppedCoverImageFile = File(result.uri),
                    coverImage = CoverImage(result.uri),
                )
            }
            is UploadCoverImageResults.CoverImageCaptureStarted -> state.copy(
                lastCapturedCoverImageFile = result.file,
            )
            // The empty placeholder file is deleted and cleared, while the resolution check is
            // pointed at lastCapturedCoverImageFile. If that is null, toURI() yields null and toString()
            // turns it into the text "null".
            UploadCoverImageResults.ImageCaptureDone -> {
                deleteFile(state.lastCapturedCoverImageEmptyFile)
                state.copy(
                    lastCapturedCoverImageEmptyFile = null,
                    checkCoverImageResolution = OneShot(state.lastCapturedCoverImageFile?.toURI().toString()),
                    lastCapturedCoverImageFile = state.lastCapturedCoverImageFile,
                )
            }
            is UploadCoverImageResults.UploadCoverImageError -> state.copy(
                error = OneShot(result.error),
                isUploadCoverImageInProgress = false,
                imageResizeConfirmation = null,
            )
            // This flag stays true until UploadCoverImageDone or UploadCoverImageError clears it.
            UploadCoverImageResults.UploadCoverImageInProgress -> state.copy(
                isUploadCoverImageInProgress = true,
            )
            is UploadCoverImageResults.UploadCoverImageDone -> {
                // Only the eid is emitted, once. The rest of the cover-image state is left as it
                // was.
                state.copy(
                    coverImageEid = OneShot(result.eid),
                    isUploadCoverImageInProgress = false,
                )
            }
            is UploadCoverImageResults.DeleteCoverImage -> {
                // The capture and crop files are deleted along with their state references.
                deleteFile(state.lastCapturedCoverImageFile)
                deleteFile(state.lastCroppedCoverImageFile)
                state.copy(
                    coverImage = null,
                    lastCapturedCoverImageFile = null,
                    lastCapturedCoverImageEmptyFile = null,
                    lastCroppedCoverImageFile = null,
                    cropImage = OneShot.empty(),
                )
            }

            is UploadCoverImageResults.ShowCoverImageMenu -> state.copy(
                showCoverImageMenu = OneShot(
                    ShowCoverImageMenu(isDeleteEnabled = state.coverImage != null),
                ),
            )

            is UploadCoverImageResults.ImageResizeError -> state.copy(error = OneShot(result.error))
            UploadsResult.HideEditImagesSheet -> state.copy(showEditImagesBottomSheet = false)
            UploadsResult.ShowEditImagesSheet -> state.copy(showEditImagesBottomSheet = true)
            UploadsResult.HideImageResizeConfirmation -> state.copy(imageResizeConfirmation = null)
            is UploadsResult.ImageResizeRequired -> {
                // The confirmation is stored twice: as a OneShot to trigger the dialog once, and
                // as a plain field that survives until HideImageResizeConfirmation,
                // OpenImageCropper or UploadCoverImageError sets it to null.
                val confirmation = ShowResizeImageConfirmation(
                    imageUris = result.imageUris,
                    invalidImagesCount = result.invalidImagesCount,
                )
                state.copy(
                    showImageResizeConfirmation = OneShot(confirmation),
                    imageResizeConfirmation = confirmation,
                )
            }

            is UploadsResult.UploadFailed -> state.copy(
                uploadAttachmentFailed = OneShot(attachmentUiMappers.upload(result.upload)),
            )

            is ComposeNewsResult.Error -> {
                state.copy(error = OneShot(result.error))
            }
            is UploadsResult.ImageResizeError -> {
                state.copy(
                    error = OneShot(result.throwable),
                    isResizingImage = false,
                )
            }

            is UploadsResult.NavigateToLocalVideoPlayer -> state.copy(
                navigateTo = OneShot(
                    NavigateToLocalVideoPlayer(
                        localUri = result.localUri,
                        name = result.name,
                    ),
                ),
            )
            is UploadsResult.NavigateToVideoPlayer -> state.copy(
                navigateTo = OneShot(
                    NavigateToVideoPlayer(result.hls, result.url, result.name),
                ),
            )
            is UploadsResult.OpenImages -> state.copy(
                openImages = OneShot(
                    ComposeNewsState.OpenImages(
                        imageUrls = result.imageUrls,
                        imageNames = result.imageNames,
                        selectedItemPosition = result.selectedItemPosition,
                    ),
                ),
            )
            // The two resize results share one branch. isResizingImage is true only for
            // ImageResizeStarted and false for ImageResizeFinished.
            UploadsResult.ImageResizeFinished,
            UploadsResult.ImageResizeStarted,
            ->
                state.copy(isResizingImage = result == UploadsResult.ImageResizeStarted)

            is ComposeNewsResult.RecipientRemoved -> state.copy(recipientRemovedByUser = true)

            else -> {
                // Unknown results are reported by their simple class name rather than thrown, and
                // the state is returned as it was.
                logger.report("Unhandled result: ${result::class.java.simpleName}")
                state
            }
        }
    }

    /**
     * The result is true when the HTML body is null or empty, or when losing formatting has been
     * acknowledged. It is false only for a non-empty HTML body that is not acknowledged. For
     * example, a body of "<b>x</b>" with the flag false hides the menu.
     */
    private fun isAttachMenuVisible(newsModel: ComposeNewsModel) =
        (!newsModel.htmlBody.isNullOrEmpty() && newsModel.loseFormattingAcknowledged) ||
            (newsModel.htmlBody.isNullOrEmpty() || newsModel.loseFormattingAcknowledged)

    /**
     * Conditions are checked in order. For example, a draft with content but one unfinished upload
     * yields CAN_NOT_SEND, because the recipient and upload check comes before the content check.
     */
    private fun ComposeNewsModel.status(previousStatus: ComposeNewsState.Status) = when {
        previousStatus == ComposeNewsState.Status.SENDING ->
            // don't change status while the message is being sent
            ComposeNewsState.Status.SENDING
        hasNoRecipient() || hasNotFinishedUploads() -> ComposeNewsState.Status.CAN_NOT_SEND
        hasEnoughContent() -> ComposeNewsState.Status.CAN_SEND
        else -> ComposeNewsState.Status.CAN_NOT_SEND
    }

    fun loadNews(isEditing: Boolean) {
        postAction(ComposeNewsAction.LoadNews(newsEid, isEditing))
    }

    fun loadDefaultRecipient() {
        postAction(ComposeNewsAction.LoadDefaultRecipient(newsEid))
    }

    fun openDatePicker() {
        postAction(ComposeNewsAction.OpenDateTimePicker)
    }

    /**
     * Null files are skipped. File.delete returns false instead of throwing when the file is
     * already gone, and the call runs in a coroutine launched on viewModelScope, so it may finish
     * after the reducer has returned.
     */
    private fun deleteFile(file: File?) {
        viewModelScope.launch {
            file?.delete()
        }
    }

    fun publishDateSelected(selectedDate: LocalDateTime) {
        postAction(ComposeNewsAction.PublishDateSelected(newsEid, selectedDate))
    }

    fun loadRecipient(recipientEid: String, isFirstLoad: Boolean = false) {
        postAction(ComposeNewsAction.LoadRecipient(newsEid, recipientEid, isFirstLoad))
    }

    /**
     * Uses the newsEid argument instead of the stored field, so the cover image can be saved for
     * whichever id the caller passes.
     */
    fun saveCoverImageEid(coverImageEid: String?, newsEid: String) {
        postAction(
            ComposeNewsAction.SaveCoverImage(
                newsEid = newsEid,
                coverImageEid = coverImageEid,
            ),
        )
    }

    fun onSelectRecipientClicked() {
        postAction(ComposeNewsAction.OpenRecipientList)
    }

    /**
     * Removal is carried out through an action. Its RecipientRemoved result sets
     * recipientRemovedByUser, and a later RecipientLoadedByEid resets it.
     */
    fun onRemoveRecipientClicked() {
        postAction(ComposeNewsAction.RemoveRecipient(newsEid))
    }

    fun isAcknowledgeableChanged(checked: Boolean) {
        postAction(ComposeNewsAction.IsAcknowledgeableChanged(newsEid, checked))
    }

    fun allowCommentAndReactionChanged(checked: Boolean) {
        postAction(ComposeNewsAction.AllowCommentAndReactionChanged(newsEid, checked))
    }

    fun toggleCommentable(isCommentable: Boolean) {
        postAction(ComposeNewsAction.ToggleCommentable(newsEid, isCommentable))
    }

    fun toggleReactable(isReactable: Boolean) {
        postAction(ComposeNewsAction.ToggleReactable(newsEid, isReactable))
    }

    fun onBackPressed() {
        postAction(ComposeNewsAction.BackPressed(newsEid))
    }

    fun onTitleTextChanged(toString: String) {
        postAction(ComposeNewsAction.TitleTextChanged(newsEid, toString))
    }

    fun onBodyTextChanged(toString: String) {
        postAction(ComposeNewsAction.BodyTextChanged(newsEid, toString))
    }

    fun setLoseFormattingAcknowledged(isAcknowledged: Boolean) {
        postAction(ComposeNewsAction.SetLoseFormattingAcknowledged(newsEid, isAcknowledged))
    }

    fun onToggleAttachMenuVisibility(isVisible: Boolean) {
        postAction(ComposeNewsAction.ToggleAttachMenuVisibility(isVisible))
    }

    fun attachMediaClicked() {
        postAction(ComposeNewsAction.AttachMediaClicked(newsEid))
    }

    /**
     * Attachments flagged as new uploads are removed through the uploads delegate. Saved
     * attachments are deleted by posting their id with the stored news id.
     */
    fun deleteAttachment(attachment: ComposeAttachmentUiModel) {
        if (attachment.isNewUpload) {
            deleteUpload(attachment)
        } else {
            postAction(
                ComposeNewsAction.DeleteAttachment(
                    newsEid = newsEid,
                    attachmentEid = attachment.id,
                ),
            )
        }
    }

    fun toggleScheduledPublication(isScheduled: Boolean) {
        postAction(ComposeNewsAction.ToggleScheduledPublication(newsEid, isScheduled))
    }

    /**
     * The editing flag travels with the action. A successful send ends in SENDING_SUCCEED in the
     * state.
     */
    fun onSendClicked(editing: Boolean) {
        postAction(ComposeNewsAction.SendClicked(newsEid, editing))
    }

    /**
     * Takes the message id and status from the caller instead of reading the stored newsEid and
     * the current state.
     */
    fun backClick(messageEid: String, status: ComposeNewsState.Status) {
        postAction(ComposeNewsAction.OnBackClick(messageEid, status))
    }

    /**
     * Posts the discard action for the given id. The dialog flag is lowered by the CloseScreen
     * result or by HideUnsavedChangesDialog.
     */
    fun confirmUnsavedChangesDialog(messageEid: String) {
        postAction(ComposeNewsAction.DiscardChanges(messageEid))
    }

    fun cancelUnsavedChangesDialog() {
        postAction(ComposeNewsAction.CancelUnsavedChangesDialog)
    }

    /**
     * Clears the interactor's composer state for this news id and then the uploads delegate,
     * before the base cleanup runs. This needs newsEid to have been set by init.
     */
    override fun onCleared() {
        composeNewsInteractor.clearComposerState(newsEid)
        uploadsViewModelDelegate.onCleared()
        super.onCleared()
    }
}
