/*
 * Shows one news item by eid on a screen with a back bar, the item and its acknowledgement section
 * at the head of its comment list, and a composer pinned to the bottom. NewsDetailsScreen binds a
 * Hilt view model. It loads the item once, maps UI events to view model calls or navigation, and
 * forwards one-shot navigation from the state to onNavigateTo. NewsDetailsScreenContent holds only
 * layout state, the composer's measured height and the comment being edited. It renders nothing
 * below the bar until the item is loaded.
 */
package com.vallelix.feature.news.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.topbar.BasicCenterAlignedTopBar
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.feature.comment.composer.CommentComposer
import com.vallelix.feature.comment.list.CommentsList
import com.vallelix.feature.news.detail.NewsDetailViewModel
import com.vallelix.feature.news.details.components.NewsAcknowledger
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToCommentThread
import com.vallelix.ui.navigation.NavigateToUser
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.util.helpers.NavigationHelpers

/**
 * A news item with its details layout, followed by its comments and the comment composer; acknowledgeable news
 * ends with who acknowledged it and the acknowledge slider.
 */
@Composable
fun NewsDetailsScreen(
    newsEid: String,
    onNavigateTo: (NavigateTo) -> Unit,
) {
    val context = LocalContext.current
    val statusBarStyle = LocalStatusBarStyle.current
    // False until the config flow emits, so an early author tap opens the old profile.
    val isProfileRedesignEnabled by LocalAppConfig.current.isProfileRedesignEnabled().collectAsState(false)
    // Scoped to the current view model store owner, so it outlives recomposition.
    val viewModel: NewsDetailViewModel = hiltViewModel()
    val analytics = LocalAnalyticsWrapper.current
    // Every new state from the view model recomposes the screen through this delegate.
    val state by viewModel.observeUiState()

    // Runs once per entry into composition, so the item is not reloaded on recomposition.
    LaunchedEffect(Unit) {
        statusBarStyle.value = StatusBarStyle.LIGHT_ADAPTIVE
        viewModel.init(newsEid)
    }

    NewsDetailsScreenContent(
        news = state.newsItem,
        onBack = { onNavigateTo(CloseScreen) },
        onUserClick = { userEid -> onNavigateTo(NavigateToUser(userEid, isProfileRedesignEnabled)) },
        onLinkClick = { viewModel.handleUrlClick(it) },
        onAcknowledge = { viewModel.acknowledgeRead(newsEid) },
        onAcknowledgersClick = { news -> NavigationHelpers.navigateToNewsAcknowledgersScreen(context, news) },
        onActionClick = { actionData -> viewModel.applyMessageAction(analytics, actionData) },
        onMessageClick = { message -> viewModel.openRecipients(message.eid) },
        onNavigateTo = onNavigateTo,
    )

    // Keyed on the one-shot object, so the effect re-runs only when the view model sets a new
    // navigation event, not on every other state change; a null result from get sends nothing.
    val navigateTo = state.navigateTo
    LaunchedEffect(navigateTo) {
        state.navigateTo.get(state)?.let(onNavigateTo)
    }
}

/**
 * Takes only the loaded item and callbacks, with no access to the view model.
 */
@Composable
private fun NewsDetailsScreenContent(
    news: NewsTileUiModel?,
    onBack: () -> Unit = {},
    onUserClick: (String) -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onAcknowledge: () -> Unit = {},
    onAcknowledgersClick: (NewsTileUiModel) -> Unit = {},
    onActionClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
    onMessageClick: (Message) -> Unit = {},
    onNavigateTo: (NavigateTo) -> Unit = {},
) {
    // As on an update's detail: the list is padded by the composer's measured height, and a
    // pending reply target survives configuration changes.
    var composerHeight by rememberSaveable { mutableIntStateOf(0) }
    var replyCommentEid by rememberSaveable { mutableStateOf<String?>(null) }

    Scaffold(
        topBar = {
            BasicCenterAlignedTopBar(onBackClick = onBack)
        },
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
    ) { paddingValues ->
        if (news == null) {
            return@Scaffold
        }

        // imePadding lifts both the list and the bottom-aligned composer above the keyboard.
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues).imePadding()) {
            CommentsList(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = with(LocalDensity.current) { composerHeight.toDp() }),
                parentEid = news.eid,
                parent = {
                    Column(verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg)) {
                        NewsContentForDetails(
                            news = news,
                            onUserClicked = { news.authorEid?.let(onUserClick) },
                            onLinkClick = onLinkClick,
                            onActionSelected = onActionClick,
                            onMessageClick = onMessageClick,
                        )
                        // Only acknowledgeable items get the acknowledgement section. The
                        // acknowledged-by line is skipped when its text is null, and a tap on it
                        // opens the acknowledgers screen.
                        if (news.isAcknowledgeable) {
                            news.authorVisibleInfo.acknowledgedBy?.let { acknowledgedBy ->
                                Text(
                                    modifier = Modifier
                                        .padding(horizontal = VallelixTheme.spacing.spacingXl)
                                        .clickableNoRipple { onAcknowledgersClick(news) },
                                    text = acknowledgedBy,
                                    color = VallelixTheme.colorScheme.textTertiary,
                                    style = VallelixTheme.typography.textXsMedium,
                                )
                            }
                            // The slider shows the user's own acknowledgement state and reports a
                            // new acknowledgement through onAcknowledge.
                            NewsAcknowledger(
                                acknowledged = news.isAcknowledgedByUser,
                                onAcknowledge = onAcknowledge
                            )
                        }
                    }
                },
                onReplyClick = { comment, author ->
                    onNavigateTo(NavigateToCommentThread(comment.eid, news.eid, false, author.authorEid, author.authorName))
                },
                onCommentClick = { comment -> onNavigateTo(NavigateToCommentThread(comment.eid, news.eid, false)) },
                onEditComment = { commentEid -> replyCommentEid = commentEid },
                onUserClick = onNavigateTo,
            )
            CommentComposer(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .onGloballyPositioned { composerHeight = it.size.height },
                parentEid = news.eid,
                editCommentEid = replyCommentEid,
                onCancelEdit = { replyCommentEid = null },
                onNavigateTo = onNavigateTo,
            )
        }
    }
}
