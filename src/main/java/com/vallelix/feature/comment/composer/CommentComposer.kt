/*
 * Renders and drives a comment composer backed by a Hilt-provided ComposeMessageViewModel: the
 * CommentComposer entry point owns the text field value, the message eid and the tracked mentions,
 * and hands them to the stateless CommentComposerContent, CommentComposerBody and CommentTextField
 * layers. User input flows back up as value changes, mention clicks and UiAction objects, and
 * handleUiAction turns those actions into view model calls or activity result launches. Picker and
 * camera results come back through launchers that call uploadImages or uploadFile with the current
 * message eid. One-shot view model events (send success, errors, navigation, edit data and edit
 * cancel) are consumed in LaunchedEffects that reset or refill the local text and mention state.
 */
package com.vallelix.feature.comment.composer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imeAnimationTarget
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.attachments.file.FileAttachmentsDefaults
import com.vallelix.composable.avatar.Avatar
import com.vallelix.composable.avatar.AvatarDefaults
import com.vallelix.composable.composer.ComposerBar
import com.vallelix.composable.composer.ComposerBarDefaults
import com.vallelix.composable.composer.attachments.ComposerAttachments
import com.vallelix.composable.composer.attachments.image.ImageResizeDialog
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.getActivity
import com.vallelix.extensions.sendImageResizingEvent
import com.vallelix.feature.compose.composerbar.ComposerBarItemType
import com.vallelix.feature.compose.message.ComposeMessageViewModel
import com.vallelix.feature.compose.message.ComposeState
import com.vallelix.feature.compose.message.UserSuggestions
import com.vallelix.feature.giphy.GiphyResult
import com.vallelix.feature.giphy.launchGiphySelection
import com.vallelix.feature.mentions.ComposerMentionsList
import com.vallelix.feature.mentions.MentionsHelper
import com.vallelix.feature.mentions.MentionsVisualTransformation
import com.vallelix.feature.uploads.UploadsViewModelDelegate
import com.vallelix.module.data.model.domain.MentionModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.CommonUtils
import com.vallelix.util.FileUtils
import com.vallelix.util.PermissionUtil
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.NoRippleInteractionSource
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.files.rememberVisualMediaPickerLauncher
import com.vallelix.util.helper.CaptureImageIntentHolder
import com.vallelix.util.ui.compose.TextFieldValueChanges
import com.vallelix.util.uiactions.OnBarItemClick
import com.vallelix.util.uiactions.OnDeleteAttachmentClick
import com.vallelix.util.uiactions.OnEditImagesClick
import com.vallelix.util.uiactions.OnImageClick
import com.vallelix.util.uiactions.OnPlayVideoClick
import com.vallelix.util.uiactions.OnRespondToImageResize
import com.vallelix.util.uiactions.OnSubmit
import com.vallelix.util.uiactions.UiAction
import kotlinx.coroutines.launch
import nl.vallelix.libema.R

/**
 * Caps the visible height of the text field in lines; once the text grows past it, BasicTextField
 * scrolls its content internally.
 */
private const val COMPOSER_MAX_LINES = 10

/**
 * The entry composable: it keeps the draft text, the mention list and the message eid locally,
 * mirrors every edit into the view model through bodyChanged, and reacts to view model events.
 * Passing editCommentEid switches it into edit mode for that comment, and a non-null
 * initialReplyMention prefills a mention of that author at the start of the text.
 */
@Composable
fun CommentComposer(
    modifier: Modifier = Modifier,
    parentEid: String,
    parentCommentEid: String? = null,
    editCommentEid: String? = null,
    initialReplyMention: HasAuthor? = null,
    onCancelEdit: () -> Unit = {},
    onNavigateTo: (NavigateTo) -> Unit = {},
    focusRequester: FocusRequester = remember { FocusRequester() },
    onReplyMentionApplied: () -> Unit = {},
    onComposerReady: (FocusRequester) -> Unit = {},
) {
    val context = LocalContext.current
    // The host must be a FragmentActivity; the cast fails otherwise. The activity is used for
    // launchers, permission checks, Giphy selection, error handling and toasts.
    val activity = context.getActivity() as FragmentActivity
    val analyticsWrapper = LocalAnalyticsWrapper.current
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    // Resolved through Hilt against the nearest ViewModelStoreOwner, so composers under the same
    // owner share one instance.
    val composeViewModel: ComposeMessageViewModel = hiltViewModel()

    // Holds the observed ComposeState; reads of viewModel.value below recompose this function when
    // the state changes.
    val viewModel = composeViewModel.observeUiState()
    // In edit mode the edited comment's own eid is the message eid; otherwise a fresh composer eid
    // is generated. Keyed on editCommentEid, so switching in or out of edit mode produces a new
    // value, and rememberSaveable keeps it across configuration changes.
    val messageEid = rememberSaveable(editCommentEid) {
        mutableStateOf(editCommentEid ?: CommonUtils.createComposerMessageEid())
    }
    // Computed once per editCommentEid and passed to initNewComment and sendMessage as the edit
    // flag.
    val editMode = remember(editCommentEid) { mutableStateOf(editCommentEid != null) }

    // The draft text and selection are saved with TextFieldValue.Saver so they survive recreation.
    // The mention list below uses plain remember.
    var composerMessageState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(""))
    }

    // Passed wherever an UploadsViewModelDelegate is expected (see uploadImages), so
    // ComposeMessageViewModel is used through that type.
    val uploadsViewModelDelegate = composeViewModel

    // Holds the capture intent's destination file between launching the camera and receiving its
    // result.
    val intentHolder = remember { CaptureImageIntentHolder() }

    // Uploads every selected item as an image under the current message eid. messageEid.value is
    // read when the result arrives, not when the launcher is created.
    val launchImagePicker = rememberVisualMediaPickerLauncher(
        context = activity,
    ) { selectedUri ->
        uploadImages(uploadsViewModelDelegate, messageEid.value, selectedUri.map { it.toString() })
    }

    // A result other than RESULT_OK uploads nothing. On success the photo is read from the file
    // the holder recorded when it built the capture intent, converted to a file URI string and
    // uploaded as a single image; a null destination file skips the upload.
    val launchCameraIntent = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            intentHolder.destinationFile?.let { Uri.fromFile(it) }?.toString()?.let { imageUri ->
                uploadImages(uploadsViewModelDelegate, messageEid.value, listOf(imageUri))
            }
        }
    }

    // Only the first selected item is uploaded, with upload type "video"; an empty selection
    // passes null, which uploadFile ignores.
    val launchVideoPicker = rememberVisualMediaPickerLauncher(
        context = activity,
    ) { selectedUri ->
        uploadFile(
            uploadsViewModelDelegate,
            messageEid.value,
            selectedUri.firstOrNull()?.toString(),
            "video",
        )
    }

    // The result code is not checked here. A cancelled chooser yields no data URI, and uploadFile
    // then drops the null value.
    val launchFilePicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        val selectedUri = result.data?.data?.toString()
        uploadFile(
            uploadsViewModelDelegate,
            messageEid.value,
            selectedUri,
            "file",
        )
    }

    val focusManager = LocalFocusManager.current
    // Runs on first composition and again whenever the message eid changes, for example after an
    // edited comment is sent and a new eid is generated.
    LaunchedEffect(messageEid.value) {
        initNewComment(
            composeViewModel,
            messageEid.value,
            parentEid,
            parentCommentEid,
            editMode.value,
        )
    }
    // Entering edit mode pulls focus into the text field and opens the keyboard.
    LaunchedEffect(editCommentEid) {
        if (editCommentEid != null) {
            focusOnCommentComposer(focusRequester, keyboardController)
        }
    }

    // When the view model reports that the UI is hidden, nothing below is composed. The effects
    // after this point only start once the UI is shown, and they are cancelled if it becomes
    // hidden again.
    if (!viewModel.value.isShowUI) {
        return
    }

    // Hands the focus requester to the caller once, after the composer first becomes visible.
    // Because of the early return above, it runs again if the UI is hidden and shown again.
    LaunchedEffect(Unit) {
        onComposerReady(focusRequester)
    }

    // The span style applied to mention ranges by the visual transformation.
    val mentionStyle = VallelixTheme.typography.textSmSemibold.copy(
        color = VallelixTheme.colorScheme.utilityBrandPrimary500,
    ).toSpanStyle()
    // Mentions are tracked alongside the text and are updated in the same step as every text
    // change, so their positions keep matching the current text.
    var currentMentions by remember { mutableStateOf(emptyList<MentionModel>()) }
    // Keyed on the mention list, so a new transformation is built whenever mentions are added,
    // moved or removed.
    val mentionsTransformation = remember(currentMentions) {
        mutableStateOf(
            MentionsVisualTransformation(
                currentMentions,
                mentionStyle,
            ),
        )
    }
    // For a reply, the author's mention is inserted at the start of the current text, the result
    // is pushed to the view model, and onReplyMentionApplied is called so the caller can clear the
    // trigger. A null value does nothing.
    LaunchedEffect(initialReplyMention) {
        if (initialReplyMention != null) {
            focusOnCommentComposer(focusRequester, keyboardController)
            val (newValue, newMentions) = MentionsHelper.addMentionToStart(
                userEid = initialReplyMention.authorEid,
                userName = initialReplyMention.authorName,
                textFieldValue = composerMessageState.value,
                mentions = currentMentions,
            )
            composerMessageState.value = newValue
            currentMentions = newMentions
            composeViewModel.bodyChanged(
                messageEid.value,
                newValue.text,
                MessageModel.Type.COMMENT,
                false,
                newMentions,
            )
            onReplyMentionApplied()
        }
    }

    // The lambdas passed here keep one order: mentions are recomputed from the old and new text
    // before composerMessageState is overwritten. Reversing those steps would compare the new text
    // with itself.
    CommentComposerContent(
        modifier = modifier,
        editCommentEid = editCommentEid,
        viewModel = viewModel.value,
        messageState = composerMessageState.value,
        mentionsTransformation = mentionsTransformation.value,
        textFieldRequester = focusRequester,
        onValueChange = { newValue, changes ->
            currentMentions = MentionsHelper.updateMentions(
                mentions = currentMentions,
                oldText = composerMessageState.value.text,
                newText = newValue.text,
            )
            composerMessageState.value = newValue
            composeViewModel.bodyChanged(
                messageEid.value,
                newValue.text,
                MessageModel.Type.COMMENT,
                false,
                currentMentions,
            )
            composeViewModel.checkMentions(
                messageEid.value,
                changes.sequence,
                changes.start,
                changes.count,
            )
        },
        onMentionItemClick = { suggestions, user ->
            val (newText, newMentions) = MentionsHelper.handleUserMentionItemClick(
                userSuggestions = suggestions,
                user = user,
                textFieldValue = composerMessageState.value,
                mentions = currentMentions,
            )
            composerMessageState.value = newText
            currentMentions = newMentions
            composeViewModel.bodyChanged(
                messageEid.value,
                newText.text,
                MessageModel.Type.COMMENT,
                mentions = currentMentions,
            )
            composeViewModel.clearUserSuggestions()
        },
        onCancelEdit = {
            composeViewModel.cancelEditComment(messageEid.value)
        },
        onAction = { action ->
            if (action is OnBarItemClick && action.type == ComposerBarItemType.MENTION) {
                // The mention bar item inserts the "@" trigger at the cursor first. The action
                // still reaches handleUiAction afterwards, where MENTION falls into the ignored
                // branch.
                val newTextValue = startMentionAndGetNewText(
                    composeViewModel,
                    messageEid.value,
                    composerMessageState.value,
                )
                currentMentions = MentionsHelper.updateMentions(
                    mentions = currentMentions,
                    oldText = composerMessageState.value.text,
                    newText = newTextValue.text,
                )
                composerMessageState.value = newTextValue
                composeViewModel.bodyChanged(
                    messageEid.value,
                    newTextValue.text,
                    MessageModel.Type.COMMENT,
                    mentions = currentMentions,
                )
            }
            handleUiAction(
                action,
                composeViewModel,
                messageEid.value,
                currentMentions,
                editMode.value,
                activity,
                analyticsWrapper,
                @Suppress("UNCHECKED_CAST") (launchImagePicker as ManagedActivityResultLauncher<PickVisualMediaRequest, *>),
                intentHolder,
                launchCameraIntent,
                @Suppress("UNCHECKED_CAST") (launchVideoPicker as ManagedActivityResultLauncher<PickVisualMediaRequest, *>),
                launchFilePicker,
            )
        },
    )

    // Keyed on the event object itself, so each new success event runs this once. The event is
    // read through get on the current state, and only a non-null result resets the composer.
    LaunchedEffect(viewModel.value.sendingSucceed) {
        if (viewModel.value.sendingSucceed.get(viewModel.value) != null) {
            coroutineScope.launch {
                // Reset the composer after a successful send
                composerMessageState.value = TextFieldValue()
                // The text, mentions, keyboard and focus are all cleared before the next draft is
                // set up.
                currentMentions = emptyList()
                keyboardController?.hide()
                focusManager.clearFocus(true)
                if (editCommentEid != null) {
                    messageEid.value = CommonUtils.createComposerMessageEid()
                    onCancelEdit()
                } else {
                    initNewComment(
                        composeViewModel,
                        messageEid.value,
                        parentEid,
                        parentCommentEid,
                        editMode.value,
                    )
                }
            }
        }
    }

    // Re-runs when either event object changes. A present error goes to ErrorHandler, and a
    // present upload failure shows a short toast; each is checked on its own, so both can fire in
    // one pass.
    LaunchedEffect(
        viewModel.value.error,
        viewModel.value.uploadAttachmentFailed,
    ) {
        viewModel.value.error.get(viewModel.value)?.let {
            ErrorHandler.handleError(activity, it)
        }

        viewModel.value.uploadAttachmentFailed.get(viewModel.value)?.let {
            Toast.makeText(activity, R.string.ERROR_ATTACHING_FILE, Toast.LENGTH_SHORT).show()
        }
    }

    // Forwards a pending navigation target to the caller; a null result does nothing.
    LaunchedEffect(viewModel.value.navigateTo) {
        viewModel.value.navigateTo.get(viewModel.value)?.let { onNavigateTo(it) }
    }

    // When edit data arrives, the text field is filled with the comment body and the cursor is
    // placed at its end. For example, a body "hello" gives selection 5. The comment's mentions are
    // restored, and the view model is told the data has been consumed.
    LaunchedEffect(viewModel.value.editCommentData, editCommentEid) {
        viewModel.value.editCommentData.get(viewModel.value)?.let {
            composerMessageState.value = TextFieldValue(
                text = it.body,
                selection = TextRange(it.body.length),
            )
            currentMentions = it.mentions
            composeViewModel.editCommentConsumed(
                messageEid.value,
                MessageModel.Type.COMMENT,
                RecipientModel.Type.MESSAGE,
                parentCommentEid,
            )
        }
    }

    // A cancelled edit clears the draft and mentions, hides the keyboard, drops focus and notifies
    // the caller, just like the edit branch after a successful send.
    LaunchedEffect(viewModel.value.editCommentCancelled) {
        viewModel.value.editCommentCancelled.get(viewModel.value)?.let {
            composerMessageState.value = TextFieldValue()
            currentMentions = emptyList()
            keyboardController?.hide()
            focusManager.clearFocus(true)
            onCancelEdit()
        }
    }
}

/**
 * Stateless layout: a mentions list on top, an optional edit header, a scrollable body, and the
 * composer bar. Every interaction goes back through the callbacks.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CommentComposerContent(
    modifier: Modifier,
    editCommentEid: String?,
    viewModel: ComposeState,
    messageState: TextFieldValue,
    mentionsTransformation: MentionsVisualTransformation,
    textFieldRequester: FocusRequester,
    onValueChange: (TextFieldValue, TextFieldValueChanges) -> Unit = { _, _ -> },
    onMentionItemClick: (UserSuggestions, UserUiModel) -> Unit = { _, _ -> },
    onCancelEdit: () -> Unit = {},
    onAction: (UiAction) -> Unit,
) {
    // The top corners are rounded and the bottom corners are square. The shape is remembered
    // without a key, so it keeps the first radius value it read.
    val radiusMd = VallelixTheme.radius.radiusMd
    val shape = remember {
        mutableStateOf(
            RoundedCornerShape(
                topStart = radiusMd,
                topEnd = radiusMd,
            ),
        )
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Enables the send button only while the view model status is CAN_SEND.
    val isTextMessageValid by remember(viewModel.status) {
        derivedStateOf { viewModel.status == ComposeState.Status.CAN_SEND }
    }
    // imeAnimationTarget reports where the keyboard is heading, so a bottom inset above zero means
    // the keyboard is open or opening. The composer bar is shown only in that case.
    val imeBottom = WindowInsets.imeAnimationTarget.getBottom(LocalDensity.current)
    val isVisible by remember(imeBottom) {
        derivedStateOf { imeBottom > 0 }
    }
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .clip(shape.value)
            .background(
                color = VallelixTheme.colorScheme.bgSecondary,
                shape = shape.value,
            ).border(
                width = 1.dp,
                color = VallelixTheme.colorScheme.borderSecondary,
                shape = shape.value,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Draws the view model's current user suggestions; a click is forwarded with both the
        // suggestions and the chosen user so the caller can replace the typed query.
        ComposerMentionsList(
            modifier = Modifier.fillMaxWidth(),
            suggestions = viewModel.userSuggestions,
            onClick = { suggestions, user ->
                onMentionItemClick(suggestions, user)
            },
        )
        // The edit header appears only in edit mode, and its close icon calls onCancelEdit.
        if (editCommentEid != null) {
            EditCommentHeader(onCancelEdit = onCancelEdit)
        }
        // A weight without fill lets the body take only the height it needs, but lets it shrink
        // and scroll when the column is height-limited. This keeps the suggestions, header and bar
        // in view.
        CommentComposerBody(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(scrollState),
            viewModel = viewModel,
            messageState = messageState,
            mentionsTransformation = mentionsTransformation,
            requester = textFieldRequester,
            isTextMessageValid = isTextMessageValid,
            onValueChange = onValueChange,
            onAction = onAction,
        )
        // Bar items are wrapped in OnBarItemClick and sent to onAction; the dismiss item only
        // hides the keyboard.
        if (isVisible) {
            ComposerBar(
                composerBarState = viewModel.composerBarState,
                config = ComposerBarDefaults.config(
                    isSupportMentions = true,
                ),
                onItemClick = { composerBarItemType ->
                    onAction(OnBarItemClick(composerBarItemType))
                },
                onDismissKeyboardClick = {
                    keyboardController?.hide()
                },
            )
        }
    }

    // Drawn outside the Column as a dialog whenever the state carries a pending confirmation. Both
    // answers become OnRespondToImageResize with the same URIs and differ only in the shouldResize
    // flag.
    viewModel.imageResizeConfirmation?.let {
        ImageResizeDialog(
            imageResizeConfirmation = it,
            onCancel = { imageUris ->
                onAction(OnRespondToImageResize(imageUris, false))
            },
            onConfirm = { imageUris ->
                onAction(OnRespondToImageResize(imageUris, true))
            },
        )
    }
}

/**
 * Stacks the text field above the attachment previews inside the scrollable area, and turns their
 * callbacks into UiAction values.
 */
@Composable
private fun CommentComposerBody(
    modifier: Modifier = Modifier,
    viewModel: ComposeState,
    messageState: TextFieldValue,
    mentionsTransformation: MentionsVisualTransformation,
    requester: FocusRequester,
    isTextMessageValid: Boolean,
    onValueChange: (TextFieldValue, TextFieldValueChanges) -> Unit = { _, _ -> },
    onAction: (UiAction) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Attached to the focus requester shared with the caller, so external focus requests land
        // on this field.
        CommentTextField(
            modifier =
            Modifier
                .fillMaxWidth()
                .focusRequester(requester),
            profileAvatarUrl = viewModel.profileAvatarUrl,
            isTextMessageValid = isTextMessageValid,
            value = messageState,
            transformation = mentionsTransformation,
            onValueChange = onValueChange,
            onSendClick = {
                onAction(OnSubmit(it.text))
            },
        )

        // Shows the draft's images, videos, files and gifs from the state. Taps, edit and delete
        // are forwarded as OnImageClick, OnPlayVideoClick, OnEditImagesClick and
        // OnDeleteAttachmentClick.
        ComposerAttachments(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(bottom = VallelixTheme.spacing.spacingLg),
            images = viewModel.images,
            videos = viewModel.videos,
            files = viewModel.files,
            gifs = viewModel.gifs,
            contentPadding =
            FileAttachmentsDefaults.contentPadding(
                start = VallelixTheme.spacing.spacing5Xl,
                end = VallelixTheme.spacing.spacing4Xl,
            ),
            onImageClick = {
                onAction(OnImageClick(it))
            },
            onVideoClick = {
                onAction(OnPlayVideoClick(it))
            },
            onImageAction = {
                onAction(OnEditImagesClick)
            },
            onDeleteClick = {
                onAction(OnDeleteAttachmentClick(it))
            },
        )
    }
}

/**
 * A BasicTextField whose decoration box places the avatar, the text with a placeholder, and the
 * send button in one row.
 */
@Composable
private fun CommentTextField(
    modifier: Modifier = Modifier,
    profileAvatarUrl: String?,
    isTextMessageValid: Boolean,
    value: TextFieldValue,
    transformation: MentionsVisualTransformation,
    onValueChange: (TextFieldValue, TextFieldValueChanges) -> Unit,
    onSendClick: (TextFieldValue) -> Unit,
) {
    // Each change is sent up with a diff computed from the previous text held in value and the new
    // text. Its sequence, start and count later feed checkMentions.
    BasicTextField(
        modifier = modifier.padding(
            horizontal = VallelixTheme.spacing.spacingLg,
            vertical = VallelixTheme.spacing.spacingLg,
        ),
        value = value,
        onValueChange = {
            onValueChange(
                it,
                CommonUtils.getTextFieldValueChange(
                    value.text,
                    it.text,
                ),
            )
        },
        textStyle =
        VallelixTheme.typography.textSmRegular.copy(
            color = VallelixTheme.colorScheme.alphaBlack100,
        ),
        keyboardOptions =
        KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
        ),
        maxLines = COMPOSER_MAX_LINES,
        visualTransformation = transformation,
        cursorBrush = SolidColor(VallelixTheme.colorScheme.utilityBrandPrimary500),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // A fixed 24 dp avatar of the current profile; profileAvatarUrl may be null.
                Avatar(
                    config =
                    AvatarDefaults.config(
                        size = 24.dp,
                    ),
                    imageUrl = profileAvatarUrl,
                )
                Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingSm))
                Box(
                    modifier =
                    Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The placeholder is drawn under the inner text field only while the text is
                    // empty, so it disappears with the first character.
                    if (value.text.isEmpty()) {
                        Text(
                            text = stringResource(R.string.SHARE_YOUR_THOUGHTS),
                            style = VallelixTheme.typography.textSmRegular,
                            color = VallelixTheme.colorScheme.textPlaceholder,
                        )
                    }
                    innerTextField()
                }
                Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingSm))
                // Sends the value this field was composed with; the OnSubmit action carries only
                // its text.
                SendButton(
                    enabled = isTextMessageValid,
                    onClick = {
                        onSendClick(value)
                    },
                )
            }
        },
    )
}

/**
 * A full-width strip labelled as editing, with a bottom divider and a compact cancel icon button.
 */
@Composable
private fun EditCommentHeader(
    onCancelEdit: () -> Unit,
) {
    val borderSecondaryColor = VallelixTheme.colorScheme.borderSecondary
    val bgColor = VallelixTheme.colorScheme.bgPrimary
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(bgColor)
            .drawWithCache {
                // Draws a one-line divider along the bottom edge of the row, spanning its full
                // width.
                onDrawBehind {
                    drawLine(
                        color = borderSecondaryColor,
                        start = Offset(x = 0f, y = size.height),
                        end = Offset(x = size.width, y = size.height),
                    )
                }
            }.padding(start = VallelixTheme.spacing.spacingLg),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.EDITING_COMMENT),
            color = VallelixTheme.colorScheme.textTertiary,
            style = VallelixTheme.typography.textXsMedium,
        )
        // Removing the minimum interactive size lets the icon button shrink to its content instead
        // of being padded to the Material touch target.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        ) {
            // The 1 dp default minimum overrides IconButton's own minimum size, and the no-ripple
            // interaction source suppresses the press ripple.
            IconButton(
                modifier = Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                onClick = onCancelEdit,
                interactionSource = remember { NoRippleInteractionSource() },
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_cancel_24),
                    contentDescription = "Cancel editing comment",
                )
            }
        }
    }
}

@Composable
private fun SendButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The pill shape is remembered without a key and keeps the first radius it reads.
    val radius4Xl = VallelixTheme.radius.radius4Xl
    val shape =
        remember { mutableStateOf(RoundedCornerShape(radius4Xl)) }
    // As in the edit header, the minimum touch target is lifted so the button's size follows its
    // content padding.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
    ) {
        // The colours switch between the primary and disabled sets based on enabled, and the
        // border colour follows the same flag.
        Button(
            modifier =
            Modifier
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                .clip(shape.value),
            onClick = onClick,
            enabled = enabled,
            shape = shape.value,
            colors =
            ButtonDefaults.buttonColors(
                containerColor = VallelixTheme.colorScheme.buttonPrimaryBg,
                contentColor = VallelixTheme.colorScheme.buttonPrimaryFg,
                disabledContainerColor = VallelixTheme.colorScheme.bgDisabled,
                disabledContentColor = VallelixTheme.colorScheme.fgDisabled,
            ),
            border =
            BorderStroke(
                1.dp,
                if (enabled) {
                    VallelixTheme.colorScheme.buttonPrimaryBg
                } else {
                    VallelixTheme.colorScheme.borderDisabledSubtle
                },
            ),
            contentPadding =
            PaddingValues(
                horizontal = VallelixTheme.spacing.spacingLg,
                vertical = VallelixTheme.spacing.spacingXs,
            ),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_send_24),
                contentDescription = "Send comment",
            )
        }
    }
}

/**
 * Registers the draft under messageEid with the parent ids; isEditing tells the view model this
 * eid belongs to an existing comment.
 */
private fun initNewComment(
    composeViewModel: ComposeMessageViewModel,
    messageEid: String,
    parentEid: String,
    parentCommentEid: String?,
    isEditing: Boolean,
) {
    // In edit mode the view model fills in the existing body.
    composeViewModel.initNewComment(
        messageEid = messageEid,
        parentEid = parentEid,
        parentCommentEid = parentCommentEid,
        isEdit = isEditing,
    )
}

/**
 * Routes a UiAction to a launcher or a view model call under the current message eid. Every call
 * here passes the COMMENT message type, and action types not matched below are ignored.
 */
private fun handleUiAction(
    uiAction: UiAction,
    viewModel: ComposeMessageViewModel,
    messageEid: String,
    mentions: List<MentionModel>,
    isEditing: Boolean,
    activity: FragmentActivity,
    analyticsWrapper: AnalyticsWrapper,
    launchImagePicker: ManagedActivityResultLauncher<PickVisualMediaRequest, *>,
    intentHolder: CaptureImageIntentHolder,
    launchCameraIntent: ManagedActivityResultLauncher<Intent, *>,
    launchVideoPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, *>,
    launchFilePicker: ManagedActivityResultLauncher<Intent, *>,
) {
    when (uiAction) {
        is OnBarItemClick -> {
            when (uiAction.type) {
                ComposerBarItemType.CAMERA -> {
                    // The camera starts only when ensureCameraPermission returns true; otherwise
                    // nothing is launched from this action.
                    if (PermissionUtil.ensureCameraPermission(activity)) {
                        launchCameraIntent.launch(
                            intentHolder.createCaptureIntent(context = activity),
                        )
                    }
                }
                ComposerBarItemType.IMAGE -> {
                    launchImagePicker.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                    )
                }
                ComposerBarItemType.VIDEO -> {
                    launchVideoPicker.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly),
                    )
                }
                // The chooser intent comes from FileUtils, and its result is handled by the
                // launcher that calls uploadFile with type "file".
                ComposerBarItemType.FILE -> {
                    val intent = FileUtils.createChooseFileIntentWithResult(activity)
                    launchFilePicker.launch(intent)
                }
                // Only a GiphyResult.Success adds media to the draft; any other result is dropped.
                ComposerBarItemType.GIF -> {
                    activity.launchGiphySelection { result ->
                        if (result is GiphyResult.Success) {
                            viewModel.giphySelected(
                                messageEid = messageEid,
                                media = result.media,
                                messageType = MessageModel.Type.COMMENT,
                            )
                        }
                    }
                }
                else -> {
                    // Not doing anything for other cases
                }
            }
        }

        is OnDeleteAttachmentClick -> {
            viewModel.deleteAttachment(messageEid, uiAction.attachment)
        }

        OnEditImagesClick -> {
            viewModel.editImages()
        }

        is OnRespondToImageResize -> {
            // Records whether the user agreed to resize before starting the upload with that
            // choice.
            analyticsWrapper.sendImageResizingEvent(
                messageType = MessageModel.Type.COMMENT,
                isContinue = uiAction.shouldResize,
            )
            uploadImages(viewModel, messageEid, uiAction.imageUris, uiAction.shouldResize)
        }

        is OnPlayVideoClick -> {
            viewModel.playVideoClick(
                messageEid = messageEid,
                messageType = MessageModel.Type.COMMENT,
                item = uiAction.video,
            )
        }

        is OnImageClick -> {
            viewModel.imageClicked(
                messageEid = messageEid,
                messageType = MessageModel.Type.COMMENT,
                item = uiAction.image,
            )
        }

        is OnSubmit -> {
            // Sends the text with the mentions captured when this action was dispatched, and with
            // isEdit choosing between a new comment and an update.
            viewModel.sendMessage(
                messageEid = messageEid,
                text = uiAction.text,
                isEdit = isEditing,
                mentions = mentions,
            )
        }

        else -> {
            // do nothing
        }
    }
}

/**
 * shouldResize stays null for fresh picks and camera shots, and becomes true or false only after
 * the resize dialog is answered.
 */
private fun uploadImages(
    viewModel: UploadsViewModelDelegate,
    messageEid: String,
    imageUris: List<String>,
    shouldResize: Boolean? = null,
) {
    viewModel.uploadImages(
        messageEid = messageEid,
        imageUris = imageUris,
        messageType = MessageModel.Type.COMMENT,
        shouldResize = shouldResize,
    )
}

/**
 * Skips null or empty URIs, which covers a cancelled chooser and an empty video selection.
 */
private fun uploadFile(
    viewModel: ComposeMessageViewModel,
    messageEid: String,
    fileUri: String?,
    uploadType: String,
) {
    if (fileUri?.isNotEmpty() == true) {
        viewModel.uploadFile(
            messageEid = messageEid,
            fileUri = fileUri,
            uploadType = uploadType,
            messageType = MessageModel.Type.COMMENT,
        )
    }
}

/**
 * Replaces the current selection with an "@" trigger, puts the cursor after it, and asks the view
 * model to look up mentions for the inserted range.
 */
private fun startMentionAndGetNewText(
    viewModel: ComposeMessageViewModel,
    messageEid: String,
    text: TextFieldValue,
): TextFieldValue {
    // min and max order the selection endpoints, so a backwards selection still gives a valid
    // range for replaceRange.
    val selectionStart = text.selection.min
    val selectionEnd = text.selection.max
    // prepend a space if there is a previous character and it is something other than
    // space, new-line or tab.
    val add =
        if (selectionStart > 0 &&
            text.text.subSequence(selectionStart - 1, selectionStart) != " " &&
            text.text.subSequence(selectionStart - 1, selectionStart) != "\n" &&
            text.text.subSequence(selectionStart - 1, selectionStart) != "\t"
        ) {
            " @"
        } else {
            "@"
        }

    // Example: with text "hi" and the cursor at 2, the previous character is "i", so " @" is
    // inserted. The result is "hi @" with the cursor at 4, and checkMentions gets start 2 and
    // count 2. With empty text, start is 0, so only "@" is added and the cursor lands at 1.
    val newTextValue =
        TextFieldValue(
            text.text.replaceRange(selectionStart, selectionEnd, add).toString(),
            TextRange(selectionStart + add.length),
        )
    viewModel.checkMentions(messageEid, newTextValue.text, selectionStart, add.length)
    return newTextValue
}

/**
 * Focus is requested before the keyboard is shown, so the keyboard opens for this field.
 */
private fun focusOnCommentComposer(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
) {
    focusRequester.requestFocus()
    keyboardController?.show()
}

/**
 * Theme preview of the composer for a sample parent eid, using default values for every other
 * parameter.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        CommentComposer(
            parentEid = "message123",
        )
    }
}
