/*
 * Builds the event composer screen, used for creating a private or public event or editing an
 * existing one, and connects the Compose UI to ComposeEventViewModel. EventComposerScreen holds
 * the title, body and location text and the activity-result launchers, and passes everything to
 * the stateless EventComposerScreenContent and ComposerBody. User input goes out as UiAction
 * values, which handleUiAction turns into view-model calls or picker launches. Results come back
 * in two ways: launcher callbacks call the model directly, and LaunchedEffect blocks watch fields
 * of uiState to navigate, show errors or move the cover image on to cropping, resolution checking
 * and saving.
 */
package com.vallelix.feature.event.composer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.ExecuteOnFirstLoad
import com.vallelix.composable.composer.ComposerRecipientSection
import com.vallelix.composable.composer.ComposerSettings
import com.vallelix.composable.composer.coverimage.ComposerCoverImage
import com.vallelix.composable.composer.coverimage.ComposerCoverType
import com.vallelix.composable.composer.textfield.BaseTextField
import com.vallelix.composable.composer.textfield.TitleTextField
import com.vallelix.composable.dialog.UnsavedChangesDialog
import com.vallelix.composable.topbar.ComposerTopBar
import com.vallelix.controller.adapter.delegates.renderers.events.EventDateTimeRenderer
import com.vallelix.error.ErrorHandler
import com.vallelix.feature.compose.event.ComposeEventState
import com.vallelix.feature.compose.event.ComposeEventViewModel
import com.vallelix.feature.groupselection.GroupSelectionActivity
import com.vallelix.feature.groupselection.GroupSelectionCollectionType
import com.vallelix.feature.groupselection.rememberGroupSelectionLauncher
import com.vallelix.ui.activities.ImageCropperActivity
import com.vallelix.ui.activities.SelectUsersActivity
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.PermissionUtil
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.util.helper.CaptureImageIntentHolder
import com.vallelix.util.ui.compose.TextFieldValueChanges
import com.vallelix.util.uiactions.ChangeImageType
import com.vallelix.util.uiactions.OnBack
import com.vallelix.util.uiactions.OnCancelUnsavedChangesDialog
import com.vallelix.util.uiactions.OnChangeCoverImage
import com.vallelix.util.uiactions.OnChangeRecipient
import com.vallelix.util.uiactions.OnConfirmUnsavedChangesDialog
import com.vallelix.util.uiactions.OnSelectEndDate
import com.vallelix.util.uiactions.OnSelectStartDate
import com.vallelix.util.uiactions.OnSubmit
import com.vallelix.util.uiactions.OnToggleAllDayEvent
import com.vallelix.util.uiactions.OnToggleCommentable
import com.vallelix.util.uiactions.OnToggleReactable
import com.vallelix.util.uiactions.UiAction
import java.time.LocalDateTime
import nl.vallelix.libema.R

/**
 * Smallest height, in text lines, of the description field, so it shows as a multi-line area even
 * when empty.
 */
private const val EVENT_BODY_MIN_LINES = 5

@Composable
internal fun EventComposerScreen(
    editMessageEid: String?,
    type: ComposeEventState.ComposerEventType,
    recipientEid: String?,
    isRecipientNonChangeable: Boolean = false,
    onNavigateTo: (NavigateTo) -> Unit,
) {
    // The cast requires the screen to be hosted in an AppCompatActivity; any other host fails
    // here. The activity is used for launcher intents, permission checks and error handling.
    val activity = LocalActivity.current as AppCompatActivity
    val statusBarStyle = LocalStatusBarStyle.current
    val analyticsWrapper = LocalAnalyticsWrapper.current

    // State comes only from this view model; the screen keeps just the text field values and the
    // launchers itself.
    val model = hiltViewModel<ComposeEventViewModel>()
    val uiState by model.observeUiState()

    // Keyed on editMessageEid, so a different id recomputes the flag. A non-null id means edit
    // mode, which blocks recipient changes and enables the fill effect further down.
    var isEditing by remember(editMessageEid) { mutableStateOf(editMessageEid != null) }

    // The callback casts the result to a group recipient, so this launcher must only be used with
    // a picker that returns SelectedRecipientExtra.Group.
    val groupRecipientPickerLauncher = rememberGroupSelectionLauncher {
        model.selectRecipient((it as GroupSelectionActivity.SelectedRecipientExtra.Group).groupEid)
    }
    // Result of the user picker used for private events; a cancelled or failed picker is ignored.
    val selectUsersLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            handleUserSelectionResult(model, result)
        }
    }

    // PickVisualMedia returns a null uri when the user backs out, so only a real pick reaches the
    // model.
    val coverImagePickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.let { model.coverImageSelected(uri.toString()) }
    }
    // Remembered so the same holder, and with it the same destination file, survives recomposition
    // between starting the camera and getting its result.
    val coverImageCaptureIntentHolder = remember { CaptureImageIntentHolder() }
    // Only a successful capture is reported; the model already has the destination file from the
    // Camera branch of handleUiAction.
    val coverImageCameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            model.coverImageCaptured()
        }
    }
    // Every result is forwarded, and handleImageCropperResult itself ignores cancelled or empty
    // results.
    val imageCropperLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleImageCropperResult(result, model)
    }

    // The fields are kept as TextFieldValue so cursor and selection survive recomposition. Each
    // change updates the local value and also sends the plain text to the model.
    var title by remember { mutableStateOf(TextFieldValue("")) }
    var body by remember { mutableStateOf(TextFieldValue("")) }
    var location by remember { mutableStateOf(TextFieldValue("")) }

    // Keyed on Unit, so the status bar style is set once when the screen enters composition.
    LaunchedEffect(Unit) {
        statusBarStyle.value = StatusBarStyle.LIGHT_ADAPTIVE
    }

    // init runs before the recipient load, so the model is set up for the given edit id before a
    // recipient is selected or the current user is loaded.
    ExecuteOnFirstLoad {
        model.init(editMessageEid)
        handleRecipientLoad(model, type, recipientEid)
    }

    EventComposerScreenContent(
        uiState, type, title, body, location,
        onTitleTextChange = { value, _ -> title = value; model.saveEventTitle(value.text) },
        onBodyTextChange = { value, _ -> body = value; model.saveEventBody(value.text) },
        onLocationTextChange = { value, _ -> location = value; model.saveEventLocation(value.text) },
        onUiAction = {
            handleUiAction(
                it,
                type,
                isEditing,
                isRecipientNonChangeable,
                activity,
                uiState,
                model,
                analyticsWrapper,
                groupRecipientPickerLauncher,
                selectUsersLauncher,
                coverImagePickerLauncher,
                coverImageCaptureIntentHolder,
                coverImageCameraLauncher
            )
        }
    )

    // System back goes through the same backClick path as the top bar's back arrow (OnBack),
    // passing the current status so the model can decide between closing and showing the
    // unsaved-changes dialog.
    BackHandler {
        model.backClick(uiState.status)
    }

    // When editing, fill the empty fields with the loaded event once it is available
    LaunchedEffect(uiState.eventModel, isEditing) {
        // The fields are filled only while both title and body are still empty. When the event
        // model arrives later, the loaded values show; if the user has already typed a title,
        // nothing is overwritten. A null body becomes an empty string.
        if (isEditing && body.text.isEmpty() && title.text.isEmpty()) {
            uiState.eventModel?.let { model ->
                title = TextFieldValue(model.title)
                body = TextFieldValue(model.body ?: "")
                location = TextFieldValue(model.location)
            }
        }
    }

    // When get(uiState) returns a non-null value, the event was created and the screen closes.
    LaunchedEffect(uiState.eventCreated) {
        uiState.eventCreated.get(uiState)?.let {
            onNavigateTo(CloseScreen)
        }
    }

    // Second step of the cover flow: once an image is picked or captured, a non-null
    // openImageCropper value with a uri starts the cropper, and its result comes back through
    // handleImageCropperResult.
    LaunchedEffect(uiState.openImageCropper) {
        val image = uiState.openImageCropper.get(uiState)
        image?.uri?.let { imageUri ->
            imageCropperLauncher.launch(
                ImageCropperActivity.getStartIntentForEventCover(activity, imageUri)
            )
        }
    }

    // The eid of the uploaded cover is handed back to the model to be stored with the event.
    LaunchedEffect(uiState.uploadedCoverImageEid) {
        uiState.uploadedCoverImageEid.get(uiState)?.let { model.saveCoverImageEid(it) }
    }

    // The destination comes from the state, unlike eventCreated, which always maps to CloseScreen.
    LaunchedEffect(uiState.closeScreen) {
        uiState.closeScreen.get(uiState)?.let { onNavigateTo(it) }
    }

    // Errors are shown through ErrorHandler with the hosting activity.
    LaunchedEffect(uiState.error) {
        uiState.error.get(uiState)?.let { throwable ->
            ErrorHandler.handleError(activity, throwable)
        }
    }
    // After a camera capture, the captured uri goes to the resolution check instead of straight to
    // cropping.
    LaunchedEffect(uiState.capturedCoverUri) {
        uiState.capturedCoverUri.get(uiState)?.let { model.checkCoverImageResolution(it) }
    }
}

/**
 * Stateless layout. The text values and every callback come from outside, and the defaults do
 * nothing, which lets the preview render without a view model.
 */
@Composable
internal fun EventComposerScreenContent(
    uiState: ComposeEventState,
    type: ComposeEventState.ComposerEventType,
    title: TextFieldValue,
    body: TextFieldValue,
    location: TextFieldValue,
    onTitleTextChange: (TextFieldValue, TextFieldValueChanges?) -> Unit = { _, _ -> },
    onBodyTextChange: (TextFieldValue, TextFieldValueChanges) -> Unit = { _, _ -> },
    onLocationTextChange: (TextFieldValue, TextFieldValueChanges) -> Unit = { _, _ -> },
    onUiAction: (UiAction) -> Unit = {},
) {
    // Submit is enabled only when the status is CAN_CREATE and no cover upload is running. For
    // example, CAN_CREATE with an upload in progress gives false, which disables the top bar
    // button.
    val canCreate by remember(uiState.status, uiState.isUploadCoverImageInProgress) {
        derivedStateOf {
            uiState.status == ComposeEventState.Status.CAN_CREATE && !uiState.isUploadCoverImageInProgress
        }
    }

    // Recomputed only when type changes; the state is never written.
    val stringId by remember(type) { mutableIntStateOf(getTopBarStringId(type)) }

    Scaffold(
        topBar = {
            ComposerTopBar(
                title = stringResource(stringId),
                enabled = canCreate,
                onNavigateBack = { onUiAction(OnBack) },
                onButtonClick = { onUiAction(OnSubmit()) },
            )
        },
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .consumeWindowInsets(WindowInsets.navigationBars)
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Tapping the recipient always sends OnChangeRecipient, but handleUiAction ignores it
            // in edit mode or when the recipient is fixed.
            ComposerRecipientSection(
                modifier = Modifier.fillMaxWidth(),
                avatarUrl = uiState.profileAvatarUrl,
                recipients = uiState.recipients,
                onClick = { onUiAction(OnChangeRecipient) }
            )

            // weight(1f) makes the body take the height left under the recipient section;
            // ComposerBody then scrolls within that space.
            ComposerBody(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                uiState = uiState,
                title = title,
                body = body,
                location = location,
                onTitleTextChange = onTitleTextChange,
                onBodyTextChange = onBodyTextChange,
                onLocationTextChange = onLocationTextChange,
                onUiAction = onUiAction,
            )
        }
    }

    // Drawn outside the Scaffold, on top of the screen, whenever the state asks for it.
    if (uiState.shouldShowUnsavedChangesDialog) {
        UnsavedChangesDialog(
            onCancel = { onUiAction(OnCancelUnsavedChangesDialog) },
            onConfirm = { onUiAction(OnConfirmUnsavedChangesDialog) },
        )
    }
}

/**
 * Scrollable form with the cover image, title, optional description, schedule, location and the
 * comment and reaction settings. Every change goes out through the callbacks it is given.
 */
@Composable
private fun ComposerBody(
    modifier: Modifier,
    uiState: ComposeEventState,
    title: TextFieldValue,
    body: TextFieldValue,
    location: TextFieldValue,
    onTitleTextChange: (TextFieldValue, TextFieldValueChanges?) -> Unit,
    onBodyTextChange: (TextFieldValue, TextFieldValueChanges) -> Unit,
    onLocationTextChange: (TextFieldValue, TextFieldValueChanges) -> Unit,
    onUiAction: (UiAction) -> Unit,
) {
    val coverImage = uiState.coverImage
    val headerBackgroundUrl = uiState.eventModel?.headerBackgroundUrl
    val defaultCoverImageUrl = uiState.defaultCoverImageUrl
    // Precedence: a newly chosen cover uri, then the existing event's header background, then the
    // default cover. For example, when editing without a new image, the header background URL is
    // shown.
    val coverImageUrl by remember(coverImage, headerBackgroundUrl, defaultCoverImageUrl) {
        mutableStateOf(coverImage?.uri ?: headerBackgroundUrl ?: defaultCoverImageUrl)
    }

    // Without a loaded event, the date falls back to the current time. That time is fixed at the
    // first composition and is recomputed only when the model's start date changes. The end date
    // below works the same way.
    val startDate by remember(uiState.eventModel?.startDate) {
        mutableStateOf(uiState.eventModel?.startDate ?: LocalDateTime.now())
    }
    val endDate by remember(uiState.eventModel?.endDate) {
        mutableStateOf(uiState.eventModel?.endDate ?: LocalDateTime.now())
    }

    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ComposerCoverImage(
            imageUrl = coverImageUrl,
            type = ComposerCoverType.EVENT,
            isLoading = uiState.isUploadCoverImageInProgress,
            onChangeCoverType = { onUiAction(OnChangeCoverImage(it)) }
        )

        TitleTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = VallelixTheme.spacing.spacingLg,
                    end = VallelixTheme.spacing.spacingLg,
                    top = VallelixTheme.spacing.spacingLg,
                ),
            value = title,
            onValueChange = onTitleTextChange,
            placeholder = stringResource(R.string.EVENT_TITLE_PLACEHOLDER),
        )

        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXs))

        // The description field is shown only when creating. In edit mode the body is still filled
        // from the loaded event but cannot be changed here.
        if (!uiState.isEditingEvent) {
            BaseTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = VallelixTheme.spacing.spacingLg,
                        end = VallelixTheme.spacing.spacingLg,
                    ),
                value = body,
                placeholder = stringResource(R.string.ADD_DESCRIPTION),
                minLines = EVENT_BODY_MIN_LINES,
                onValueChange = onBodyTextChange
            )
        }

        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))

        // allDay is false while no event model exists; toggles and date picks go out as UiActions
        // and are not applied locally.
        EventScheduleInput(
            startDate = startDate,
            endDate = endDate,
            allDay = uiState.eventModel?.isAllDay == true,
            onAllDayEventChange = { onUiAction(OnToggleAllDayEvent(it)) },
            onSelectStartDate = { onUiAction(OnSelectStartDate(it)) },
            onSelectEndDate = { onUiAction(OnSelectEndDate(it)) }
        )

        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))

        LocationTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = VallelixTheme.spacing.spacingLg,
                    end = VallelixTheme.spacing.spacingLg,
                ),
            value = location,
            onValueChange = onLocationTextChange
        )

        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXl))

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = VallelixTheme.spacing.spacingLg,
                    end = VallelixTheme.spacing.spacingLg,
                ),
            thickness = 1.dp,
            color = VallelixTheme.colorScheme.borderPrimary
        )

        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXl))

        // Both switches read false until an event model exists, and changes go to the model
        // through UiActions.
        ComposerSettings(
            commentable = uiState.eventModel?.isCommentable == true,
            reactable = uiState.eventModel?.isReactable == true,
            onCommentableCheckChange = { onUiAction(OnToggleCommentable(it)) },
            onReactableCheckChange = { onUiAction(OnToggleReactable(it)) }
        )

        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))
    }
}

@ThemePreview
@Composable
private fun Preview() {
    // Uses CAN_NOT_CREATE, so the preview shows the submit button disabled.
    VallelixPreviewTheme {
        EventComposerScreenContent(
            uiState = ComposeEventState(status = ComposeEventState.Status.CAN_NOT_CREATE),
            type = ComposeEventState.ComposerEventType.PUBLIC_EVENT,
            title = TextFieldValue(""),
            body = TextFieldValue(""),
            location = TextFieldValue(""),
        )
    }
}


/**
 * Used both for the top bar title and for the user picker's title. The when is an expression, so
 * each event type needs its own branch.
 */
private fun getTopBarStringId(eventComposerType: ComposeEventState.ComposerEventType): Int =
    when (eventComposerType) {
        ComposeEventState.ComposerEventType.PRIVATE_EVENT -> R.string.COMPOSE_EVENT_CREATE_PRIVATE_EVENT
        ComposeEventState.ComposerEventType.PUBLIC_EVENT -> R.string.COMPOSE_EVENT_CREATE_PUBLIC_EVENT
        ComposeEventState.ComposerEventType.EDIT_EVENT -> R.string.MESSAGE_EVENT_EDIT
    }

/**
 * Selects the first recipient for a new screen. Private events load the current user as recipient,
 * public events select the given recipientEid only when it is non-null, and edit mode does nothing
 * here.
 */
private fun handleRecipientLoad(
    viewModel: ComposeEventViewModel,
    composerEventType: ComposeEventState.ComposerEventType,
    recipientEid: String?,
) {
    when (composerEventType) {
        ComposeEventState.ComposerEventType.PRIVATE_EVENT -> viewModel.getUserRecipient()
        ComposeEventState.ComposerEventType.PUBLIC_EVENT -> recipientEid?.let {
            viewModel.selectRecipient(it)
        }
        ComposeEventState.ComposerEventType.EDIT_EVENT -> Unit
    }
}

/**
 * Central dispatcher for every UiAction from the content. Actions that are not listed are ignored
 * by the else branch.
 */
private fun handleUiAction(
    uiAction: UiAction,
    composerEventType: ComposeEventState.ComposerEventType,
    isEditing: Boolean,
    isRecipientNonChangeable: Boolean,
    activity: FragmentActivity,
    uiState: ComposeEventState,
    viewModel: ComposeEventViewModel,
    analyticsWrapper: AnalyticsWrapper,
    groupRecipientPickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    selectUsersLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    coverImagePickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    coverImageCaptureIntentHolder: CaptureImageIntentHolder,
    coverImageCameraLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    when (uiAction) {
        OnChangeRecipient -> {
            // Recipients can change only when creating and when the caller has not fixed the
            // recipient. Private events use the user picker with the current selection, and public
            // events use the group picker.
            if (!isEditing && !isRecipientNonChangeable) {
                if (composerEventType == ComposeEventState.ComposerEventType.PRIVATE_EVENT) {
                    val currentRecipientsEids = uiState.recipients.map { it.eid }
                    launchUserRecipientPicker(
                        activity,
                        composerEventType,
                        selectUsersLauncher,
                        currentRecipientsEids
                    )
                } else {
                    launchRecipientPicker(activity, groupRecipientPickerLauncher)
                }
            }
        }

        is OnChangeCoverImage -> when (uiAction.type) {
            ChangeImageType.Gallery -> {
                // Only images are offered; the result arrives in the coverImagePickerLauncher
                // callback.
                coverImagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            ChangeImageType.Camera -> {
                // The camera starts only when ensureCameraPermission returns true; otherwise
                // nothing is launched.
                if (PermissionUtil.ensureCameraPermission(activity)) {
                    // The capture intent is created first, then the holder's destinationFile is
                    // given to the model, and only then the camera starts. This way the model
                    // knows the file before coverImageCaptured is called on success.
                    val intent = coverImageCaptureIntentHolder.createCaptureIntent(activity)
                    viewModel.coverImageCaptureStarted(coverImageCaptureIntentHolder.destinationFile)
                    coverImageCameraLauncher.launch(intent)
                }
            }
            ChangeImageType.Reset -> {
                // Reset removes the chosen cover and then clears the stored eid, so the cover
                // falls back to the header background or the default one.
                viewModel.deleteCoverImageConfirmed()
                viewModel.saveCoverImageEid(null)
            }
        }
        is OnToggleAllDayEvent -> viewModel.setAllDay(uiAction.isAllDayEvent)
        is OnToggleCommentable -> viewModel.toggleCommentable(uiAction.isCommentable)
        is OnToggleReactable -> viewModel.toggleReactable(uiAction.isReactable)
        is OnSelectStartDate -> viewModel.onDateTimeSelected(
            uiAction.selectedDateTime,
            EventDateTimeRenderer.EventDateTimeType.START_DATE
        )
        is OnSelectEndDate -> viewModel.onDateTimeSelected(
            uiAction.selectedDateTime,
            EventDateTimeRenderer.EventDateTimeType.END_DATE
        )
        is OnSubmit -> viewModel.onSendClicked()
        OnCancelUnsavedChangesDialog -> viewModel.cancelUnsavedChangesDialog()
        OnConfirmUnsavedChangesDialog -> viewModel.confirmUnsavedChangesDialog()
        // Same handling as the system back press in BackHandler.
        OnBack -> viewModel.backClick(uiState.status)
        else -> Unit
    }
}

private fun launchUserRecipientPicker(
    context: Context,
    composerEventType: ComposeEventState.ComposerEventType,
    selectUsersLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    currentUserRecipientEids: List<String>,
) {
    // The current recipient eids are passed as selectedEids, and the picker is titled with the
    // same string as the top bar.
    selectUsersLauncher.launch(
        SelectUsersActivity.newIntent(
            context,
            selectedEids = currentUserRecipientEids,
            title = context.getString(getTopBarStringId(composerEventType)),
        )
    )
}

private fun launchRecipientPicker(
    context: Context,
    groupRecipientPickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    // Opens group selection in the event recipient mode; the chosen group comes back through the
    // callback of rememberGroupSelectionLauncher.
    groupRecipientPickerLauncher.launch(
        GroupSelectionActivity.getIntent(
            context,
            GroupSelectionCollectionType.RecipientPickerForEvents(context.getString(R.string.COMPOSE_GROUP_PICKER_TITLE))
        )
    )
}

private fun handleImageCropperResult(
    result: androidx.activity.result.ActivityResult,
    viewModel: ComposeEventViewModel
) {
    // Only a successful crop that returns a uri reaches the model, together with the key
    // "event_header_background"; anything else is dropped.
    if (result.resultCode == Activity.RESULT_OK) {
        result.data?.data?.let { uri ->
            viewModel.coverImageCropped(uri.toString(), "event_header_background")
        }
    }
}

private fun handleUserSelectionResult(
    viewModel: ComposeEventViewModel,
    result: androidx.activity.result.ActivityResult
) {
    // Reads the selected eids from the "SELECTED_USERS_EIDS" extra; when data or the extra is
    // missing, nothing happens. The list is passed to getUserRecipient to rebuild the recipients.
    result.data?.getStringArrayListExtra("SELECTED_USERS_EIDS")?.let { selectedUserIds ->
        viewModel.getUserRecipient(selectedUserIds)
    }
}
