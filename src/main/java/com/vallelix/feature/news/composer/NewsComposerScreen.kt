/*
 * Provides the screen for writing a new news message or editing an existing one, built on a
 * Hilt-provided `ComposeNewsViewModel`. `NewsComposerScreen` creates the activity-result launchers
 * and the local title and body text, then hands a `ComposeNewsState` to the stateless
 * `NewsComposerScreenContent`. Every user interaction comes back up as a `UiAction`, which
 * `handleUiAction` routes either to a view model call or to a picker or camera launcher. Launcher
 * results go back to the view model, through `uploadImages`, `uploadFile` or the cover-image
 * calls. One-shot events in the state (cropping, saving the cover id, navigation, errors, send
 * success) are read in `LaunchedEffect` blocks, each keyed on its own event field.
 */
package com.vallelix.feature.news.composer

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.ExecuteOnFirstLoad
import com.vallelix.composable.attachments.file.FileAttachmentsDefaults
import com.vallelix.composable.composer.ComposerBar
import com.vallelix.composable.composer.ComposerRecipientSection
import com.vallelix.composable.composer.ComposerSettings
import com.vallelix.composable.composer.attachments.ComposerAttachments
import com.vallelix.composable.composer.attachments.image.ImageResizeDialog
import com.vallelix.composable.composer.attachments.image.ManageImagesBottomSheet
import com.vallelix.composable.composer.coverimage.ComposerCoverImage
import com.vallelix.composable.composer.coverimage.ComposerCoverType
import com.vallelix.composable.composer.coverimage.CoverImageLabel
import com.vallelix.composable.composer.textfield.BaseTextField
import com.vallelix.composable.composer.textfield.TitleTextField
import com.vallelix.composable.dialog.BasicAlertDialog
import com.vallelix.composable.dialog.UnsavedChangesDialog
import com.vallelix.composable.topbar.ComposerTopBar
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.sendImageResizingEvent
import com.vallelix.feature.compose.composerbar.ComposerBarItemType
import com.vallelix.feature.compose.composerbar.ComposerBarState
import com.vallelix.feature.compose.composerbar.TextFormatItemType
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.feature.compose.news.ComposeNewsState
import com.vallelix.feature.compose.news.ComposeNewsViewModel
import com.vallelix.feature.groupselection.GroupSelectionActivity
import com.vallelix.feature.groupselection.GroupSelectionCollectionType
import com.vallelix.feature.groupselection.rememberGroupSelectionLauncher
import com.vallelix.feature.news.components.LossFormattingDialog
import com.vallelix.feature.news.components.RTEDescription
import com.vallelix.feature.uploads.UploadsViewModelDelegate
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.ui.activities.ImageCropperActivity
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.CommonUtils
import com.vallelix.util.FileUtils
import com.vallelix.util.PermissionUtil
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.util.files.rememberVisualMediaPickerLauncher
import com.vallelix.util.helper.CaptureImageIntentHolder
import com.vallelix.util.ui.compose.TextFieldValueChanges
import com.vallelix.util.uiactions.ChangeImageType
import com.vallelix.util.uiactions.DismissKeyboard
import com.vallelix.util.uiactions.OnBack
import com.vallelix.util.uiactions.OnBarItemClick
import com.vallelix.util.uiactions.OnCancelUnsavedChangesDialog
import com.vallelix.util.uiactions.OnChangeCoverImage
import com.vallelix.util.uiactions.OnChangeRecipient
import com.vallelix.util.uiactions.OnConfirmUnsavedChangesDialog
import com.vallelix.util.uiactions.OnDeleteAttachmentClick
import com.vallelix.util.uiactions.OnDismissManageImagesBottomSheet
import com.vallelix.util.uiactions.OnEditImagesClick
import com.vallelix.util.uiactions.OnPlayVideoClick
import com.vallelix.util.uiactions.OnRespondToImageResize
import com.vallelix.util.uiactions.OnSelectPublishDate
import com.vallelix.util.uiactions.OnSubmit
import com.vallelix.util.uiactions.OnToggleAcknowledgeable
import com.vallelix.util.uiactions.OnToggleCommentable
import com.vallelix.util.uiactions.OnToggleReactable
import com.vallelix.util.uiactions.OnToggleScheduledPublication
import com.vallelix.util.uiactions.SetLoseFormattingAcknowledged
import com.vallelix.util.uiactions.UiAction
import com.vallelix.viewmodel.rx.OneShot
import kotlinx.coroutines.launch
import nl.vallelix.libema.R
import java.time.LocalDateTime

/**
 * Stateful entry point of the composer. A non-null `messageEid` means an existing message is being
 * edited. `recipientEid` preselects a recipient on first load. `recipientNonChangeable` blocks the
 * recipient picker for new, non-duplicate messages. `onNavigateTo` receives close and navigation
 * requests from the state or from the video-processing dialog.
 */
@Composable
fun NewsComposerScreen(
    messageEid: String?,
    recipientEid: String?,
    recipientNonChangeable: Boolean,
    onNavigateTo: (NavigateTo) -> Unit
) {
    // The `as` cast throws if the hosting activity is not an `AppCompatActivity`. The activity is
    // later passed where a `FragmentActivity` or a `Context` is expected.
    val activity = LocalActivity.current as AppCompatActivity
    val statusBarStyle = LocalStatusBarStyle.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val analyticsWrapper = LocalAnalyticsWrapper.current
    val viewModel: ComposeNewsViewModel = hiltViewModel()
    val uiState by viewModel.observeUiState()
    // `rememberSaveable` keeps a generated id across configuration changes. Uploads, cover saves
    // and back handling made after a rotation therefore still use the same message id. A new id is
    // only created when no `messageEid` was passed in.
    val messageEidState = rememberSaveable { mutableStateOf(messageEid ?: CommonUtils.createComposerMessageEid()) }
    // Keyed on the incoming parameter, not on the saved id, so a generated id never counts as
    // editing.
    val isEditingState = remember(messageEid) {
        mutableStateOf(messageEid != null)
    }

    // The picker result is force-cast to the `Group` variant, so any other recipient variant would
    // throw here.
    val onGroupsSelected = rememberGroupSelectionLauncher { selectedRecipient ->
        viewModel.loadRecipient((selectedRecipient as GroupSelectionActivity.SelectedRecipientExtra.Group).groupEid)
    }

    // The picker returns null when the user backs out, and the `let` skips the view model in that
    // case.
    val coverImageGalleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        onResult = { selectedUri: Uri? -> selectedUri?.let { viewModel.coverImageSelected(it.toString()) } }
    )

    val imageCropperLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleImageCropperResult(result, viewModel)
    }

    // All picked images are uploaded in one call with `shouldResize` left null. Only the
    // resize-dialog path passes an explicit true or false.
    val imageGalleryLauncher = rememberVisualMediaPickerLauncher(activity) { uris ->
        uploadImages(viewModel, messageEidState.value, uris.map { it.toString() })
    }

    // The holder is remembered so the destination file set by `createCaptureIntent` before launch
    // is still there when the camera result comes back.
    val cameraHolder = remember { CaptureImageIntentHolder() }
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Only a `RESULT_OK` with a known destination file uploads anything; the file is
            // uploaded as a single-image list.
            cameraHolder.destinationFile?.let { uploadImages(viewModel, messageEidState.value, listOf(it.toUri().toString())) }
        }
    }

    // Kept separate from `cameraHolder`, so a cover photo and a body photo never share or
    // overwrite one destination file.
    val coverImageCameraHolder = remember { CaptureImageIntentHolder() }
    val coverImageCameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == RESULT_OK) {
                // No file is passed here: the destination was already handed to
                // `coverImageCaptureStarted` before launch, so the view model only needs the
                // success signal.
                viewModel.coverImageCaptured()
            }
        }
    )

    // Only the first picked URI is uploaded, as type "video". An empty result gives null, which
    // `uploadFile` ignores.
    val videoGalleryLauncher = rememberVisualMediaPickerLauncher(activity) { uris ->
        uploadFile(viewModel, messageEidState.value, uris.firstOrNull()?.toString(), "video")
    }

    // The result code is not checked. A cancelled chooser normally carries no data URI, and
    // `uploadFile` drops null or empty URIs.
    val fileGalleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        uploadFile(viewModel, messageEidState.value, result.data?.data?.toString(), "file")
    }

    // The full `TextFieldValue` (cursor and selection) stays local to the screen, while the view
    // model is only told the plain text. This keeps typing responsive without a round trip through
    // the state.
    val titleValueState = remember { mutableStateOf(TextFieldValue("")) }
    val bodyValueState = remember { mutableStateOf(TextFieldValue("")) }

    // Set when a send that includes a video succeeds. It delays closing the screen until the user
    // confirms the processing notice.
    val showVideoProcessing = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        statusBarStyle.value = StatusBarStyle.LIGHT_ADAPTIVE
    }

    // Order matters: `init` gets the message id before `loadNews` runs, and a preselected
    // recipient is loaded last, flagged as the first load.
    ExecuteOnFirstLoad {
        viewModel.init(messageEidState.value)
        viewModel.loadNews(isEditingState.value)
        recipientEid?.let { viewModel.loadRecipient(it, isFirstLoad = true) }
    }

    NewsComposerScreenContent(
        uiState = uiState,
        titleValue = titleValueState.value,
        bodyValue = bodyValueState.value,
        onTitleValueChange = { value, _ ->
            titleValueState.value = value
            viewModel.onTitleTextChanged(value.text)
        },
        onBodyValueChange = { value, _ ->
            bodyValueState.value = value
            viewModel.onBodyTextChanged(value.text)
        },
        onUiAction = { action ->
            handleUiAction(
                action,
                messageEidState.value,
                uiState,
                viewModel,
                activity,
                isEditingState.value,
                recipientNonChangeable,
                keyboardController,
                focusManager,
                analyticsWrapper,
                onGroupsSelected,
                coverImageGalleryLauncher,
                @Suppress("UNCHECKED_CAST") (imageGalleryLauncher as ManagedActivityResultLauncher<PickVisualMediaRequest, *>),
                cameraHolder,
                cameraLauncher,
                coverImageCameraHolder,
                coverImageCameraLauncher,
                @Suppress("UNCHECKED_CAST") (videoGalleryLauncher as ManagedActivityResultLauncher<PickVisualMediaRequest, *>),
                fileGalleryLauncher
            )
        }
    )

    // Copies the loaded title and body into the fields only while editing and while both fields
    // are still empty. This keeps text the user has typed from being overwritten. If both fields
    // are empty and `news` changes, they are refilled.
    LaunchedEffect(uiState.news, isEditingState.value) {
        if (isEditingState.value &&
            bodyValueState.value.text.isEmpty() &&
            titleValueState.value.text.isEmpty()
        ) {
            uiState.news?.let {
                titleValueState.value = TextFieldValue(it.title)
                bodyValueState.value = TextFieldValue(it.body)
            }
        }
    }

    LaunchedEffect(uiState.cropImage) {
        // `get(uiState)` gives null when no crop is pending, so the cropper is launched only for a
        // pending crop request that has a URI.
        uiState.cropImage.get(uiState)?.uri?.let {
            imageCropperLauncher.launch(ImageCropperActivity.getStartIntentForNewsCover(activity, it))
        }
    }

    LaunchedEffect(uiState.coverImageEid) {
        // The uploaded cover's id is stored against the current message id. The Reset action
        // stores null through the same view model call.
        uiState.coverImageEid.get(uiState)?.let { coverImageEid ->
            viewModel.saveCoverImageEid(coverImageEid, messageEidState.value)
        }
    }

    // System back takes the same `backClick` path as the top bar's `OnBack`, so both see the same
    // status.
    BackHandler {
        viewModel.backClick(messageEidState.value, uiState.status)
    }

    LaunchedEffect(uiState.sendingSucceed) {
        uiState.sendingSucceed.get(uiState)?.let {
            // A send that includes a video first shows the processing dialog, and that dialog
            // closes the screen. Any other success closes the screen right away.
            if (it.hasVideo) {
                showVideoProcessing.value = true
            } else {
                onNavigateTo(CloseScreen)
            }
        }
    }

    LaunchedEffect(uiState.navigateTo) {
        uiState.navigateTo.get(uiState)?.let { onNavigateTo(it) }
    }

    // Keyed on both events, so a change to either one re-checks both. An error goes to
    // `ErrorHandler`, and a failed upload shows a short toast.
    LaunchedEffect(uiState.error, uiState.uploadAttachmentFailed) {
        uiState.error.get(uiState)?.let { ErrorHandler.handleError(activity, it) }
        if (uiState.uploadAttachmentFailed.get(uiState) != null) {
            Toast.makeText(activity, R.string.ERROR_ATTACHING_FILE, Toast.LENGTH_SHORT).show()
        }
    }

    LaunchedEffect(uiState.checkCoverImageResolution) {
        uiState.checkCoverImageResolution.get(uiState)?.let { viewModel.checkCoverImageResolution(it) }
    }

    // Back press and outside taps are disabled, so Continue is the only way out, and it both hides
    // the dialog and closes the screen.
    if (showVideoProcessing.value) {
        BasicAlertDialog(
            title = stringResource(R.string.VIDEO_PROCESSING),
            text = stringResource(R.string.ALERT_NEWS_PROCESSING_VIDEO),
            onConfirm = {
                showVideoProcessing.value = false
                onNavigateTo(CloseScreen)
            },
            confirmButtonText = stringResource(R.string.ACTION_CONTINUE),
            confirmButtonColor = VallelixTheme.colorScheme.textPrimary,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
    }
}

/**
 * Scrollable body of the composer: cover image, title, scheduling, acknowledgement, interaction
 * settings, and either the plain body editor with attachments or the rich-text notice. It owns
 * only the flag for the formatting-loss dialog; every other change goes out as a `UiAction` or
 * through the text callbacks.
 */
@Composable
private fun ComposerBody(
    modifier: Modifier,
    uiState: ComposeNewsState,
    titleValue: TextFieldValue,
    bodyValue: TextFieldValue,
    onTitleValueChange: (TextFieldValue, TextFieldValueChanges?) -> Unit = { _, _ -> },
    onBodyValueChange: (TextFieldValue, TextFieldValueChanges) -> Unit = { _, _ -> },
    onBodyFocusChange: (Boolean) -> Unit = {},
    onUiAction: (UiAction) -> Unit = {}
) {
    val coverImageUrlState by remember(
        uiState.coverImage,
        uiState.news?.headerImage,
        uiState.defaultCoverImageUrl
    ) {
        // Precedence is newly chosen cover, then the news item's header image, then the default.
        // Example: with no new cover and no header image, the default URL is shown.
        mutableStateOf(uiState.coverImage?.uri ?: uiState.news?.headerImage ?: uiState.defaultCoverImageUrl)
    }
    // With no `publishAt`, the time is taken once, when first composed, and is only recomputed
    // when `publishAt` changes.
    val publishDateState by remember(uiState.news?.publishAt) {
        mutableStateOf(uiState.news?.publishAt?.toLocalDateTime() ?: LocalDateTime.now())
    }
    val isCommentableState by remember(uiState.news?.restrictionState) {
        mutableStateOf(
            uiState.news?.restrictionState?.let {
                // Commenting counts as enabled unless the state is `NOT_COMMENTABLE` or
                // `NO_INTERACTIONS`. A missing news item or a null state also gives true.
                it != RestrictableModel.State.NOT_COMMENTABLE && it != RestrictableModel.State.NO_INTERACTIONS
            } ?: true
        )
    }

    val isReactableState by remember(uiState.news?.restrictionState) {
        mutableStateOf(
            uiState.news?.restrictionState?.let {
                // Same rule as commenting, but with `NOT_REACTABLE` as the blocking state.
                it != RestrictableModel.State.NOT_REACTABLE && it != RestrictableModel.State.NO_INTERACTIONS
            } ?: true
        )
    }

    // Shown only when there is a non-empty HTML body and `loseFormattingAcknowledged` is exactly
    // false. A null flag hides the notice.
    val showRteDescription by remember(uiState.news?.htmlBody, uiState.news?.loseFormattingAcknowledged) {
        mutableStateOf(
            !uiState.news?.htmlBody.isNullOrEmpty() && uiState.news?.loseFormattingAcknowledged == false
        )
    }
    // Plain `remember`, so an open dialog is not restored after a configuration change.
    var showLossFormattingDialog by remember { mutableStateOf(false) }
    if (showLossFormattingDialog) {
        LossFormattingDialog(
            loseFormattingClicked = {
                onUiAction(SetLoseFormattingAcknowledged(true))
                showLossFormattingDialog = false
            },
            onDismiss = { showLossFormattingDialog = false }
        )
    }

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        ComposerCoverImage(
            imageUrl = coverImageUrlState,
            type = ComposerCoverType.NEWS,
            isLoading = uiState.isUploadCoverImageInProgress,
            label = CoverImageLabel(
                isVisible = uiState.news?.isDuplicate == true,
                text = stringResource(R.string.LABEL_DUPLICATED)
            ),
            onChangeCoverType = { onUiAction(OnChangeCoverImage(type = it)) }
        )

        TitleTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VallelixTheme.spacing.spacingLg, vertical = VallelixTheme.spacing.spacingLg),
            value = titleValue,
            onValueChange = onTitleValueChange,
            placeholder = stringResource(R.string.NEWS_HEADLINE_PLACEHOLDER)
        )

        // `schedulingPossible` takes `isScheduled` from the state. The toggle and the chosen time
        // both go to the view model as actions.
        SchedulePublicationInput(
            schedulingPossible = uiState.isScheduled,
            selectedTime = publishDateState,
            onSchedulePublicationClick = { onUiAction(OnToggleScheduledPublication(it)) },
            onTimeClick = { onUiAction(OnSelectPublishDate(it)) }
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))

        AcknowledgeableInput(
            isAcknowledgeable = uiState.news?.isAcknowledgeable == true,
            onAcknowledgeableChange = { onUiAction(OnToggleAcknowledgeable(it)) }
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXl))

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VallelixTheme.spacing.spacingLg),
            thickness = 1.dp,
            color = VallelixTheme.colorScheme.borderSecondary
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXl))

        ComposerSettings(
            commentable = isCommentableState,
            reactable = isReactableState,
            onCommentableCheckChange = { onUiAction(OnToggleCommentable(it)) },
            onReactableCheckChange = { onUiAction(OnToggleReactable(it)) }
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXl))

        // While the rich-text notice is shown, the plain body field and the attachments are
        // hidden. Tapping the notice opens the dialog, and confirming it sends
        // `SetLoseFormattingAcknowledged(true)` so the view model can clear the notice.
        if (showRteDescription) {
            RTEDescription { showLossFormattingDialog = true }
        } else {
            BaseTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = VallelixTheme.spacing.spacingLg, vertical = VallelixTheme.spacing.spacingXl),
                value = bodyValue,
                placeholder = stringResource(R.string.WRITE_SOMETHING_PLACEHOLDER),
                onValueChange = onBodyValueChange,
                onFocusChange = onBodyFocusChange
            )
            ComposerAttachments(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = VallelixTheme.spacing.spacingLg),
                images = uiState.images,
                videos = uiState.videos,
                files = uiState.files,
                contentPadding = FileAttachmentsDefaults.contentPadding(
                    start = VallelixTheme.spacing.spacingLg,
                    end = VallelixTheme.spacing.spacingLg
                ),
                onVideoClick = { onUiAction(OnPlayVideoClick(it)) },
                onImageAction = { onUiAction(OnEditImagesClick) },
                onDeleteClick = { onUiAction(OnDeleteAttachmentClick(it)) }
            )
        }
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXl))
    }
}

/**
 * Stateless layout of the composer: it renders from `uiState` plus the two text values and reports
 * everything through callbacks. The preview uses it with no handlers, so every callback defaults
 * to a no-op.
 */
@Composable
internal fun NewsComposerScreenContent(
    uiState: ComposeNewsState,
    titleValue: TextFieldValue,
    bodyValue: TextFieldValue,
    onTitleValueChange: (TextFieldValue, TextFieldValueChanges?) -> Unit = { _, _ -> },
    onBodyValueChange: (TextFieldValue, TextFieldValueChanges) -> Unit = { _, _ -> },
    onUiAction: (UiAction) -> Unit = {}
) {
    // Send is enabled only when the status is `CAN_SEND` and no cover image upload is running.
    // Example: `CAN_SEND` while a cover upload is in progress keeps the button disabled.
    val allowSend by remember(uiState.status, uiState.isUploadCoverImageInProgress) {
        derivedStateOf {
            uiState.status == ComposeNewsState.Status.CAN_SEND && !uiState.isUploadCoverImageInProgress
        }
    }

    // Tracks the body field's focus rather than the real keyboard visibility. The formatting bar
    // therefore only appears while the body field is focused.
    var imeVisible by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            ComposerTopBar(
                title = stringResource(R.string.SHARE_NEWS),
                enabled = allowSend,
                onNavigateBack = { onUiAction(OnBack) },
                onButtonClick = { onUiAction(OnSubmit()) }
            )
        },
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .consumeWindowInsets(WindowInsets.navigationBars)
                .imePadding()
        ) {
            ComposerRecipientSection(
                modifier = Modifier.fillMaxWidth(),
                avatarUrl = uiState.profileAvatarUrl,
                recipients = uiState.recipients,
                onClick = { onUiAction(OnChangeRecipient) }
            )

            // `weight(1f)` gives the scrolling body all the height left between the recipient
            // section and the optional composer bar.
            ComposerBody(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                uiState = uiState,
                titleValue = titleValue,
                bodyValue = bodyValue,
                onBodyFocusChange = { imeVisible = it },
                onTitleValueChange = onTitleValueChange,
                onBodyValueChange = onBodyValueChange,
                onUiAction = onUiAction
            )

            if (imeVisible) {
                ComposerBar(
                    composerBarState = uiState.composerBarState,
                    onItemClick = { onUiAction(OnBarItemClick(it)) },
                    onDismissKeyboardClick = { onUiAction(DismissKeyboard) }
                )
            }
        }
    }

    // These overlays are drawn outside the `Scaffold`, and each depends only on a flag or value in
    // the state.
    if (uiState.showEditImagesBottomSheet) {
        ManageImagesBottomSheetWrapper(
            images = uiState.images,
            onUiAction = onUiAction
        )
    }

    if (uiState.showUnsavedChangesDialog) {
        UnsavedChangesDialog(
            onCancel = { onUiAction(OnCancelUnsavedChangesDialog) },
            onConfirm = { onUiAction(OnConfirmUnsavedChangesDialog) }
        )
    }

    // `OnRespondToImageResize` is sent with the same image URIs on both buttons; only
    // `shouldResize` differs.
    uiState.imageResizeConfirmation?.let { confirmation ->
        ImageResizeDialog(
            imageResizeConfirmation = confirmation,
            onConfirm = { onUiAction(OnRespondToImageResize(imageUris = it, shouldResize = true)) },
            onCancel = { onUiAction(OnRespondToImageResize(imageUris = it, shouldResize = false)) }
        )
    }
}

/**
 * Wraps the image-management sheet so that closing it from inside plays the hide animation before
 * the view model is told it was dismissed. A swipe or outside tap reports the dismissal directly,
 * through `onDismissRequest`.
 */
@Composable
private fun ManageImagesBottomSheetWrapper(
    images: List<ComposeAttachmentUiModel>,
    onUiAction: (UiAction) -> Unit
) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ManageImagesBottomSheet(
        state = sheetState,
        images = images,
        onDismissRequest = { onUiAction(OnDismissManageImagesBottomSheet) },
        onClose = {
            scope.launch {
                // The sheet is hidden first, so the view model flag only changes after the
                // animation ends.
                sheetState.hide()
                onUiAction(OnDismissManageImagesBottomSheet)
            }
        },
        onDeleteImage = { onUiAction(OnDeleteAttachmentClick(it)) },
        onAddImages = {
            scope.launch {
                sheetState.hide()
                onUiAction(OnDismissManageImagesBottomSheet)
                // After the sheet is gone, this reuses the composer bar's IMAGE branch to open the
                // image picker.
                onUiAction(OnBarItemClick(ComposerBarItemType.IMAGE))
            }
        }
    )
}

/**
 * Central dispatcher for every `UiAction` from the content. It turns each action into a view model
 * call, a launcher start or a keyboard change. Actions not listed here fall through to the `else`
 * branch and are ignored.
 */
private fun handleUiAction(
    uiAction: UiAction,
    messageEid: String,
    uiState: ComposeNewsState,
    viewModel: ComposeNewsViewModel,
    activity: FragmentActivity,
    isEditing: Boolean,
    recipientNonChangeable: Boolean,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    analyticsWrapper: AnalyticsWrapper,
    onGroupsSelected: ManagedActivityResultLauncher<Intent, ActivityResult>,
    coverImageGalleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    imageGalleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>,
    cameraHolder: CaptureImageIntentHolder,
    cameraLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    coverImageCameraHolder: CaptureImageIntentHolder,
    coverImageCameraLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    videoGalleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>,
    fileGalleryLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    when (uiAction) {
        is OnChangeRecipient -> {
            // The picker opens for any duplicate, or for a new message whose recipient was not
            // locked. Example: editing an existing, non-duplicate message ignores the tap.
            if ((uiState.news?.isDuplicate == true) || (!isEditing && !recipientNonChangeable)) {
                launchRecipientPicker(activity, onGroupsSelected)
            }
        }
        is OnChangeCoverImage -> when (uiAction.type) {
            ChangeImageType.Gallery -> coverImageGalleryLauncher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
            // The camera is only started when `ensureCameraPermission` returns true; otherwise
            // nothing is launched.
            ChangeImageType.Camera -> if (PermissionUtil.ensureCameraPermission(activity)) {
                // The intent is created first because that sets `destinationFile`. The view model
                // gets that file before launch, and the result callback later only signals
                // success.
                val cameraIntent = coverImageCameraHolder.createCaptureIntent(activity)
                viewModel.coverImageCaptureStarted(coverImageCameraHolder.destinationFile)
                coverImageCameraLauncher.launch(cameraIntent)
            }
            ChangeImageType.Reset -> {
                // Reset deletes the cover and then saves a null cover id for the current message.
                viewModel.deleteCoverImageConfirmed()
                viewModel.saveCoverImageEid(null, messageEid)
            }
        }

        is OnToggleScheduledPublication -> viewModel.toggleScheduledPublication(uiAction.isScheduled)
        is OnToggleAcknowledgeable -> viewModel.isAcknowledgeableChanged(uiAction.isAcknowledgeable)
        is OnToggleCommentable -> viewModel.toggleCommentable(uiAction.isCommentable)
        is OnToggleReactable -> viewModel.toggleReactable(uiAction.isReactable)
        is OnSelectPublishDate -> viewModel.publishDateSelected(uiAction.selectedDateTime)
        is OnBarItemClick -> when (uiAction.type) {
            // Body photos use their own holder and launcher. Their result is uploaded as an image
            // in `cameraLauncher`'s callback.
            ComposerBarItemType.CAMERA -> if (PermissionUtil.ensureCameraPermission(activity)) cameraLauncher.launch(cameraHolder.createCaptureIntent(activity))
            ComposerBarItemType.IMAGE -> imageGalleryLauncher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
            ComposerBarItemType.VIDEO -> videoGalleryLauncher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.VideoOnly
                )
            )
            ComposerBarItemType.FILE -> {
                // The chooser intent comes from `FileUtils`, and its result is uploaded with the
                // type "file".
                val intent = FileUtils.createChooseFileIntentWithResult(activity)
                fileGalleryLauncher.launch(intent)
            }
            else -> Unit
        }
        OnEditImagesClick -> viewModel.editImages()
        OnDismissManageImagesBottomSheet -> viewModel.dismissEditImages()
        OnConfirmUnsavedChangesDialog -> viewModel.confirmUnsavedChangesDialog(messageEid)
        OnCancelUnsavedChangesDialog -> viewModel.cancelUnsavedChangesDialog()
        is OnDeleteAttachmentClick -> viewModel.deleteAttachment(uiAction.attachment)
        is OnPlayVideoClick -> viewModel.playVideoClick(messageEid, MessageModel.Type.NEWS, uiAction.video)
        is OnRespondToImageResize -> {
            // The analytics event is sent before the upload. The user's answer is passed on as an
            // explicit `shouldResize`, unlike the gallery path, which passes null.
            analyticsWrapper.sendImageResizingEvent(MessageModel.Type.NEWS, isContinue = uiAction.shouldResize)
            uploadImages(viewModel, messageEid, uiAction.imageUris, uiAction.shouldResize)
        }
        DismissKeyboard -> {
            // Focus is cleared with force set to true, and the keyboard controller, when present,
            // hides the keyboard as well.
            focusManager.clearFocus(true)
            keyboardController?.hide()
        }
        // Passes the current status so the view model can decide between leaving and asking about
        // unsaved changes.
        OnBack -> viewModel.backClick(messageEid, uiState.status)
        is OnSubmit -> viewModel.onSendClicked(isEditing)
        is SetLoseFormattingAcknowledged -> viewModel.setLoseFormattingAcknowledged(uiAction.isAcknowledged)
        else -> Unit
    }
}

/**
 * Starts group selection in news recipient-picker mode. The picker's title is read from resources
 * using the given context.
 */
private fun launchRecipientPicker(context: Context, onGroupsSelected: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    val title = context.getString(R.string.COMPOSE_GROUP_PICKER_TITLE)
    onGroupsSelected.launch(
        GroupSelectionActivity.getIntent(context, GroupSelectionCollectionType.RecipientPickerForNews(title))
    )
}

/**
 * Accepts any `UploadsViewModelDelegate`, which `ComposeNewsViewModel` satisfies, and always tags
 * the upload as a news message. A null `shouldResize` means no answer to the resize prompt is
 * being passed.
 */
private fun uploadImages(
    viewModel: UploadsViewModelDelegate,
    messageEid: String,
    imageUris: List<String>,
    shouldResize: Boolean? = null
) {
    viewModel.uploadImages(
        messageEid = messageEid,
        imageUris = imageUris,
        messageType = MessageModel.Type.NEWS,
        shouldResize = shouldResize
    )
}

private fun uploadFile(viewModel: UploadsViewModelDelegate, messageEid: String, fileUri: String?, uploadType: String) {
    // Null or empty URIs are dropped, so cancelled or empty pickers cause no upload call.
    if (!fileUri.isNullOrEmpty()) {
        viewModel.uploadFile(
            messageEid = messageEid,
            fileUri = fileUri,
            uploadType = uploadType,
            messageType = MessageModel.Type.NEWS
        )
    }
}

/**
 * Only a `RESULT_OK` with a data URI is passed on. The cropped URI is handed over as a string,
 * together with the fixed tag string.
 */
private fun handleImageCropperResult(result: ActivityResult, viewModel: ComposeNewsViewModel) {
    if (result.resultCode == RESULT_OK) {
        result.data?.data?.let {
            viewModel.coverImageCropped(it.toString(), "news_header_background")
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme { NewsComposerScreenPreviewContent() }
}

/**
 * The composer as it looks before anything is typed: the view model's starting state with empty
 * title and body.
 */
@Composable
private fun NewsComposerScreenPreviewContent() {
    NewsComposerScreenContent(
        uiState = previewComposeNewsState(),
        titleValue = TextFieldValue(""),
        bodyValue = TextFieldValue(""),
    )
}

/**
 * A starting state with no news, no attachments or recipients, all events empty, and the status
 * `CAN_NOT_SEND`, so the send button shows as disabled. Every text-format item is mapped to false.
 */
private fun previewComposeNewsState() = ComposeNewsState(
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
    composerBarState = ComposerBarState(
        textFormatCheckState = TextFormatItemType.entries.associateWith { false },
        isTextFormatActive = false,
    ),
    showUnsavedChangesDialog = false,
    navigateTo = OneShot.empty(),
    imageResizeConfirmation = null,
    showEditImagesBottomSheet = false,
    defaultCoverImageUrl = null,
    isScheduled = false,
)
