/*
 * Shows a scrolling list of comments, or of replies, under a caller-supplied parent composable,
 * backed by a Hilt-provided CommentsListViewModel. CommentsList reads the view model's UI state
 * and maps loading, comments and restriction state to a CommentsListViewState. It passes that
 * state to CommentsListContent and turns every user event into a view-model call or a navigation
 * helper. CommentsListContent stacks the parent, an optional load-more button, the rows, a spinner
 * or empty spacing, and a snackbar over the list. CommentsListItem draws one row, adding the reply
 * indent icon and thread line when replies are shown. One-shot events in the UI state (navigation,
 * compose, snackbar, permission) are handled by keyed LaunchedEffects.
 */
package com.vallelix.feature.comment.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.extensions.getActivity
import com.vallelix.extensions.sendOpenImageEvent
import com.vallelix.feature.comment.components.CommentItem
import com.vallelix.feature.options.message.MessageOptionsFragment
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
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToUser
import com.vallelix.util.PermissionUtil
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.helpers.NavigationHelpers
import com.vallelix.viewmodel.comments.CommentsListViewModel
import kotlinx.coroutines.delay
import nl.vallelix.libema.R

/**
 * Stateful entry point: parentEid and parentCommentEid are passed to every init and loadMore call,
 * so they pick which thread this list shows. Callers raise onRefreshTrigger to reload from the
 * start. They get reply, comment-click, edit and user-click events through the lambdas.
 */
@Composable
@Suppress("LongParameterList")
fun CommentsList(
    modifier: Modifier = Modifier,
    parentEid: String,
    parentCommentEid: String? = null,
    isReplies: Boolean = false,
    onRefreshTrigger: Int = 0,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(),
    parent: @Composable () -> Unit,
    onReplyClick: (CommentUiModel, HasAuthor) -> Unit = { _, _ -> },
    onCommentClick: (CommentUiModel) -> Unit = {},
    onEditComment: (String) -> Unit = {},
    onUserClick: (NavigateTo) -> Unit = {}
) {
    val context = LocalContext.current
    val appConfig = LocalAppConfig.current
    // Until the flow emits, the flag reads false, so a user click before then builds
    // NavigateToUser with false.
    val isProfileRedesignEnabled by appConfig.isProfileRedesignEnabled().collectAsState(false)
    val analyticsWrapper = LocalAnalyticsWrapper.current
    // Without a key, hiltViewModel returns the same instance for the same ViewModelStoreOwner, so
    // two CommentsList calls under one owner share one view model.
    val viewModel = hiltViewModel<CommentsListViewModel>()
    val uiState by viewModel.observeUiState()

    // The derived view state is recomputed only when loading, comments or restrictionState
    // changes. Other UI-state changes, such as hasMore or events, reuse the cached value.
    val commentsViewState by remember(uiState.loading, uiState.comments, uiState.restrictionState) {
        mutableStateOf(
            CommentsListHelpers.getCommentsListViewState(
                uiState.loading,
                uiState.comments,
                uiState.restrictionState
            )
        )
    }

    // Local snackbar visibility, written only by the snackbar effect below and read by
    // CommentsListContent.
    var snackbarState by remember { mutableStateOf(SnackbarState()) }

    // Keyed on Unit, so init runs once per time this composable enters composition. Later changes
    // to parentEid or parentCommentEid do not call init again.
    LaunchedEffect(Unit) {
        viewModel.init(parentEid, parentCommentEid, true)
    }

    // The initial value 0 is skipped, so a reload from offset 0 happens only when the trigger
    // changes to a positive number. For example, 0→1 and 1→2 each reload, but 2→0 does not.
    LaunchedEffect(onRefreshTrigger) {
        if (onRefreshTrigger > 0) {
            viewModel.loadMore(parentEid, parentCommentEid, 0)
        }
    }

    CommentsListContent(
        modifier = modifier,
        parent = parent,
        state = commentsViewState,
        listState = state,
        isReplies = isReplies,
        snackbarState = snackbarState,
        hasMore = uiState.hasMore,
        values = values,
        onLoadMore = {
            if (!uiState.loading) {
                // The offset is the number of comments already held. With 20 loaded this calls
                // loadMore(..., 20). The loading guard stops a second request while one is
                // running.
                viewModel.loadMore(parentEid, parentCommentEid, uiState.comments.size)
            }
        },
        onImageClick = { selectedPosition, images ->
            NavigationHelpers.navigateToFullScreenImageActivity(
                context,
                selectedPosition,
                images,
                MessageModel.Type.COMMENT
            )
            analyticsWrapper.sendOpenImageEvent(MessageModel.Type.COMMENT)
        },
        onAttachmentClick = {
            when (it) {
                is AttachmentUiModel.File -> if (PermissionUtil.ensureStoragePermission(context.getActivity())) {
                    // The preview opens only if ensureStoragePermission returns true; otherwise
                    // the click does nothing here. Image attachments fall to the else branch,
                    // because images go through onImageClick.
                    viewModel.previewFile(it)
                }
                is AttachmentUiModel.Url -> viewModel.handleUrlClick(it.url)
                is AttachmentUiModel.Video -> NavigationHelpers.navigateToVideoPlayerActivity(context, it)
                else -> Unit
            }
        },
        onFileDownload = {
            it.fileUrl?.let { url ->
                viewModel.startDownload(
                    it.fileName,
                    url,
                    it.mimeType
                )
            }
        },
        onReactionChange = { reactable, reaction, add ->
            viewModel.changeReaction(reactable, reaction, add)
        },
        onReplyClick = onReplyClick,
        onCommentClick = onCommentClick,
        onReactionsClick = { reactable ->
            NavigationHelpers.navigateToReactionsActivity(
                context,
                reactable
            )
        },
        onActionClick = { action ->
            if (action.optionType == OptionType.EDIT) {
                // Edit is routed with parentEid to its own view-model method. Every other option
                // type goes to applyMessageAction together with the analytics wrapper.
                viewModel.onEditComment(parentEid, action.messageEid)
            } else {
                viewModel.applyMessageAction(analyticsWrapper, action)
            }
        },
        onTranslateClick = { if (it.isTranslationActive) viewModel.removeTranslation(it.eid) else viewModel.translate(it.eid) },
        onUserClickInternal = { onUserClick(NavigateToUser(it, isProfileRedesignEnabled)) },
        onUrlClick = viewModel::handleUrlClick
    )

    // Each new navigateTo value restarts this effect; a null result from get skips navigation.
    LaunchedEffect(uiState.navigateTo) {
        uiState.navigateTo.get(uiState)?.let { navigateTo ->
            NavigationHelpers.handleNavigateToLegacy(context, navigateTo, analyticsWrapper)
        }
    }

    LaunchedEffect(uiState.composeComment) {
        // Only the commentEid of a compose event reaches the caller's onEditComment.
        uiState.composeComment.get(uiState)?.let { onEditComment(it.commentEid) }
    }

    // Shows the message for 3000 ms and then hides it while keeping the same text. If a new
    // snackbar value arrives first, the key change cancels this effect during its delay, and the
    // new message takes over.
    LaunchedEffect(uiState.snackbar) {
        uiState.snackbar.get(uiState)?.let {
            snackbarState = SnackbarState(true, it)
            delay(3000L)
            snackbarState = SnackbarState(false, it)
        }
    }

    LaunchedEffect(uiState.requestStoragePermission) {
        if (uiState.requestStoragePermission.get(uiState) != null) {
            // The return value is ignored here, so the request is made without acting on its
            // result.
            PermissionUtil.ensureStoragePermission(context.getActivity())
        }
    }
}

/**
 * Stateless layout for CommentsList. It draws only from its parameters and passes all events up
 * through the lambdas, which makes it usable from the preview below.
 */
@Composable
@Suppress("LongParameterList")
private fun CommentsListContent(
    modifier: Modifier,
    parent: @Composable () -> Unit,
    state: CommentsListViewState,
    listState: LazyListState,
    isReplies: Boolean,
    snackbarState: SnackbarState = SnackbarState(),
    hasMore: Boolean = false,
    values: PaddingValues = PaddingValues(),
    onLoadMore: () -> Unit = {},
    onImageClick: (Int, List<AttachmentUiModel.Image>) -> Unit,
    onAttachmentClick: (AttachmentUiModel) -> Unit,
    onFileDownload: (AttachmentUiModel.File) -> Unit,
    onReactionChange: (Reactable, ReactableModel.ReactionType, Boolean) -> Unit = { _, _, _ -> },
    onReplyClick: (CommentUiModel, HasAuthor) -> Unit = { _, _ -> },
    onCommentClick: (CommentUiModel) -> Unit = {},
    onReactionsClick: (Reactable) -> Unit = { _ -> },
    onActionClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = { _ -> },
    onTranslateClick: (Translatable) -> Unit = { _ -> },
    onUserClickInternal: (String) -> Unit = { _ -> },
    onUrlClick: (String) -> Unit = { _ -> }
) {
    // The Box lets the snackbar sit on top of the list instead of taking a list slot.
    Box(modifier = modifier) {
        LazyColumn(
            modifier = Modifier.matchParentSize(),
            state = listState,
            contentPadding = values
        ) {
            // The parent composable is always the first list item, whatever the state. This keeps
            // it visible during loading and when the list is empty.
            item {
                parent()
                Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))
            }
            when (state) {
                is CommentsListViewState.Content -> {
                    // The load-more button is shown only in the Content state while hasMore is
                    // true, and it sits above the rows rather than after them.
                    if (hasMore) {
                        item {
                            ViewMoreCommentsButton(
                                Modifier.fillMaxWidth().padding(VallelixTheme.spacing.spacingMd),
                                isReplies,
                                onLoadMore
                            )
                        }
                    }
                    // Rows are keyed by eid, so eids must be unique in the list; LazyColumn throws
                    // on duplicate keys. isLast is true only for the final index and ends the
                    // reply thread line there.
                    itemsIndexed(state.comments, key = { _, comment -> comment.eid }) { index, comment ->
                        CommentsListItem(
                            comment = comment,
                            isReply = isReplies,
                            isLast = index == state.comments.lastIndex,
                            onImageClick = onImageClick,
                            onAttachmentClick = onAttachmentClick,
                            onFileDownload = onFileDownload,
                            onReactionChange = onReactionChange,
                            onReplyClick = onReplyClick,
                            onTranslateClick = onTranslateClick,
                            onReactionsClick = onReactionsClick,
                            onActionClick = onActionClick,
                            onCommentClick = onCommentClick,
                            onUserClick = onUserClickInternal,
                            onUrlClick = onUrlClick
                        )
                    }
                }
                // While loading, a single centred spinner follows the parent.
                CommentsListViewState.Loading -> item {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(VallelixTheme.spacing.spacingMd),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
                // In the empty state only spacing follows the parent, with no placeholder text.
                CommentsListViewState.Empty -> item {
                    Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))
                }
            }
        }

        // The snackbar is pinned to the bottom centre and lifted by snackbarYOffset. A negative y
        // offset moves it up.
        Snackbar(
            Modifier.align(Alignment.BottomCenter).offset(y = -UiSize.snackbarYOffset),
            snackbarState
        )
    }
}

/**
 * One comment row. For replies it adds a leading indent icon and, on all but the last reply, the
 * vertical thread line drawn by CommentsListHelpers.
 */
@Composable
@Suppress("LongParameterList")
private fun CommentsListItem(
    modifier: Modifier = Modifier,
    comment: CommentUiModel,
    isReply: Boolean,
    isLast: Boolean,
    onImageClick: (Int, List<AttachmentUiModel.Image>) -> Unit,
    onAttachmentClick: (AttachmentUiModel) -> Unit,
    onFileDownload: (AttachmentUiModel.File) -> Unit,
    onReactionChange: (Reactable, ReactableModel.ReactionType, Boolean) -> Unit,
    onReplyClick: (CommentUiModel, HasAuthor) -> Unit,
    onTranslateClick: (Translatable) -> Unit,
    onReactionsClick: (Reactable) -> Unit = {},
    onActionClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
    onCommentClick: (CommentUiModel) -> Unit = {},
    onUserClick: (String) -> Unit = {},
    onUrlClick: (String) -> Unit = {}
) {
    // Replies that are not the last one keep the vertical thread line running down
    Column(
        modifier = if (isReply && !isLast) with(CommentsListHelpers) { modifier.drawReplyVerticalLine() } else modifier
    ) {
        Row {
            // The indent icon is decorative (no content description). It uses the primary border
            // colour so it matches the thread line.
            if (isReply) {
                Icon(
                    painter = painterResource(R.drawable.ic_comment_reply_indent_line),
                    contentDescription = null,
                    modifier = Modifier.padding(
                        start = VallelixTheme.spacing.spacingMd
                    ),
                    tint = VallelixTheme.colorScheme.borderPrimary
                )
            }
            // The callbacks are passed by position, so their order must match CommentItem's
            // parameter order. Swapping two lambdas of the same type would still compile.
            CommentItem(
                Modifier.padding(horizontal = VallelixTheme.spacing.spacingMd).fillMaxWidth(),
                comment,
                onImageClick,
                onAttachmentClick,
                onFileDownload,
                onReactionChange,
                onReplyClick,
                onTranslateClick,
                onReactionsClick,
                onActionClick,
                onCommentClick,
                onUserClick,
                onUrlClick
            )
        }
        // A fixed gap below each row. For replies it sits inside the Column, so the thread line
        // also runs through the gap.
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))
    }
}

/**
 * Preview of the loading state that supplies only the callbacks without defaults; the parent is
 * empty.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        CommentsListContent(
            modifier = Modifier,
            parent = {},
            state = CommentsListViewState.Loading,
            listState = rememberLazyListState(),
            isReplies = false,
            onImageClick = { _, _ -> },
            onAttachmentClick = {},
            onFileDownload = {}
        )
    }
}
