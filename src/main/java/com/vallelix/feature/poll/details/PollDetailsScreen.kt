/*
 * Shows one poll with its comment thread, taking the poll's eid and reporting every navigation
 * request through a single onNavigateTo callback. PollDetailsScreen gets PollDetailViewModel from
 * Hilt, starts it once, and turns its uiState into plain values and lambdas for
 * PollDetailsScreenContent. That layer draws the top bar and hands off to PollDetailsContent,
 * which stacks the poll item, its comments, the comment composer and the snackbar inside a
 * pull-to-refresh box. The view model's state drives three more things: the retract-vote dialog,
 * navigation events and timed snackbar messages, each handled below the content call.
 */
package com.vallelix.feature.poll.details

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.PullToRefreshIndicator
import com.vallelix.composable.banner.LockedPostBanner
import com.vallelix.composable.topbar.DetailsTopBar
import com.vallelix.extensions.sendEventWithContentType
import com.vallelix.feature.comment.composer.CommentComposer
import com.vallelix.feature.comment.list.CommentsList
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeaderDefaults
import com.vallelix.feature.feed.components.poll.PollFeedItem
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.feature.poll.PollDetailViewModel
import com.vallelix.feature.poll.retractvote.RetractVoteConfirmationDialog
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.composable.snackbar.Snackbar
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.CommentUiModel
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.PollAnswerUiModel
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.Translatable
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToCommentThread
import com.vallelix.ui.navigation.NavigateToUser
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.util.helpers.NavigationHelpers
import kotlinx.coroutines.delay

/**
 * Stateful entry point. It reads the composition locals, owns the snackbar visibility and maps
 * each UI callback to a view model call or a NavigateTo value.
 */
@Composable
fun PollDetailsScreen(
    pollEid: String,
    onNavigateTo: (NavigateTo) -> Unit
) {
    val analyticsWrapper = LocalAnalyticsWrapper.current
    val context = LocalContext.current
    val statusBarStyle = LocalStatusBarStyle.current
    // Starts as false until the config flow emits, so a user tap made before then builds
    // NavigateToUser with false.
    val isProfileRedesignEnabled by LocalAppConfig.current.isProfileRedesignEnabled().collectAsState(initial = false)
    val viewModel: PollDetailViewModel = hiltViewModel()
    val uiState by viewModel.observeUiState()

    // Kept with remember, not rememberSaveable, so a configuration change resets it to the default
    // SnackbarState.
    var snackbarState by remember { mutableStateOf(SnackbarState()) }

    // Keyed on Unit, so this runs once each time the screen enters composition: it sets the status
    // bar style first, then loads the poll for pollEid.
    LaunchedEffect(key1 = Unit) {
        statusBarStyle.value = StatusBarStyle.LIGHT_ADAPTIVE
        viewModel.init(pollEid)
    }

    PollDetailsScreenContent(
        model = uiState.poll,
        refreshing = uiState.isRefreshing,
        snackbarState = snackbarState,
        onBack = {
            onNavigateTo(CloseScreen)
        },
        onRefresh = {
            uiState.poll?.let {
                // Only fires once a poll is loaded. It reloads the same pollEid with true as the
                // second argument; with no poll yet, a pull does nothing here.
                viewModel.init(pollEid, true)
            }
        },
        onVote = { poll, answer ->
            if (answer.hasUserVoted) {
                // Tapping an answer the user already chose starts a retraction with isConfirm
                // false. The dialog below calls the same method with isConfirm true.
                viewModel.retractVote(poll.eid, false)
            } else {
                viewModel.vote(poll.eid, answer.eid)
            }
        },
        onReactionSelected = { reactable, reactionId, isReactionAdded ->
            viewModel.changeReaction(reactable.eid, isReactionAdded, reactionId)
        },
        onReactionsClick = { reactable ->
            NavigationHelpers.navigateToReactionsActivity(context, reactable)
        },
        onCommentAuthorClick = { comment, author ->
            uiState.poll?.eid?.also { pollEid ->
                onNavigateTo(NavigateToCommentThread(comment.eid, pollEid, false, author.authorEid, author.authorName))
            }
        },
        onCommentClick = {
            uiState.poll?.eid?.also { pollEid ->
                onNavigateTo(NavigateToCommentThread(it.eid, pollEid, false))
            }
        },
        onMessageAction = { data ->
            viewModel.applyMessageAction(analyticsWrapper, data)
        },
        onTranslate = { translatable ->
            if (translatable.isTranslationActive) {
                // Toggles on isTranslationActive and sends a matching analytics label, so the
                // event always names the action just taken, with "Poll" as its content type.
                viewModel.removeTranslation(translatable.eid)
                analyticsWrapper.sendEventWithContentType("Show original content", "Poll")
            } else {
                viewModel.translate(translatable.eid)
                analyticsWrapper.sendEventWithContentType("Translate content", "Poll")
            }
        },
        onNavigateTo = onNavigateTo,
        onUrlClick = { url ->
            viewModel.handleUrlClick(url)
        },
        onUserClick = { userEid ->
            onNavigateTo(NavigateToUser(userEid, isProfileRedesignEnabled))
        },
        onOpenRecipients = { message ->
            viewModel.openRecipients(message.eid)
        }
    )

    // voteRetraction is a pair: first is the show flag and second is the poll eid. The dialog
    // appears only when first is true and second is non-null. For example, (true, null) shows
    // nothing.
    uiState.voteRetraction.takeIf { pair -> pair.first }?.second?.let { pollEid ->
        RetractVoteConfirmationDialog(
            pollEid = pollEid,
            onCancel = { viewModel.cancelRetractVote() },
            onConfirm = { pollEid ->
                viewModel.retractVote(pollEid, isConfirm = true)
            }
        )
    }

    // The effect restarts whenever the navigation object changes. It forwards whatever
    // get(uiState) returns and ignores null.
    LaunchedEffect(uiState.navigation) {
        uiState.navigation.get(uiState)?.let { destination ->
            onNavigateTo(destination)
        }
    }

    // Shows the message for 3000 ms and then hides it, keeping the same text. If uiState.snackbar
    // changes during the delay, Compose cancels this effect and starts a new one, so the new
    // message shows and the timer starts again.
    LaunchedEffect(uiState.snackbar) {
        uiState.snackbar.get(uiState)?.let {
            snackbarState = SnackbarState(true, it)
            delay(3000L)
            snackbarState = SnackbarState(false, it)
        }
    }
}

/**
 * Every callback defaults to a no-op, so a caller such as the preview can pass only model. Scroll
 * state is the only state this layer keeps.
 */
@Composable
internal fun PollDetailsScreenContent(
    model: PollTileUiModel?,
    refreshing: Boolean = false,
    snackbarState: SnackbarState = SnackbarState(),
    onBack: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onVote: (poll: Message, pollAnswer: PollAnswerUiModel) -> Unit = { _, _ -> },
    onReactionSelected: (reactable: Reactable, reactionId: ReactableModel.ReactionType, isReactionAdded: Boolean) -> Unit = { _, _, _ -> },
    onCommentAuthorClick: (comment: CommentUiModel, author: HasAuthor) -> Unit = { _, _ -> },
    onCommentClick: (comment: CommentUiModel) -> Unit = { },
    onReactionsClick: (reactable: Reactable) -> Unit = {},
    onMessageAction: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
    onTranslate: (Translatable) -> Unit = {},
    onNavigateTo: (NavigateTo) -> Unit = {},
    onUrlClick: (String) -> Unit = {},
    onUserClick: (userEid: String) -> Unit = {},
    onOpenRecipients: (Message) -> Unit = {}
) {
    // Shared between the scroll observer below and CommentsList, so the top bar reacts to the same
    // list the user scrolls.
    val listState = rememberLazyListState()
    var enableAuthor = remember { mutableStateOf(false) }
    // Example: index 0 with offset 0 gives false; index 0 with offset 12, or index 2 with offset
    // 0, gives true.
    LaunchedEffect(key1 = listState) {
        // The top bar shows the author once the list is scrolled away from the top
        snapshotFlow { listState.firstVisibleItemScrollOffset to listState.firstVisibleItemIndex }
            .collect { (scrollOffset, index) ->
                enableAuthor.value = index > 0 || scrollOffset > 0
            }
    }
    Scaffold(
        topBar = {
            model?.let {
                // The top bar is drawn only while a poll is loaded. Its more-options menu reports
                // through onMessageAction.
                DetailsTopBar(model = it, showTitle = enableAuthor.value, onBackClick = onBack, onMoreOptionsClick = onMessageAction)
            }
        },
        containerColor = VallelixTheme.colorScheme.bgPrimary
    ) {
        // A null model leaves the scaffold body empty; the preview shows this state.
        model?.let { model ->
            PollDetailsContent(
                paddingValues = it,
                refreshing = refreshing,
                snackbarState = snackbarState,
                onRefresh = onRefresh,
                model = model,
                listState = listState,
                onVote = onVote,
                onReactionSelected = onReactionSelected,
                onCommentAuthorClick = onCommentAuthorClick,
                onCommentClick = onCommentClick,
                onReactionsClick = onReactionsClick,
                onTranslate = onTranslate,
                onNavigateTo = onNavigateTo,
                onUserClick = onUserClick,
                onUrlClick = onUrlClick,
                onOpenRecipients = onOpenRecipients
            )
        }
    }
}

/**
 * Lays out the scrolling poll and comments, the composer that overlays them and the optional
 * locked banner. It also keeps the refresh counter, composer height and edit target that link
 * these parts.
 */
@Composable
private fun PollDetailsContent(
    paddingValues: PaddingValues,
    refreshing: Boolean,
    snackbarState: SnackbarState,
    onRefresh: () -> Unit,
    model: PollTileUiModel,
    listState: LazyListState,
    onVote: (poll: Message, pollAnswer: PollAnswerUiModel) -> Unit = { _, _ -> },
    onReactionSelected: (reactable: Reactable, reactionId: ReactableModel.ReactionType, isReactionAdded: Boolean) -> Unit,
    onCommentAuthorClick: (comment: CommentUiModel, author: HasAuthor) -> Unit,
    onCommentClick: (comment: CommentUiModel) -> Unit,
    onReactionsClick: (reactable: Reactable) -> Unit = {},
    onTranslate: (Translatable) -> Unit = {},
    onNavigateTo: (NavigateTo) -> Unit = {},
    onUserClick: (userEid: String) -> Unit = {},
    onUrlClick: (String) -> Unit = {},
    onOpenRecipients: (Message) -> Unit = {}
) {
    val pullRefreshState = rememberPullToRefreshState()
    // Goes up by one on each pull and is passed to CommentsList as onRefreshTrigger, so every pull
    // gives the list a new value.
    var refreshCount by remember {
        mutableIntStateOf(0)
    }
    // Stored in pixels and saved across configuration changes. It is turned into dp for the list's
    // bottom padding.
    var bottomSheetSize by rememberSaveable { mutableIntStateOf(0) }
    // Holds the eid from onEditComment and feeds CommentComposer's editCommentEid. onCancelEdit
    // sets it back to null, so null means no edit is open.
    var replyTo by rememberSaveable { mutableStateOf<String?>(null) }

    // Scaffold padding is applied first. The navigation-bar insets are consumed before imePadding,
    // so the keyboard offset is not added on top of the bar inset already covered.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .consumeWindowInsets(WindowInsets.navigationBars)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the box all height left after the banner, so the banner stays pinned
        // below the list.
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = {
                refreshCount++
                onRefresh()
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = pullRefreshState,
            indicator = { PullToRefreshIndicator(pullRefreshState, refreshing) },
            content = {
                // Bottom padding keeps the list clear of the comment composer's height
                CommentsList(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = with(LocalDensity.current) { bottomSheetSize.toDp() }),
                    parentEid = model.eid,
                    onRefreshTrigger = refreshCount,
                    state = listState,
                    parent = {
                        PollFeedItem(
                            modifier = Modifier.fillMaxWidth(),
                            poll = model,
                            config = FeedItemHeaderDefaults.config(false, true),
                            onReactionClick = onReactionSelected,
                            onLikeClick = onReactionsClick,
                            onAnswerSelected = onVote,
                            onTranslateClick = onTranslate,
                            onUrlClick = onUrlClick,
                            onMessageClick = onOpenRecipients
                        )
                    },
                    onReplyClick = onCommentAuthorClick,
                    onCommentClick = onCommentClick,
                    onEditComment = { replyTo = it },
                    onUserClick = onNavigateTo
                )

                CommentComposer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .onGloballyPositioned {
                            // For example, a composer 180 px tall on a density-2 screen becomes 90
                            // dp of list padding, and the value changes whenever the composer
                            // grows or shrinks.
                            bottomSheetSize = it.size.height
                        },
                    parentEid = model.eid,
                    editCommentEid = replyTo,
                    onCancelEdit = { replyTo = null },
                    onNavigateTo = onNavigateTo
                )

                Snackbar(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .offset(y = -UiSize.snackbarYOffset),
                    state = snackbarState
                )
            }
        )
        // Sits outside the refresh box, so it takes fixed space under the list and composer
        // instead of overlaying them.
        if (model.restrictionState.isLocked) {
            LockedPostBanner(modifier = Modifier.fillMaxWidth())
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    // Passes a null model, so only the themed empty scaffold renders, with no top bar or content.
    VallelixPreviewTheme {
        PollDetailsScreenContent(
            model = null
        )
    }
}
