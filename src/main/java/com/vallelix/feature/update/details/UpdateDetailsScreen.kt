/*
 * Shows one update with its comments in a pull-to-refresh list, with a comment composer pinned to
 * the bottom and a snackbar above it. The outer composable gets the view model, starts loading on
 * first composition, and turns each UI event into a view-model call or a navigation request. The
 * middle layer builds the scaffold and top bar, and the inner layer lays out the list, the
 * composer and the locked-post banner. State goes down as parameters and events come back up as
 * lambdas, so nothing shows in the body until the UI state holds an update model.
 */
package com.vallelix.feature.update.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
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
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.PullToRefreshIndicator
import com.vallelix.composable.banner.LockedPostBanner
import com.vallelix.composable.topbar.DetailsTopBar
import com.vallelix.extensions.getActivity
import com.vallelix.extensions.sendEventWithContentType
import com.vallelix.extensions.sendOpenImageEvent
import com.vallelix.feature.comment.composer.CommentComposer
import com.vallelix.feature.comment.list.CommentsList
import com.vallelix.feature.feed.components.UpdateFeedItem
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeaderDefaults
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.composable.snackbar.Snackbar
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.CommentUiModel
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.UpdateTileUiModel
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToCommentThread
import com.vallelix.ui.navigation.NavigateToUser
import com.vallelix.util.PermissionUtil
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.util.helpers.NavigationHelpers
import com.vallelix.viewmodel.update.UpdateDetailViewModel
import kotlinx.coroutines.delay

/**
 * Entry point for the route: it wires every content callback either to the view model or to
 * onNavigateTo, and it reacts to the view model's one-shot navigation and snackbar fields in two
 * effects at the end.
 */
@Composable
fun UpdateDetailsScreen(
    updateEid: String,
    onNavigateTo: (NavigateTo) -> Unit
) {
    val context = LocalContext.current
    val analytics = LocalAnalyticsWrapper.current
    val statusBarStyle = LocalStatusBarStyle.current
    val appConfig = LocalAppConfig.current
    // collectAsState starts at false, so a user click made before the config flow first emits
    // builds NavigateToUser with false.
    val isProfileRedesignEnabled by appConfig.isProfileRedesignEnabled().collectAsState(false)
    val viewModel: UpdateDetailViewModel = hiltViewModel()
    val state by viewModel.observeUiState()
    // Kept with remember, not rememberSaveable, so a snackbar that is showing is lost on a
    // configuration change.
    var snackbarState by remember { mutableStateOf(SnackbarState()) }

    // Keyed on Unit, so it runs once each time the screen enters composition; a later change of
    // updateEid while it stays composed does not call init again.
    LaunchedEffect(Unit) {
        statusBarStyle.value = StatusBarStyle.LIGHT_ADAPTIVE
        viewModel.init(updateEid)
    }

    UpdateDetailsScreenContent(
        model = state.update,
        isRefreshing = state.isRefreshing,
        snackbarState = snackbarState,
        onBack = { onNavigateTo(CloseScreen) },
        onRefresh = { viewModel.init(updateEid, isRefreshing = true) },
        onUserClick = { userEid -> onNavigateTo(NavigateToUser(userEid, isProfileRedesignEnabled)) },
        onUrlClick = { viewModel.handleUrlClick(it) },
        onImageClick = { pos, theImages ->
            NavigationHelpers.navigateToFullScreenImageActivity(
                context,
                pos,
                theImages,
                MessageModel.Type.UPDATE
            )
            analytics.sendOpenImageEvent(MessageModel.Type.UPDATE)
        },
        onAttachmentClick = { attachment ->
            when (attachment) {
                is AttachmentUiModel.File -> {
                    // The download only starts when ensureStoragePermission returns true;
                    // otherwise the click does nothing here.
                    if (PermissionUtil.ensureStoragePermission(context.getActivity())) {
                        viewModel.downloadFile(attachment)
                    }
                }
                is AttachmentUiModel.Url -> viewModel.handleUrlClick(attachment.url)
                is AttachmentUiModel.Video -> NavigationHelpers.navigateToVideoPlayerActivity(
                    context,
                    attachment
                )
                else -> {}
            }
        },
        onFileClick = { file ->
            if (file.fileUrl != null) {
                // Files with a null fileUrl are ignored; the null check also lets fileUrl be
                // passed as non-null.
                viewModel.startDownload(
                    file.fileName,
                    file.fileUrl,
                    file.mimeType
                )
            }
        },
        onReaction = { message, reactionType, isChecked ->
            viewModel.changeReaction(message.eid, isChecked, reactionType)
        },
        onCommentClick = { comment, author ->
            state.update?.let { update ->
                update.eid?.let { updateEid ->
                    onNavigateTo(
                        NavigateToCommentThread(
                            comment.eid,
                            updateEid,
                            false,
                            author.authorEid,
                            author.authorName
                        )
                    )
                }
            }
        },
        onCommentThreadClick = { comment ->
            state.update?.let { update ->
                update.eid?.let { updateEid ->
                    onNavigateTo(
                        NavigateToCommentThread(
                            comment.eid,
                            updateEid,
                            false
                        )
                    )
                }
            }
        },
        onReactionClick = { reactable ->
            NavigationHelpers.navigateToReactionsActivity(
                context,
                reactable
            )
        },
        onActionClick = { actionData -> viewModel.applyMessageAction(analytics, actionData) },
        onUpdateClick = {
            state.update?.let { update ->
                if (update.isTranslationActive) {
                    // The same click toggles translation: an update that already shows a
                    // translation goes back to the original, and the analytics label records which
                    // way it went.
                    viewModel.removeTranslation(update.eid)
                    analytics.sendEventWithContentType(
                        "Show original content",
                        "Update"
                    )
                } else {
                    viewModel.translate(update.eid)
                    analytics.sendEventWithContentType(
                        "Translate content",
                        "Update"
                    )
                }
            }
        },
        onMessageClick = { message ->
            viewModel.openRecipients(message.eid)
        },
        onNavigateTo = onNavigateTo,
    )

    // Reruns whenever the navigateTo object changes, and navigates only when get(state) returns a
    // non-null target.
    LaunchedEffect(state.navigateTo) {
        state.navigateTo.get(state)?.let {
            onNavigateTo(it)
        }
    }

    // Shows the message for 3000 ms and then hides it, keeping the same text. If a new
    // showSnackbar value arrives during the delay, the effect is cancelled and restarted, so the
    // old hide is skipped and the new message gets its full 3 seconds.
    LaunchedEffect(state.showSnackbar) {
        state.showSnackbar.get(state)?.let {
            snackbarState = SnackbarState(true, it)
            delay(3000)
            snackbarState = SnackbarState(false, it)
        }
    }
}

/**
 * Every parameter except model has a default, which lets the preview call it with stubs. With a
 * null model the scaffold still draws its background but has no top bar and no body.
 */
@Composable
private fun UpdateDetailsScreenContent(
    model: UpdateTileUiModel?,
    isRefreshing: Boolean = false,
    snackbarState: SnackbarState = SnackbarState(),
    onBack: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onUserClick: (userEid: String) -> Unit = {},
    onUrlClick: (url: String) -> Unit = {},
    onImageClick: (pos: Int, theImages: List<AttachmentUiModel.Image>) -> Unit = { _, _ -> },
    onAttachmentClick: (AttachmentUiModel) -> Unit = {},
    onFileClick: (AttachmentUiModel.File) -> Unit = {},
    onReaction: (Reactable, reactionType: ReactableModel.ReactionType, enabled: Boolean) -> Unit = { _, _, _ -> },
    onCommentClick: (comment: CommentUiModel, author: HasAuthor) -> Unit = { _, _ -> },
    onCommentThreadClick: (comment: CommentUiModel) -> Unit = {},
    onReactionClick: (reactable: Reactable) -> Unit = {},
    onActionClick: (action: MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
    onUpdateClick: () -> Unit = {},
    onMessageClick: (model: Message) -> Unit = {},
    onNavigateTo: (NavigateTo) -> Unit = {},
) {
    // The list state is created here so that the scroll observer below and CommentsList further
    // down share one instance.
    val lazyListState = rememberLazyListState()
    var showAuthor by remember { mutableStateOf(false) }

    // The top bar shows the author once the list has been scrolled away from the top
    LaunchedEffect(lazyListState) {
        // Pairing offset and index makes the flow emit on any scroll. For example, index 0 with
        // offset 0 hides the author, index 0 with offset 12 shows it, and index 3 with any offset
        // shows it.
        snapshotFlow { lazyListState.firstVisibleItemScrollOffset to lazyListState.firstVisibleItemIndex }
            .collect { (scrollOffset, index) ->
                showAuthor = index > 0 || scrollOffset > 0
            }
    }

    Scaffold(
        topBar = {
            model?.let {
                DetailsTopBar(
                    model,
                    showAuthor,
                    onBack,
                    onActionClick,
                )
            }
        },
        containerColor = VallelixTheme.colorScheme.bgPrimary,
    ) { paddingValues ->
        model?.let {
            // The inner onUpdateClick takes an UpdateTileUiModel while this one takes none, so the
            // wrapper drops the argument.
            UpdateDetailsContent(
                values = paddingValues,
                isRefreshing = isRefreshing,
                snackbarState = snackbarState,
                onRefresh = onRefresh,
                model = model,
                state = lazyListState,
                onUserClick = onUserClick,
                onUrlClick = onUrlClick,
                onImageClick = onImageClick,
                onAttachmentClick = onAttachmentClick,
                onFileClick = onFileClick,
                onReaction = onReaction,
                onCommentClick = onCommentClick,
                onCommentThreadClick = onCommentThreadClick,
                onReactionClick = onReactionClick,
                onActionClick = onActionClick,
                onUpdateClick = { onUpdateClick() },
                onMessageClick = onMessageClick,
                onNavigateTo = onNavigateTo,
            )
        }
    }
}

/**
 * Owns the local UI state that only the list and composer need: the refresh counter, the measured
 * composer height and the comment being edited.
 */
@Composable
private fun UpdateDetailsContent(
    values: PaddingValues,
    isRefreshing: Boolean,
    snackbarState: SnackbarState,
    onRefresh: () -> Unit,
    model: UpdateTileUiModel,
    state: LazyListState,
    onUserClick: (userEid: String) -> Unit = {},
    onUrlClick: (url: String) -> Unit = {},
    onImageClick: (pos: Int, theImages: List<AttachmentUiModel.Image>) -> Unit,
    onAttachmentClick: (AttachmentUiModel) -> Unit,
    onFileClick: (AttachmentUiModel.File) -> Unit,
    onReaction: (Reactable, reactionType: ReactableModel.ReactionType, enabled: Boolean) -> Unit,
    onCommentClick: (comment: CommentUiModel, author: HasAuthor) -> Unit,
    onCommentThreadClick: (comment: CommentUiModel) -> Unit,
    onReactionClick: (reactable: Reactable) -> Unit = {},
    onActionClick: (action: MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
    onUpdateClick: (UpdateTileUiModel) -> Unit = {},
    onMessageClick: (model: Message) -> Unit = {},
    onNavigateTo: (NavigateTo) -> Unit = {},
) {
    val pullToRefreshState = rememberPullToRefreshState()
    // Bumped on every pull-to-refresh so the comments list reloads
    var refreshCount by remember { mutableIntStateOf(0) }
    // Height in pixels, reported by the composer's onGloballyPositioned and saved across
    // configuration changes. It is 0 until the composer is first measured, so the list starts with
    // no bottom padding.
    var composerHeight by rememberSaveable { mutableIntStateOf(0) }
    // Set by CommentsList's onEditComment and passed to the composer as editCommentEid; the
    // composer's onCancelEdit clears it back to null.
    var replyCommentEid by rememberSaveable { mutableStateOf<String?>(null) }

    // Scaffold padding comes first, then the navigation-bar insets are consumed so that imePadding
    // adds only the part of the keyboard inset that is not already covered by the navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(values)
            .consumeWindowInsets(WindowInsets.navigationBars)
            .imePadding()
    ) {
        // weight(1f) gives the refresh box the height left over after the optional banner. The
        // counter is bumped before the outer refresh, so the list reload and the view-model reload
        // start in the same click.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                refreshCount++
                onRefresh()
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = pullToRefreshState,
            indicator = {
                PullToRefreshIndicator(pullToRefreshState, isRefreshing)
            },
        ) {
            // The update itself is passed as the parent slot, so it scrolls together with the
            // comments and refreshes with them. The padding is converted from pixels, so a
            // composer of 168 px on a 2.0 density screen gives 84 dp.
            CommentsList(
                // Keeps the last comments visible above the composer
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = with(LocalDensity.current) { composerHeight.toDp() }),
                parentEid = model.eid,
                onRefreshTrigger = refreshCount,
                state = state,
                parent = {
                    UpdateFeedItem(
                        modifier = Modifier.fillMaxWidth(),
                        update = model,
                        config = FeedItemHeaderDefaults.config(false, true),
                        isDetail = true,
                        onMentionClick = onUserClick,
                        onLinkClick = onUrlClick,
                        onReactionsShown = onImageClick,
                        onAttachmentClick = onAttachmentClick,
                        onFileClick = onFileClick,
                        onReactionClick = onReaction,
                        onReactionsClick = onReactionClick,
                        onActionSelected = onActionClick,
                        onTranslateClick = onUpdateClick,
                        onMessageClick = onMessageClick,
                    )
                },
                onReplyClick = onCommentClick,
                onCommentClick = onCommentThreadClick,
                onEditComment = { commentEid -> replyCommentEid = commentEid },
                onUserClick = onNavigateTo,
            )
            // Overlays the bottom of the list instead of sitting below it in the column. Its
            // measured height drives the list padding above, so a taller composer, for example
            // when editing, recomposes the list with more padding.
            CommentComposer(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .onGloballyPositioned { composerHeight = it.size.height },
                parentEid = model.eid,
                editCommentEid = replyCommentEid,
                onCancelEdit = { replyCommentEid = null },
                onNavigateTo = onNavigateTo,
            )
            // Declared last in the box, so it draws above both the list and the composer, lifted
            // by UiSize.snackbarYOffset from the bottom edge.
            Snackbar(
                Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = -UiSize.snackbarYOffset),
                snackbarState,
            )
        }
        // Placed outside the refresh box, so the banner sits below the list and composer and takes
        // height away from the weighted box.
        if (model.restrictionState.isLocked) {
            LockedPostBanner(Modifier.fillMaxWidth())
        }
    }
}

/**
 * Arguments are positional and follow the parameter order of UpdateDetailsScreenContent: the mock
 * model, false, an empty snackbar state, then 15 stub lambdas. Adding or reordering a parameter
 * there shifts every later stub and has to be mirrored here.
 */
@ThemePreview
@Composable
private fun Preview() = VallelixPreviewTheme {
    UpdateDetailsScreenContent(UpdateTileMock.item(), false, SnackbarState(), {}, {}, {}, {}, { _, _ -> }, {}, {}, { _,  _, _-> }, { _, _ -> }, {}, {}, {}, {}, {}, {})
}
