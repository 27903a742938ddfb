/*
 * Shows a thread of replies under one parent comment, with a pull-to-refresh list, a reply
 * composer pinned to the bottom and a snackbar. CommentsThreadScreen connects the
 * ThreadDetailViewModel to the UI: it starts loading, turns view-state fields into navigation,
 * edit, snackbar and permission side effects, and routes every user callback to the view model or
 * to navigation helpers. CommentsThreadContent keeps the purely local UI state, such as the
 * composer's height, the comment being edited, the author to mention and the composer's focus
 * requester, and passes it between the list and the composer. CommentThreadTopBar builds the title
 * with the author's name in a bold style.
 */
package com.vallelix.feature.comment.thread

import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.PullToRefreshIndicator
import com.vallelix.composable.topbar.CenterAlignedTopBar
import com.vallelix.extensions.getActivity
import com.vallelix.extensions.sendOpenImageEvent
import com.vallelix.feature.comment.components.CommentItem
import com.vallelix.feature.comment.composer.CommentComposer
import com.vallelix.feature.comment.list.CommentsList
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.feature.threads.ThreadDetailViewModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.composable.snackbar.Snackbar
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.CommentUiModel
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.Translatable
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToUser
import com.vallelix.util.PermissionUtil
import com.vallelix.util.UiSize
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.util.helpers.NavigationHelpers
import kotlinx.coroutines.delay
import nl.vallelix.libema.R

@Composable
fun CommentsThreadScreen(parentCommentEid: String, parentEid: String, onNavigateTo: (NavigateTo) -> Unit) {
    val context = LocalContext.current
    val statusBarStyle = LocalStatusBarStyle.current
    val analyticsWrapper = LocalAnalyticsWrapper.current
    // Stays false until the app config flow emits, so a user tapped before then is opened with the
    // flag false.
    val isProfileRedesignEnabled = LocalAppConfig.current.isProfileRedesignEnabled().collectAsState(false)
    val viewModel: ThreadDetailViewModel = hiltViewModel()
    val viewState by viewModel.observeUiState()
    val snackbarState = remember { mutableStateOf(SnackbarState()) }
    // Id of the comment the composer should edit. It is set from viewState.editComment and cleared
    // by onCommentSent when an edit is cancelled.
    val editMainCommentEid = remember { mutableStateOf<String?>(null) }

    LaunchedEffect(Unit) { statusBarStyle.value = StatusBarStyle.LIGHT_ADAPTIVE }
    // Keyed on both ids, so loading runs again whenever either id changes. It uses the same
    // arguments as a pull-to-refresh.
    LaunchedEffect(parentCommentEid, parentEid) {
        viewModel.init(parentCommentEid, parentEid, isRefreshing = true, isRedesign = true)
    }

    LaunchedEffect(viewState.navigateTo) {
        // Each of these keyed effects re-runs only when the field object changes, and acts only
        // when get returns a non-null value.
        viewState.navigateTo.get(viewState)?.let { onNavigateTo(it) }
    }

    LaunchedEffect(viewState.editComment) {
        viewState.editComment.get(viewState)?.let { editMainCommentEid.value = it.commentEid }
    }

    // If a new snackbar arrives within the three seconds, the key changes and this coroutine is
    // cancelled during delay. The old hide step never runs, and the new message stays visible for
    // its own full three seconds.
    LaunchedEffect(viewState.snackbar) {
        viewState.snackbar.get(viewState)?.let { data ->
            snackbarState.value = SnackbarState(true, data)
            // Hide the snackbar again after three seconds
            delay(3000L)
            // Keeps the same data and only flips the visibility flag off.
            snackbarState.value = SnackbarState(false, data)
        }
    }

    LaunchedEffect(viewState.requestStoragePermission) {
        // The permission result is ignored here; this effect only triggers the request.
        viewState.requestStoragePermission.get(viewState)?.let { PermissionUtil.ensureStoragePermission(context.getActivity()) }
    }

    CommentsThreadContent(
        parentCommentEid = parentCommentEid,
        parentEid = parentEid,
        commentEid = editMainCommentEid.value,
        model = viewState.comment,
        refreshing = viewState.isRefreshing,
        snackbarState = snackbarState.value,
        onBack = { onNavigateTo(CloseScreen) },
        onRefresh = { viewModel.init(parentCommentEid, parentEid, isRefreshing = true, isRedesign = true) },
        onImagesClick = { position, listOfImages ->
            val type = MessageModel.Type.COMMENT
            NavigationHelpers.navigateToFullScreenImageActivity(context, position, listOfImages, type)
            analyticsWrapper.sendOpenImageEvent(type)
        },
        onAttachmentClick = { attachment ->
            when (attachment) {
                is AttachmentUiModel.File -> when {
                    // The download starts only when ensureStoragePermission returns true.
                    // Otherwise this tap does nothing further, and the user has to tap the file
                    // again once permission is granted.
                    PermissionUtil.ensureStoragePermission(context.getActivity()) -> viewModel.downloadFile(attachment)
                }

                is AttachmentUiModel.Url -> viewModel.handleUrlClick(attachment.url)
                is AttachmentUiModel.Video -> {
                    NavigationHelpers.navigateToVideoPlayerActivity(context, attachment)
                }

                else -> Unit
            }
        },
        onFileClick = { file -> file.fileUrl?.let { viewModel.startDownload(file.fileName, it, file.mimeType) } },
        onReact = { entity, reaction, isReacted ->
            viewModel.changeReaction(entity.eid, isReacted, reaction)
        },
        onReactionsClick = { NavigationHelpers.navigateToReactionsActivity(context, it) },
        onActionClick = { actionData ->
            when (actionData.optionType) {
                // Edit requests go to the view model with the thread's parentEid. The composer
                // switches to edit mode only when viewState.editComment later reports a comment.
                OptionType.EDIT -> viewModel.editComment(parentEid, actionData.messageEid)
                else -> viewModel.applyMessageAction(analyticsWrapper, actionData)
            }
        },
        onTranslateClick = { entity ->
            when {
                // Acts as a toggle: an active translation is removed, otherwise a translation is
                // requested for the same entity.
                entity.isTranslationActive -> viewModel.removeTranslation(entity.eid)
                else -> viewModel.translate(entity.eid)
            }
        },
        onNavigateTo = onNavigateTo,
        onUserClick = { onNavigateTo(NavigateToUser(it, isProfileRedesignEnabled.value)) },
        onUrlClick = viewModel::handleUrlClick,
        onCommentSent = { editMainCommentEid.value = null },
    )
}

/**
 * Keeps the list, composer and snackbar stacked in one PullToRefreshBox. The composer and snackbar
 * are aligned to the bottom over the list, and the list is padded by the composer's measured
 * height. Local state links the list's reply and edit callbacks to the composer's inputs.
 */
@Composable
internal fun CommentsThreadContent(
    parentCommentEid: String,
    parentEid: String,
    commentEid: String? = null,
    model: CommentUiModel?,
    refreshing: Boolean = false,
    snackbarState: SnackbarState = SnackbarState(),
    onBack: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onImagesClick: (position: Int, listOfImages: List<AttachmentUiModel.Image>) -> Unit = { _, _ -> },
    onAttachmentClick: (AttachmentUiModel) -> Unit = {},
    onFileClick: (AttachmentUiModel.File) -> Unit = {},
    onReact: (entity: Reactable, reaction: ReactableModel.ReactionType, isReacted: Boolean) -> Unit = { _, _, _ -> },
    onCommentAuthorClick: (comment: CommentUiModel, author: HasAuthor) -> Unit = { _, _ -> },
    onReactionsClick: (entity: Reactable) -> Unit = {},
    onActionClick: (action: MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
    onTranslateClick: (entity: Translatable) -> Unit = {},
    onNavigateTo: (NavigateTo) -> Unit = {},
    onUserClick: (String) -> Unit = {},
    onUrlClick: (String) -> Unit = {},
    onCommentSent: () -> Unit = {},
) {
    val pullToRefreshState = rememberPullToRefreshState()
    // Incremented on each pull and passed to CommentsList as onRefreshTrigger, so every refresh
    // gives the list a new value, for example 0 then 1.
    val refreshTrigger = remember { mutableIntStateOf(0) }
    // Measured composer height in pixels. rememberSaveable keeps it across configuration changes,
    // so the list padding does not start at 0 again.
    val commentBoxHeight = rememberSaveable { mutableIntStateOf(0) }
    // Keyed on commentEid, so a new value from the screen replaces any edit chosen in the list.
    // For example, when the parameter goes from an id to null after a cancel, the state is reset
    // to null. Passing the same value again does not reset it.
    val commentEidState = rememberSaveable(commentEid) { mutableStateOf(commentEid) }
    // Author picked through a list reply. The composer receives it as a mention, and it is cleared
    // once onReplyMentionApplied fires.
    val commentAuthorState = remember { mutableStateOf<HasAuthor?>(null) }
    // Null until the composer reports ready through onComposerReady. Until then, tapping reply on
    // the parent comment does nothing.
    val focusRequesterState = remember { mutableStateOf<FocusRequester?>(null) }

    Scaffold(
        topBar = {
            if (model != null) CommentThreadTopBar(model, onBack)
        },
        containerColor = VallelixTheme.colorScheme.bgPrimary,
    ) { contentPadding ->
        PullToRefreshBox(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .consumeWindowInsets(WindowInsets.navigationBars)
                .imePadding(),
            isRefreshing = refreshing,
            state = pullToRefreshState,
            onRefresh = {
                refreshTrigger.intValue++
                onRefresh.invoke()
            },
            indicator = { PullToRefreshIndicator(pullToRefreshState, refreshing) },
        ) {
            CommentsList(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = with(LocalDensity.current) { commentBoxHeight.intValue.toDp() }),
                parentCommentEid = parentCommentEid,
                parentEid = parentEid,
                isReplies = true,
                onRefreshTrigger = refreshTrigger.intValue,
                parent = {
                    if (model != null) CommentItem(
                        modifier = Modifier
                            .padding(
                                start = VallelixTheme.spacing.spacingMd,
                                top = VallelixTheme.spacing.spacingMd,
                                end = VallelixTheme.spacing.spacingMd,
                            )
                            .fillMaxWidth(),
                        comment = model,
                        onImageClick = onImagesClick,
                        onAttachmentClick = onAttachmentClick,
                        onDownloadFileClick = onFileClick,
                        onReactionClick = onReact,
                        onReplyClick = { _, _ -> focusRequesterState.value?.requestFocus() },
                        onReactionsClick = onReactionsClick,
                        onMessageOptionsClick = onActionClick,
                        onTranslateClick = onTranslateClick,
                        onProfileClick = onUserClick,
                        onLinkClick = onUrlClick,
                    )
                },
                onReplyClick = { _, author -> commentAuthorState.value = author },
                onEditComment = { commentEidState.value = it },
                onUserClick = onNavigateTo,
            )

            CommentComposer(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .onGloballyPositioned { commentBoxHeight.intValue = it.size.height },
                parentCommentEid = parentCommentEid,
                parentEid = parentEid,
                editCommentEid = commentEidState.value,
                initialReplyMention = commentAuthorState.value,
                onCancelEdit = {
                    commentEidState.value = null
                    onCommentSent()
                },
                onNavigateTo = onNavigateTo,
                onReplyMentionApplied = { commentAuthorState.value = null },
                onComposerReady = { focusRequesterState.value = it },
            )

            Snackbar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = -UiSize.snackbarYOffset),
                state = snackbarState,
            )
        }
    }
}

/**
 * Formats the localized title with the author's name, then applies a semibold span over the range
 * where the name appears.
 */
@Composable
private fun CommentThreadTopBar(model: CommentUiModel, onBack: () -> Unit) {
    val name = model.authorName
    val topArgsString = stringResource(R.string.REPLIES_TO_COMMENT, name)
    // Finds the first place the name occurs in the formatted title. For example, a 4-character
    // name found at index 11 gets the style from 11 up to 15, with the end excluded. The index is
    // remembered only per name.
    val topArgsStartIndex = remember(name) { mutableIntStateOf(topArgsString.indexOf(name)) }
    val topArgsStyled = buildAnnotatedString {
        append(topArgsString)
        addStyle(
            style = VallelixTheme.typography.textSmSemibold.toSpanStyle(),
            start = topArgsStartIndex.intValue,
            end = topArgsStartIndex.intValue + name.length,
        )
    }

    CenterAlignedTopBar(
        model = model,
        onBack = onBack,
        titleComposable = {
            Text(
                text = topArgsStyled,
                color = VallelixTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = VallelixTheme.typography.textSmRegular,
            )
        },
    )
}

@Preview
@Composable
private fun Preview() = VallelixPreviewTheme {
}
