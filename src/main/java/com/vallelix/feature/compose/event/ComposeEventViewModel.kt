/*
 * Drives the screen that creates a new event or edits an existing one. Each public method turns a
 * UI call into an action tagged with the current event eid and posts it to the CoViewModel base,
 * which runs it through the interactor. The results come back through stateReducer, which builds
 * the next ComposeEventState. Cover image picking, cropping and uploading is delegated to
 * UploadCoverImageViewModelDelegate, whose actions go into this model's own stream, so its results
 * meet the same reducer. Temporary capture and crop files are tracked in state and deleted when
 * they are replaced or removed.
 */
package com.vallelix.feature.compose.event

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.vallelix.controller.adapter.delegates.renderers.events.EventDateTimeRenderer
import com.vallelix.feature.header.CoverImage
import com.vallelix.feature.header.Events
import com.vallelix.feature.header.ShowCoverImageMenu
import com.vallelix.feature.header.UploadCoverImageResults
import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.delegates.composer.UploadCoverImageViewModelDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import java.io.File
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Prefix that marks an eid not yet backed by a saved event; isComposingNewEvent and onSendClicked
 * depend on it.
 */
private const val COMPOSING_EVENT_EID = "COMPOSING_EVENT_EID"

class ComposeEventViewModel(
    private val interactor: ComposeEventInteractor,
    private val logger: Logger,
    private val uploadCoverImageViewModelDelegate: UploadCoverImageViewModelDelegate.Impl,
    private val commonMappers: CommonMappers
) : CoViewModel<Action, Result, ComposeEventState>(interactor),
    UploadCoverImageViewModelDelegate by uploadCoverImageViewModelDelegate {

    /**
     * Random suffix, so each ViewModel instance drafting a new event gets its own eid and its own
     * composer state in the interactor.
     */
    private val randomNumber = UUID.randomUUID().toString()

    /**
     * Starts as the prefix plus the UUID, for example the prefix followed by a 36-character UUID
     * string, and is replaced only when init receives a non-null eid.
     */
    @VisibleForTesting
    var eventEid = COMPOSING_EVENT_EID + randomNumber

    init {
        // Routes the delegate's actions into this model's action stream, so cover image results
        // reach stateReducer below.
        uploadCoverImageViewModelDelegate.setPostAction(::postAction)
    }

    /**
     * The named fields start empty, false or null: no event, recipients or cover are known until
     * LoadEventSucceed or a cover result arrives.
     */
    override fun getDefaultState(): ComposeEventState =
        ComposeEventState(
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            null,
            null,
            null,
            OneShot.empty(),
            null,
            null,
            OneShot.empty(),
            OneShot.empty(),
            null,
            OneShot.empty(),
            capturedCoverUri = OneShot.empty(),
            profileAvatarUrl = null,
            recipients = emptyList(),
            defaultCoverImageUrl = null,
            eventCreated = OneShot.empty(),
            shouldShowUnsavedChangesDialog = false,
            closeScreen = OneShot.empty()
        )

    // A new event gets a fixed prefix plus a random part as its eid
    val isComposingNewEvent: Boolean
        get() = eventEid.startsWith(COMPOSING_EVENT_EID)

    /**
     * Pure mapping from the previous state and one result to the next state, except for the file
     * deletions it launches. OneShot fields carry events that the UI consumes once.
     */
    override fun stateReducer(): (ComposeEventState, Result) -> ComposeEventState = { prevState, result ->
        when (result) {
            is UploadCoverImageResults.ShowCoverImageMenu -> prevState.copy(
                showCoverImageMenu = OneShot(ShowCoverImageMenu(prevState.coverImage != null))
            )
            // Asks the UI once to open the camera; the matching branch below asks it to open the
            // gallery instead.
            UploadCoverImageResults.OpenCaptureImageAttachment -> prevState.copy(
                coverImageEvents = OneShot(Events.CAPTURE_COVER_IMAGE)
            )
            UploadCoverImageResults.OpenSelectImageAttachment -> prevState.copy(
                coverImageEvents = OneShot(Events.SELECT_COVER_IMAGE)
            )
            is UploadCoverImageResults.CoverImageCaptureStarted -> {
                // Holds the file the camera will write into; it is not treated as the captured
                // image until ImageCaptureDone.
                prevState.copy(
                    lastCapturedCoverImageEmptyFile = result.file
                )
            }
            // The earlier capture is deleted first, then the pending file is promoted to the
            // captured file and its URI is emitted so the cropper can be opened.
            UploadCoverImageResults.ImageCaptureDone -> {
                deleteFile(prevState.lastCapturedCoverImageFile)
                prevState.copy(
                    lastCapturedCoverImageEmptyFile = null,
                    lastCapturedCoverImageFile = prevState.lastCapturedCoverImageEmptyFile,
                    capturedCoverUri = OneShot(prevState.lastCapturedCoverImageEmptyFile?.toURI().toString())
                )
            }
            is UploadCoverImageResults.OpenImageCropper -> {
                // Opens the cropper once on the given URI; the cover itself is not changed until
                // the crop finishes.
                prevState.copy(
                    openImageCropper = OneShot(
                        CoverImage(
                            uri = result.uri
                        )
                    )
                )
            }
            is UploadCoverImageResults.OnImageCropDone -> {
                // Once a crop finishes, both the raw capture and any earlier crop are deleted, so
                // at most one cropped file stays on disk.
                deleteFile(prevState.lastCapturedCoverImageFile)
                deleteFile(prevState.lastCroppedCoverImageFile)
                prevState.copy(
                    lastCroppedCoverImageFile = File(result.uri),
                    coverImage = CoverImage(uri = result.uri)
                )
            }
            // Status is recomputed with the upload flag set, so a CAN_CREATE draft drops to
            // CAN_NOT_CREATE while uploading; with no event loaded yet the old status is kept.
            UploadCoverImageResults.UploadCoverImageInProgress -> prevState.copy(
                status = prevState.eventModel?.let { status(it, prevState.status, true) } ?: prevState.status,
                isUploadCoverImageInProgress = true
            )
            is UploadCoverImageResults.UploadCoverImageDone -> prevState.copy(
                status = prevState.eventModel?.let { status(it, prevState.status, false) } ?: prevState.status,
                isUploadCoverImageInProgress = false,
                uploadedCoverImageEid = OneShot(result.eid)
            )
            is UploadCoverImageResults.UploadCoverImageError -> prevState.copy(
                status = prevState.eventModel?.let { status(it, prevState.status, false) } ?: prevState.status,
                isUploadCoverImageInProgress = false,
                error = OneShot(result.error)
            )
            is UploadCoverImageResults.ImageResizeError -> prevState.copy(
                error = OneShot(result.error)
            )
            is ComposeEventResult.LoadEventSucceed -> prevState.copy(
                eventModel = result.composeEvent,
                status = status(result.composeEvent, prevState.status, prevState.isUploadCoverImageInProgress),
                profileAvatarUrl = result.profileAvatarUrl,
                recipients = result.composeEvent.recipients.map {
                    // Each recipient in the loaded event is mapped to its UI model, in the same
                    // order.
                    commonMappers.mapToRecipientUiModel(it)
                },
                defaultCoverImageUrl = result.defaultCoverImageUrl
            )
            is ComposeEventResult.OpenDateTimePicker -> prevState.copy(
                openDateTimePicker = OneShot(
                    result.eventDateTimeType
                )
            )
            is UploadCoverImageResults.DeleteCoverImage -> {
                // Removing the cover deletes both temporary files and resets every cover field,
                // including a cropper request that has not been consumed yet.
                deleteFile(prevState.lastCapturedCoverImageFile)
                deleteFile(prevState.lastCroppedCoverImageFile)
                prevState.copy(
                    lastCapturedCoverImageEmptyFile = null,
                    lastCapturedCoverImageFile = null,
                    lastCroppedCoverImageFile = null,
                    openImageCropper = OneShot.empty(),
                    coverImage = null
                )
            }
            is ComposeEventResult.OnUpdateStatus -> prevState.copy(status = result.status)
            is ComposeEventResult.CreatingEvent -> prevState.copy(status = ComposeEventState.Status.SENDING)
            is ComposeEventResult.EventCreated, is ComposeEventResult.EventEdited -> prevState.copy(
                status = ComposeEventState.Status.SENDING_SUCCEED,
                eventCreated = OneShot(Unit)
            )
            is ComposeEventResult.CreateEventError -> prevState.copy(
                status = ComposeEventState.Status.CAN_CREATE,
                error = OneShot(result.error)
            )
            is ComposeEventResult.Error -> prevState.copy(error = OneShot(result.error))
            is ComposeEventResult.InitEventDone -> prevState.copy(isEditingEvent = result.isEditingEvent)
            // The flag holds the dialog open across state emissions until it is hidden or the
            // screen closes.
            ComposeEventResult.ShowUnsavedChangesDialog -> prevState.copy(shouldShowUnsavedChangesDialog = true)
            ComposeEventResult.HideUnsavedChangesDialog -> prevState.copy(shouldShowUnsavedChangesDialog = false)
            // Closing also clears the dialog flag, so it does not stay visible while the screen
            // closes.
            ComposeEventResult.CloseScreen -> prevState.copy(
                shouldShowUnsavedChangesDialog = false,
                closeScreen = OneShot(CloseScreen)
            )
            else -> {
                // An unknown result is reported and the state is copied unchanged, so the stream
                // keeps running.
                logger.report("Unhandled result: ${result.javaClass.simpleName}")
                prevState.copy()
            }
        }
    }

    /**
     * Deletion is launched in viewModelScope rather than done inline in the reducer; a null file
     * is skipped.
     */
    private fun deleteFile(file: File?) {
        viewModelScope.launch { file?.delete() }
    }

    /**
     * Sets the eid first, so both actions and every later call use the final value. A null
     * argument keeps the generated draft eid.
     */
    fun init(eventEid: String?) {
        this.eventEid = eventEid ?: this.eventEid
        postAction(ComposeEventActions.SubscribeToEvent(this.eventEid))
        // The editing flag is derived from the eid: any eid without the prefix counts as an
        // existing event.
        postAction(ComposeEventActions.InitEvent(this.eventEid, !isComposingNewEvent))
    }

    fun loadDefaultRecipient() {
        postAction(ComposeEventActions.LoadDefaultRecipient(eventEid))
    }

    fun removeRecipient() {
        postAction(ComposeEventActions.RemoveRecipient(eventEid))
    }

    fun selectRecipient(recipientEid: String) {
        postAction(ComposeEventActions.LoadRecipient(eventEid, recipientEid))
    }

    fun getUserRecipient(userEIds: List<String>? = null) {
        postAction(ComposeEventActions.LoadUser(eventEid, userEIds))
    }

    private fun createEvent() {
        postAction(ComposeEventActions.CreateEvent(eventEid))
    }

    private fun editEvent() {
        postAction(ComposeEventActions.EditEvent(eventEid))
    }

    /**
     * The eid prefix decides the path: a draft eid creates a new event, any other eid edits the
     * existing one.
     */
    fun onSendClicked() {
        if (isComposingNewEvent) {
            createEvent()
        } else {
            editEvent()
        }
    }

    fun openDatePicker(eventDateTimeType: EventDateTimeRenderer.EventDateTimeType) {
        postAction(ComposeEventActions.OpenDateTimePicker(eventDateTimeType))
    }

    fun onDateTimeSelected(date: LocalDateTime, eventDateTimeType: EventDateTimeRenderer.EventDateTimeType) {
        postAction(ComposeEventActions.DateTimeSelected(eventEid, date, eventDateTimeType))
    }

    /**
     * Updates the internal state, whether the event is going to be All Day or not.
     */
    fun setAllDay(isAllDay: Boolean) {
        // Like the save methods below, this only posts an action; the flag is stored by the
        // interactor under the current eid.
        postAction(ComposeEventActions.AllDayChanged(eventEid, isAllDay))
    }

    fun saveEventTitle(title: String) {
        postAction(ComposeEventActions.SaveTitle(eventEid, title))
    }

    fun saveEventLocation(location: String?) {
        postAction(ComposeEventActions.SaveLocation(eventEid, location))
    }

    fun saveEventBody(body: String?) {
        postAction(ComposeEventActions.SaveBody(eventEid, body))
    }

    /**
     * The status is not checked here; the reducer stores it as given through OnUpdateStatus.
     */
    fun updateCanCreateEventStatus(status: ComposeEventState.Status) {
        postAction(ComposeEventActions.UpdateStatus(status))
    }

    fun saveCoverImageEid(coverImageEid: String?) {
        postAction(ComposeEventActions.SaveCoverImage(eventEid, coverImageEid))
    }

    fun toggleCommentable(isAllowed: Boolean) {
        postAction(ComposeEventActions.ToggleCommentable(eventEid, isAllowed))
    }

    fun toggleReactable(isAllowed: Boolean) {
        postAction(ComposeEventActions.ToggleReactable(eventEid, isAllowed))
    }

    /**
     * The current status goes along with the back action, and the reply is one of the dialog or
     * close results handled above.
     */
    fun backClick(status: ComposeEventState.Status?) {
        postAction(ComposeEventActions.OnBackClick(eventEid, status))
    }

    fun confirmUnsavedChangesDialog() {
        postAction(ComposeEventActions.DiscardChanges(eventEid))
    }

    fun cancelUnsavedChangesDialog() {
        postAction(ComposeEventActions.CancelUnsavedChangesDialog)
    }

    /**
     * Worked case: with a previous status of SENDING the result stays SENDING. With no recipients
     * it is CAN_NOT_CREATE. With a title of "Party", one recipient and no upload running it is
     * CAN_CREATE. With a blank title, or with an upload running, it falls through to
     * CAN_NOT_CREATE.
     */
    private fun status(
        eventModel: ComposeEventModel,
        previousStatus: ComposeEventState.Status?,
        isUploadCoverImageInProgress: Boolean
    ): ComposeEventState.Status {
        when {
            // Checked first, so a load or upload result that arrives during sending cannot
            // re-enable the send button.
            previousStatus == ComposeEventState.Status.SENDING -> {
                return ComposeEventState.Status.SENDING
            }
            eventModel.recipients.isEmpty() -> {
                return ComposeEventState.Status.CAN_NOT_CREATE
            }
            eventModel.title.isNotBlank() && eventModel.recipients.isNotEmpty() && !isUploadCoverImageInProgress -> {
                return ComposeEventState.Status.CAN_CREATE
            }
        }
        return ComposeEventState.Status.CAN_NOT_CREATE
    }

    override fun onCleared() {
        // Drops the interactor's composer state for this eid before the base class clears itself,
        // so the next draft does not inherit unsaved fields.
        interactor.clearComposerState(eventEid)
        super.onCleared()
    }
}
