/*
 * Builds the screen for writing or editing an update post and sends every user interaction to a
 * shared message view model. `UpdateComposerScreen` holds the view model, the message id and the
 * activity-result launchers, and turns the state's one-shot fields into navigation, error dialogs
 * and toasts. `UpdateComposerScreenContent` draws the recipient row, the Markdown editor,
 * attachments, scheduling, settings and the composer bar, and turns clicks into `UiAction` values.
 * `handleUiAction` maps each action to a view model call or a launcher, with
 * `MessageModel.Type.UPDATE` on each call that takes a message type. The Markdown editor is an
 * Android view that arrives later, so its listeners and any saved text are attached only after it
 * reports itself ready.
 */
package com.vallelix.feature.update.composer

import com.vallelix.composable.composer.ComposerUiMocks
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.ExecuteOnFirstLoad
import com.vallelix.composable.composer.ComposerBar
import com.vallelix.composable.composer.ComposerBarDefaults
import com.vallelix.composable.composer.ComposerRecipientSection
import com.vallelix.composable.composer.ComposerSettings
import com.vallelix.composable.composer.attachments.ComposerAttachments
import com.vallelix.composable.composer.attachments.image.ImageResizeDialog
import com.vallelix.composable.composer.attachments.image.ManageImagesBottomSheet
import com.vallelix.composable.dialog.UnsavedChangesDialog
import com.vallelix.composable.topbar.ComposerTopBar
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.getActivity
import com.vallelix.extensions.sendImageResizingEvent
import com.vallelix.feature.compose.composerbar.ComposerBarItemType
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.feature.compose.message.ComposeMessageViewModel
import com.vallelix.feature.compose.message.ComposeState
import com.vallelix.feature.giphy.GiphyResult
import com.vallelix.feature.giphy.launchGiphySelection
import com.vallelix.feature.groupselection.GroupSelectionActivity
import com.vallelix.feature.groupselection.GroupSelectionCollectionType
import com.vallelix.feature.groupselection.rememberGroupSelectionLauncher
import com.vallelix.feature.mentions.ComposerMentionsList
import com.vallelix.feature.news.composer.SchedulePublicationInput
import com.vallelix.feature.uploads.UploadsViewModelDelegate
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.view.markdown.MarkdownEditText
import com.vallelix.ui.view.markdown.controls.MarkdownEditorEvent
import com.vallelix.ui.view.markdown.helpers.MarkdownTextWatcher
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
import com.vallelix.util.helper.SimpleTextWatcher
import com.vallelix.util.helpers.NavigationHelpers
import com.vallelix.util.uiactions.AfterTextChanged
import com.vallelix.util.uiactions.DismissKeyboard
import com.vallelix.util.uiactions.OnBack
import com.vallelix.util.uiactions.OnBarItemClick
import com.vallelix.util.uiactions.OnCancelUnsavedChangesDialog
import com.vallelix.util.uiactions.OnChangeRecipient
import com.vallelix.util.uiactions.OnConfirmUnsavedChangesDialog
import com.vallelix.util.uiactions.OnDeleteAttachmentClick
import com.vallelix.util.uiactions.OnDeleteEmbedUrlCLick
import com.vallelix.util.uiactions.OnDismissManageImagesBottomSheet
import com.vallelix.util.uiactions.OnDismissTextFormatter
import com.vallelix.util.uiactions.OnEditImagesClick
import com.vallelix.util.uiactions.OnEmbedUrlCLick
import com.vallelix.util.uiactions.OnExpandTextFormatter
import com.vallelix.util.uiactions.OnPlayVideoClick
import com.vallelix.util.uiactions.OnRespondToImageResize
import com.vallelix.util.uiactions.OnSelectPublishDate
import com.vallelix.util.uiactions.OnSubmit
import com.vallelix.util.uiactions.OnTextChanged
import com.vallelix.util.uiactions.OnTextFormatItemClick
import com.vallelix.util.uiactions.OnTextSelected
import com.vallelix.util.uiactions.OnTextStyleFocused
import com.vallelix.util.uiactions.OnToggleCommentable
import com.vallelix.util.uiactions.OnToggleReactable
import com.vallelix.util.uiactions.OnToggleScheduledPublication
import com.vallelix.util.uiactions.OnUserMentionItemClick
import com.vallelix.util.uiactions.UiAction
import kotlinx.coroutines.launch
import nl.vallelix.libema.R

/**
 * Entry point. It keeps one message id for the whole session and passes the same id and launchers
 * to every action. A `messageEid` argument means an existing message is being edited. A null
 * argument means a new draft with a generated id.
 */
@Composable
fun UpdateComposerScreen(
    messageEid: String?,
    recipientEid: String?,
    isRecipientNonChangeable: Boolean,
    onNavigateTo: (NavigateTo) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    var statusBarStyle = LocalStatusBarStyle.current

    // The cast assumes the hosting activity is a `FragmentActivity`. The activity is needed for
    // permission checks, toasts, error handling and starting Giphy and file pickers.
    val activity = LocalContext.current.getActivity() as FragmentActivity
    val analyticsWrapper = LocalAnalyticsWrapper.current

    val composeMessageViewModel: ComposeMessageViewModel = hiltViewModel()
    val composerUiState = composeMessageViewModel.observeUiState()

    // `rememberSaveable` keeps the generated id when the activity is recreated. Without it a
    // rotation would produce a fresh id, and uploads and drafts already tied to the old id would
    // be separated from the new screen. Example: a null argument generates an id once, and the
    // same id is reused after recreation.
    val messageEidState = rememberSaveable {
        mutableStateOf(messageEid ?: CommonUtils.createComposerMessageEid())
    }

    // Keyed on the argument, so it is recomputed only if a different `messageEid` is passed. A
    // non-null id means editing, which later blocks recipient changes and is passed to
    // `sendMessage`.
    val isEditingState = remember(messageEid) { mutableStateOf(messageEid != null) }

    // The group picker's result is cast straight to a group extra, because updates are only
    // addressed to groups through `RecipientPickerForUpdates`.
    val selectRecipientLauncher = rememberGroupSelectionLauncher { recipient ->
        composeMessageViewModel.setGroupRecipient(
            messageEidState.value,
            recipient as GroupSelectionActivity.SelectedRecipientExtra.Group,
            MessageModel.Type.UPDATE
        )
    }

    // Converts each picked image Uri to a string and uploads them in one batch. No resize decision
    // is passed, so `shouldResize` stays null.
    val photoPickerLauncher = rememberVisualMediaPickerLauncher(activity) { uris ->
        uploadImages(
            composeMessageViewModel,
            messageEidState.value,
            uris.map { it.toString() }
        )
    }

    // Remembered across recompositions so the destination file set when the camera intent is built
    // is still available when the result comes back.
    val captureImageIntentHolder = remember { CaptureImageIntentHolder() }

    // The camera result carries only a result code. The photo itself is read from the file the
    // holder chose in `createCaptureIntent`, so that intent must be created through the same
    // holder before launching (see the CAMERA branch).
    val captureImageLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val destinationFile = captureImageIntentHolder.destinationFile
                // A cancelled capture or a missing destination file yields null, and nothing is
                // uploaded.
                val fileUri = destinationFile?.toUri()?.toString()
                if (fileUri != null) {
                    uploadImages(
                        composeMessageViewModel,
                        messageEidState.value,
                        listOf(fileUri)
                    )
                }
            }
        }

    // Only the first picked video is uploaded. If the list is empty the null Uri is dropped by
    // `uploadFile`'s guard.
    val videoPickerLauncher = rememberVisualMediaPickerLauncher(activity) { uris ->
        uploadFile(
            composeMessageViewModel,
            messageEidState.value,
            uris.firstOrNull()?.toString(),
            "video"
        )
    }

    // The result is forwarded even when the user cancels. In that case `result.data` is null, so
    // the Uri string is null and `uploadFile` returns without uploading.
    val fileLauncherResult = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        uploadFile(
            composeMessageViewModel,
            messageEidState.value,
            result.data?.data?.toString(),
            "file"
        )
    }

    // Initialises the view model with the session id. It asks for a default recipient lookup and
    // Markdown mode, and uses the editing flag computed above.
    ExecuteOnFirstLoad {
        composeMessageViewModel.init(
            messageEid = messageEidState.value,
            messageType = MessageModel.Type.UPDATE,
            recipientEid = recipientEid,
            isEditing = isEditingState.value,
            shouldFindDefault = true,
            isMarkdown = true
        )
    }

    // Keyed on Unit, so it sets the light adaptive status bar style once when this screen enters
    // composition.
    LaunchedEffect(Unit) {
        statusBarStyle.value = StatusBarStyle.LIGHT_ADAPTIVE
    }
    // The handler reads `messageEidState`, `composerUiState` and `isEditingState` through their
    // `State` holders inside the lambda. Each action therefore sees the values current at the
    // moment it fires.
    UpdateComposerScreenContent(
        composerUiState.value,
        composeMessageViewModel.getNetworkPath()
    ) { uiAction ->
        handleUiAction(
            uiAction,
            messageEidState.value,
            composerUiState.value,
            isEditingState.value,
            isRecipientNonChangeable,
            activity,
            composeMessageViewModel,
            analyticsWrapper,
            keyboardController,
            selectRecipientLauncher,
            @Suppress("UNCHECKED_CAST") (photoPickerLauncher as ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri?>>),
            captureImageIntentHolder,
            captureImageLauncher,
            @Suppress("UNCHECKED_CAST") (videoPickerLauncher as ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri?>>),
            fileLauncherResult
        )
    }

    // Re-runs whenever the `sendingSucceed` holder changes. It closes the screen only when
    // `get(state)` returns a value, so an empty holder causes no navigation.
    LaunchedEffect(composerUiState.value.sendingSucceed) {
        composerUiState.value.sendingSucceed.get(composerUiState.value)?.let {
            onNavigateTo(CloseScreen)
        }
    }

    // Forwards any navigation target the view model publishes, using the same `get(state)` pattern
    // as the other one-shot fields.
    LaunchedEffect(composerUiState.value.navigateTo) {
        composerUiState.value.navigateTo.get(composerUiState.value)?.let {
            onNavigateTo(it)
        }
    }

    // Both keys share one effect, so a change to either re-checks both fields. A present error
    // goes to `ErrorHandler`, and a present upload failure shows a short toast.
    LaunchedEffect(composerUiState.value.error, composerUiState.value.uploadAttachmentFailed) {
        composerUiState.value.error.get(composerUiState.value)?.let {
            ErrorHandler.handleError(activity, it)
        }

        val uploadAttachmentFailedEvent =
            composerUiState.value.uploadAttachmentFailed.get(composerUiState.value)
        if (uploadAttachmentFailedEvent != null) {
            Toast.makeText(activity, R.string.ERROR_ATTACHING_FILE, Toast.LENGTH_SHORT)
                .show()
        }
    }

    // Sends the system back gesture through the same `backClick` path as the top bar's back
    // button. The view model then decides between closing and showing the unsaved-changes dialog.
    BackHandler {
        composeMessageViewModel.backClick(messageEidState.value, composerUiState.value.status)
    }

    // Hides the soft keyboard when the screen leaves composition, so it does not stay open over
    // the previous screen.
    DisposableEffect(Unit) {
        onDispose {
            keyboardController?.hide()
        }
    }
}

/**
 * Scrollable body with the Markdown editor on top and the attachment previews below. Attachment
 * callbacks are wrapped into `UiAction` values. `onEditorReady` passes the Android editor view up
 * so the parent can read its Markdown and attach listeners.
 */
@Composable
private fun ComposerBody(
    modifier: Modifier,
    state: ScrollState = rememberScrollState(),
    images: List<ComposeAttachmentUiModel>,
    videos: List<ComposeAttachmentUiModel>,
    files: List<ComposeAttachmentUiModel>,
    gifs: List<ComposeAttachmentUiModel>,
    embedUrls: List<AttachmentUiModel.Url>,
    onMarkdownEditTextReady: (MarkdownEditText) -> Unit = {},
    onUiAction: (UiAction) -> Unit = {}
) {
    // The scroll state comes from the parent. That keeps the scroll position tied to
    // `UpdateComposerScreenContent` rather than recreated by this function's default.
    Column(
        modifier = modifier.verticalScroll(state),
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg),
        horizontalAlignment = Alignment.Start
    ) {
        MarkdownEditorAndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = VallelixTheme.spacing.spacingLg,
                    top = VallelixTheme.spacing.spacingLg,
                    end = VallelixTheme.spacing.spacingLg
                ),
            hint = stringResource(id = R.string.WHATS_NEW),
            onEditorReady = onMarkdownEditTextReady
        )
        // Any image action opens the manage-images sheet rather than acting on one image, while
        // delete, video and URL callbacks carry the specific item.
        ComposerAttachments(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VallelixTheme.spacing.spacingLg),
            images = images,
            videos = videos,
            files = files,
            gifs = gifs,
            urls = embedUrls,
            onVideoClick = { onUiAction(OnPlayVideoClick(it)) },
            onImageAction = { onUiAction(OnEditImagesClick) },
            onDeleteClick = { onUiAction(OnDeleteAttachmentClick(it)) },
            onUrlClick = { onUiAction(OnEmbedUrlCLick(it)) },
            onUrlDelete = { onUiAction(OnDeleteEmbedUrlCLick(it)) }
        )
    }
}

/**
 * Draws the composer from a `ComposeState` and reports user input only through `onUiAction`. It
 * owns the UI-only state: the editor view reference, the composer bar's visibility and the text
 * watcher. The default no-op handler lets the preview render it without a view model.
 */
@Composable
private fun UpdateComposerScreenContent(
    state: ComposeState,
    networkPath: String,
    onUiAction: (UiAction) -> Unit = {}
) {
    // Null until `ComposerBody` reports the editor. Every use below is null-safe, so actions that
    // need the editor do nothing before it exists.
    val markdownEditText = remember { mutableStateOf<MarkdownEditText?>(null) }
    // The composer bar is shown only while the editor has focus. The focus listener set in
    // `setMarkdownEditTextListeners` flips this flag.
    val isComposerBarVisible: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
    val scrollState = rememberScrollState()

    // Keyed on the editor instance, so a new editor gets a new watcher bound to it. Changes are
    // reported as `OnTextChanged` (used for mention lookup) and `AfterTextChanged` (used to save
    // the body).
    val bodyTextWatcher = remember(markdownEditText.value) {
        mutableStateOf(
            MarkdownTextWatcher(
                markdownEditText = markdownEditText.value,
                onTextChanged = { text, start, count, before ->
                    onUiAction(OnTextChanged(text, start, count, before))
                },
                afterTextChanged = { text -> onUiAction(AfterTextChanged(text)) }
            )
        )
    }

    // The send button is enabled only while status is `CAN_SEND`. Keying on the ordinal rebuilds
    // the derived state whenever the status value changes.
    val canSend = remember(state.status.ordinal) {
        derivedStateOf { state.status == ComposeState.Status.CAN_SEND }
    }
    Scaffold(
        topBar = {
            ComposerTopBar(
                title = stringResource(R.string.COMPOSE_UPDATE),
                enabled = canSend.value,
                onNavigateBack = {
                    onUiAction(OnBack)
                },
                onButtonClick = {
                    markdownEditText.value?.let {
                        // The text is read from the editor as Markdown at click time rather than
                        // from state. If the editor is not ready yet, the click is ignored.
                        onUiAction(OnSubmit(it.getMarkdown()))
                    }
                }
            )
        },
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .consumeWindowInsets(WindowInsets.navigationBars)
                .imePadding()
        ) {
            // The section receives a one-item list when a recipient is set and null otherwise.
            // Whether the click does anything is decided in `handleUiAction`.
            ComposerRecipientSection(
                modifier = Modifier.fillMaxWidth(),
                avatarUrl = state.profileAvatarUrl,
                recipients = state.recipient?.let { listOf(it) },
                onClick = { onUiAction(OnChangeRecipient) }
            )
            // Weight 1 lets the body take the space left after the fixed rows, keeping scheduling,
            // settings and the bar pinned below it.
            ComposerBody(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(
                        1f
                    ),
                state = scrollState,
                images = state.images,
                videos = state.videos,
                files = state.files,
                gifs = state.gifs,
                embedUrls = state.embedUrl?.let { listOf(it) } ?: emptyList(),
                onMarkdownEditTextReady = { markdownEditText.value = it },
                onUiAction = onUiAction
            )
            // The mention span is inserted into the editor first, using the network path and the
            // matched text range. The action then tells the view model, which clears the
            // suggestion list.
            ComposerMentionsList(
                suggestions = state.userSuggestions,
                onClick = { textChange, user ->
                    markdownEditText.value?.addUserMentionSpan(
                        networkPath = networkPath,
                        start = textChange.start,
                        end = textChange.end,
                        user = user
                    )
                    onUiAction(OnUserMentionItemClick(textChange, user))
                }
            )
            // The scheduling input and its spacer appear only when the state allows scheduling.
            // Toggles and picked dates go back to the view model for the current message.
            if (state.isSchedulable) {
                Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))
                SchedulePublicationInput(
                    state.isScheduled,
                    state.publishAt,
                    { onUiAction(OnToggleScheduledPublication(it)) },
                    { onUiAction(OnSelectPublishDate(it)) }
                )
            }
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = VallelixTheme.spacing.spacingLg),
                thickness = 1.dp,
                color = VallelixTheme.colorScheme.borderSecondary
            )
            ComposerSettings(
                commentable = state.isCommentable,
                reactable = state.isReactable,
                onCommentableCheckChange = {
                    onUiAction(OnToggleCommentable(it))
                },
                onReactableCheckChange = {
                    onUiAction(OnToggleReactable(it))
                }
            )
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))
            // Depends on the focus flag, so the formatting and attachment bar disappears when the
            // editor loses focus.
            if (isComposerBarVisible.value) {
                ComposerBarWrapper(state, markdownEditText.value, onUiAction)
            }
        }
        // Drawn inside the Scaffold content while the state asks for it. Both buttons only report
        // actions, and the view model clears the flag.
        if (state.showUnsavedChangesDialog) {
            UnsavedChangesDialog(
                onCancel = { onUiAction(OnCancelUnsavedChangesDialog) },
                onConfirm = { onUiAction(OnConfirmUnsavedChangesDialog) }
            )
        }
    }
    // Keyed on the captured editor instance. Listeners are attached once the editor exists, and
    // again only if a different editor instance replaces it.
    val textView = markdownEditText.value
    LaunchedEffect(textView) {
        setMarkdownEditTextListeners(
            markdownEditText = markdownEditText.value,
            bodyTextWatcher = bodyTextWatcher.value,
            onUiAction = onUiAction,
            onFocusChangeListener = { hasFocus -> isComposerBarVisible.value = hasFocus }
        )
    }

    // Fills the editor with the saved message once both the message and the editor are available.
    // It writes only into an empty editor, so a late state update never overwrites what the user
    // has already typed. The watcher is passed to `setTextSilently` along with the text.
    LaunchedEffect(state.message, textView) {
        if (markdownEditText.value != null) {
            val text = state.message.get(state)
            text?.let { message ->
                if (markdownEditText.value?.text.isNullOrEmpty()) {
                    markdownEditText.value?.setTextSilently(message, bodyTextWatcher.value)
                }
            }
        }
    }

    // Both buttons answer with the same URIs. Confirm sends `shouldResize = true` and cancel sends
    // `false`, and both lead to an upload with that choice.
    state.imageResizeConfirmation?.let {
        ImageResizeDialog(
            imageResizeConfirmation = it,
            onConfirm = { imageUris -> onUiAction(OnRespondToImageResize(imageUris, shouldResize = true)) },
            onCancel = { imageUris -> onUiAction(OnRespondToImageResize(imageUris, shouldResize = false)) }
        )
    }

    if (state.showEditImagesBottomSheet) {
        ManageImagesBottomSheetWrapper(
            state,
            onUiAction
        )
    }
}

/**
 * Shows the composer bar with the current bar state and the live editor. Mention clicks are
 * handled directly in the editor, and every other item becomes an action for the view model.
 */
@Composable
private fun ComposerBarWrapper(
    state: ComposeState,
    markdownEditText: MarkdownEditText?,
    onUiAction: (UiAction) -> Unit
) {
    val composerBarState = state.composerBarState
    val composerBarConfig = ComposerBarDefaults.config(true, true, true)
    ComposerBar(
        config = composerBarConfig,
        composerBarState = composerBarState,
        text = markdownEditText,
        onItemClick = { type ->
            when (type) {
                ComposerBarItemType.MENTION -> {
                    // Starting a mention only changes the editor text. The resulting text change
                    // then reaches the view model through `OnTextChanged` and `checkMentions`.
                    markdownEditText?.startMention()
                }
                else -> {
                    onUiAction(OnBarItemClick(type))
                }
            }
        },
        onTextFormatClick = { onUiAction(OnExpandTextFormatter) },
        onTextFormatBackClick = { onUiAction(OnDismissTextFormatter) },
        onTextFormatItemClick = { type, isChecked ->
            onUiAction(OnTextFormatItemClick(type, isChecked))
        },
        onDismissKeyboardClick = {
            markdownEditText?.clearFocus()
            onUiAction(DismissKeyboard)
        }
    )
}

/**
 * Bottom sheet for reviewing and removing the message's images. The sheet starts fully expanded
 * because partial expansion is skipped.
 */
@Composable
private fun ManageImagesBottomSheetWrapper(
    state: ComposeState,
    onUiAction: (UiAction) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ManageImagesBottomSheet(
        state = sheetState,
        images = state.images,
        onDismissRequest = { onUiAction(OnDismissManageImagesBottomSheet) },
        onAddImages = {
            coroutineScope.launch {
                sheetState.hide()
                onUiAction(OnDismissManageImagesBottomSheet)
                onUiAction(OnBarItemClick(ComposerBarItemType.IMAGE))
            }
        },
        onDeleteImage = { onUiAction(OnDeleteAttachmentClick(it)) },
        onClose = {
            coroutineScope.launch {
                // Closes with the animation first, then clears the view model flag, so the sheet
                // is not removed in the middle of the animation.
                sheetState.hide()
                onUiAction(OnDismissManageImagesBottomSheet)
            }
        }
    )
}

/**
 * Central dispatcher for every `UiAction`. Each branch either calls the view model with the
 * session id and the UPDATE type, or starts a launcher, picker or keyboard change. Actions without
 * a branch fall through the `when` and do nothing.
 */
private fun handleUiAction(
    uiAction: UiAction,
    messageEid: String,
    state: ComposeState,
    isEditing: Boolean,
    isRecipientNonChangeable: Boolean,
    activity: FragmentActivity,
    viewModel: ComposeMessageViewModel,
    analyticsWrapper: AnalyticsWrapper,
    keyboardController: SoftwareKeyboardController?,
    recipientPickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    photoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<@JvmSuppressWildcards Uri?>>,
    captureIntentHolder: CaptureImageIntentHolder,
    captureImageLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    videoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<@JvmSuppressWildcards Uri?>>,
    fileLauncherResult: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    when (uiAction) {
        OnBack -> {
            // Same path as the system back handler, with the current status passed so the view
            // model can decide whether unsaved changes need confirming.
            viewModel.backClick(messageEid, state.status)
        }
        DismissKeyboard -> {
            keyboardController?.hide()
        }
        is OnChangeRecipient -> {
            // The recipient can be changed only for a new message that was not opened with a fixed
            // recipient. Otherwise the tap is ignored.
            if (!isEditing && !isRecipientNonChangeable) {
                launchRecipientPicker(activity, recipientPickerLauncher)
            }
        }
        is OnTextFormatItemClick -> {
            viewModel.selectTextFormat(uiAction.type, uiAction.isChecked)
        }
        OnConfirmUnsavedChangesDialog -> {
            viewModel.confirmUnsavedChangesDialog(messageEid, MessageModel.Type.UPDATE)
        }
        OnCancelUnsavedChangesDialog -> {
            viewModel.cancelUnsavedChangesDialog()
        }
        is OnBarItemClick -> {
            when (uiAction.type) {
                ComposerBarItemType.CAMERA -> {
                    // The capture intent is created and launched only when camera permission is
                    // already available. Otherwise nothing is launched here.
                    val canCapture = PermissionUtil.ensureCameraPermission(activity)
                    if (canCapture) {
                        // Creating the intent through the holder records the destination file that
                        // the capture result callback later uploads.
                        val intent = captureIntentHolder.createCaptureIntent(activity)
                        captureImageLauncher.launch(intent)
                    }
                }
                ComposerBarItemType.IMAGE -> {
                    photoPickerLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }
                ComposerBarItemType.VIDEO -> {
                    videoPickerLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
                    )
                }
                ComposerBarItemType.FILE -> {
                    val chooseFileIntent = FileUtils.createChooseFileIntentWithResult(activity)
                    fileLauncherResult.launch(chooseFileIntent)
                }
                ComposerBarItemType.GIF -> {
                    // Only a successful Giphy result is stored. Any other result is dropped.
                    activity.launchGiphySelection { result ->
                        if (result is GiphyResult.Success) {
                            viewModel.giphySelected(
                                messageEid,
                                result.media,
                                MessageModel.Type.UPDATE
                            )
                        }
                    }
                }

                else -> {}
            }
        }
        is OnUserMentionItemClick -> {
            // The mention span is already inserted by the caller, so only the suggestion list
            // needs clearing.
            viewModel.clearUserSuggestions()
        }
        is OnDeleteAttachmentClick -> {
            viewModel.deleteAttachment(messageEid, uiAction.attachment)
        }
        OnEditImagesClick -> {
            viewModel.editImages()
        }
        OnDismissManageImagesBottomSheet -> {
            viewModel.dismissEditImages()
        }
        is OnRespondToImageResize -> {
            // The user's resize choice is logged before the upload that uses it, whichever button
            // was pressed.
            analyticsWrapper.sendImageResizingEvent(MessageModel.Type.UPDATE, isContinue = uiAction.shouldResize)
            uploadImages(viewModel, messageEid, uiAction.imageUris, uiAction.shouldResize)
        }
        is OnPlayVideoClick -> {
            viewModel.playVideoClick(messageEid, MessageModel.Type.UPDATE, uiAction.video)
        }
        is OnDeleteEmbedUrlCLick -> {
            viewModel.deleteUrlMeta(messageEid, uiAction.embedUrl)
        }
        is OnEmbedUrlCLick -> {
            NavigationHelpers.openUrl(activity, uiAction.embedUrl.url)
        }
        // Selecting text and pressing the format button both open the text formatter.
        OnTextSelected -> {
            viewModel.expandTextFormatter()
        }
        OnExpandTextFormatter -> {
            viewModel.expandTextFormatter()
        }
        OnDismissTextFormatter -> {
            viewModel.dismissTextFormatter()
        }
        is OnTextChanged -> {
            // Passes the changed text and the range of the edit, so the view model can look for a
            // mention being typed at that position.
            viewModel.checkMentions(messageEid, uiAction.sequence, uiAction.start, uiAction.count)
        }
        is AfterTextChanged -> {
            // Saves the full body on each edit. It runs after the text has changed, so the view
            // model receives the final text.
            viewModel.bodyChanged(messageEid, uiAction.text, MessageModel.Type.UPDATE, true)
        }
        is OnTextStyleFocused -> {
            viewModel.onTextStyleFocused(uiAction.types)
        }
        is OnToggleScheduledPublication -> {
            viewModel.toggleScheduledPublication(messageEid, uiAction.isScheduled)
        }
        is OnSelectPublishDate -> {
            viewModel.publishDateSelected(messageEid, uiAction.selectedDateTime)
        }
        is OnToggleCommentable -> {
            viewModel.toggleCommentable(messageEid, uiAction.isCommentable)
        }
        is OnToggleReactable -> {
            viewModel.toggleReactable(messageEid, uiAction.isReactable)
        }
        is OnSubmit -> {
            // Sends the Markdown read from the editor, together with the editing flag, so an
            // edited message and a new one follow different send paths in the view model.
            viewModel.sendMessage(messageEid, uiAction.text, isEditing, true)
        }
    }
}

/**
 * Opens the group picker in its updates mode with a localized title. The result comes back through
 * `selectRecipientLauncher`.
 */
private fun launchRecipientPicker(
    context: Context,
    recipientPickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    val title = context.getString(R.string.COMPOSE_GROUP_PICKER_TITLE)
    recipientPickerLauncher.launch(
        GroupSelectionActivity.getIntent(
            context,
            GroupSelectionCollectionType.RecipientPickerForUpdates(title)
        )
    )
}

/**
 * `shouldResize` is null on the first upload from the picker or camera. The answer from the resize
 * dialog comes back through `OnRespondToImageResize` with an explicit true or false.
 */
private fun uploadImages(
    viewModel: UploadsViewModelDelegate,
    messageEid: String,
    imageUris: List<String>,
    shouldResize: Boolean? = null
) {
    viewModel.uploadImages(messageEid, imageUris, MessageModel.Type.UPDATE, shouldResize = shouldResize)
}

private fun uploadFile(
    viewModel: UploadsViewModelDelegate,
    messageEid: String,
    fileUri: String?,
    uploadType: String
) {
    // Null or empty Uris are dropped, for example from a cancelled file chooser or an empty video
    // pick.
    if (fileUri.isNullOrEmpty()) return
    // The upload type label is "video" or "file", depending on which picker produced the Uri.
    viewModel.uploadFile(messageEid, fileUri, uploadType, MessageModel.Type.UPDATE)
}

/**
 * Connects an editor view to the composer. Focus controls the bar's visibility, text edits go
 * through the watcher, selection opens the formatter, and style spans under the cursor are
 * reported. A null editor is a no-op.
 */
private fun setMarkdownEditTextListeners(
    markdownEditText: MarkdownEditText?,
    bodyTextWatcher: SimpleTextWatcher,
    onUiAction: (UiAction) -> Unit,
    onFocusChangeListener: ((Boolean) -> Unit) = {}
) {
    markdownEditText?.apply {
        setOnFocusChangeListener { _, hasFocus -> onFocusChangeListener.invoke(hasFocus) }
        // Called once per editor instance from the keyed effect in `UpdateComposerScreenContent`,
        // so each editor gets one watcher.
        addTextChangedListener(bodyTextWatcher)
        setMarkdownEditorEventListener {
            when (it) {
                // A cleared body needs no action here, because the text watcher already reports
                // the change.
                MarkdownEditorEvent.OnBodyCleared -> {}
                MarkdownEditorEvent.OnTextSelected -> {
                    onUiAction(OnTextSelected)
                }
            }
        }
        // Reports the styles active at the cursor so the formatter can show which formats are on.
        setSpansListener {
            onUiAction(OnTextStyleFocused(it))
        }
    }
}

/**
 * Renders the content with mock state, an empty network path and the default no-op action handler,
 * so nothing reaches a view model.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        UpdateComposerScreenContent(
            state = ComposerUiMocks.createComposeState(),
            networkPath = ""
        )
    }
}
