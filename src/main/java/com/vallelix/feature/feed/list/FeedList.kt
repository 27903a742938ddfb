/*
 * Shows a paged timeline of messages for the network, a user or a group, backed by a Hilt-provided
 * TimelineViewModel whose UI state holds one list state per feed filter. FeedListInternal picks
 * the list for the current filter, works out a view state (restricted, loading, empty or content)
 * through getFeedListViewState, and turns filter, sorting, refresh-key and scroll changes into
 * view model calls from effects. One-shot state fields (errors, snackbars, navigation, dialogs)
 * are read in effects and passed on to callbacks or local state. The content layers wrap the list
 * in pull-to-refresh or a plain box, then map every tap in the rows to a view model call or a
 * NavigateTo.
 */
package com.vallelix.feature.feed.list

import android.content.Context
import android.os.Trace
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.PullToRefreshIndicator
import com.vallelix.extensions.getActivity
import com.vallelix.extensions.sendEventWithContentType
import com.vallelix.extensions.shouldLoadMore
import com.vallelix.feature.feed.pinned.PinnedList
import com.vallelix.feature.news.components.DuplicationInProgressDialog
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.feature.poll.retractvote.RetractVoteConfirmationDialog
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.ui.composable.snackbar.Snackbar
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.models.GroupMembershipTileUiModel
import com.vallelix.ui.models.HasDate
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.PollAnswerUiModel
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.Translatable
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToImagesScreen
import com.vallelix.ui.navigation.NavigateToNewsList
import com.vallelix.ui.navigation.NavigateToReactionsList
import com.vallelix.ui.navigation.NavigateToUser
import com.vallelix.ui.navigation.NavigateToVideoPlayer
import com.vallelix.usecase.ComposeOption
import com.vallelix.usecase.kvi.AnalyticsMapper
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.PermissionUtil
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.helpers.NavigationHelpers
import com.vallelix.viewmodel.timeline.FeedListState
import com.vallelix.viewmodel.timeline.FeedListViewState
import com.vallelix.viewmodel.timeline.TimelineRestriction
import com.vallelix.viewmodel.timeline.TimelineViewModel
import kotlinx.coroutines.delay

/**
 * Variant with the list's own pull-to-refresh: a pull calls onRefresh first and then asks the view
 * model to refresh the current filter. No refresh key is passed, so the internal default of 0
 * never changes.
 */
@Composable
fun FeedList(
    modifier: Modifier,
    feedListType: FeedListType = FeedListType.Network,
    feedFilter: FeedFilter,
    feedSorting: FeedSorting,
    values: PaddingValues = PaddingValues(vertical = 0.dp, horizontal = 0.dp),
    listHeader: (@Composable () -> Unit)? = null,
    onComposeOption: (ComposeOption) -> Unit = {},
    onNavigateTo: (NavigateTo) -> Unit = {},
    onGroupMembershipClick: (GroupMembershipTileUiModel) -> Unit = {},
    onLazyListState: (LazyListState) -> Unit = {},
    onRefresh: () -> Unit = {},
    onError: (Throwable) -> Unit = {}
) = FeedListInternal(
    modifier = modifier,
    type = feedListType,
    feedFilter = feedFilter,
    feedSorting = feedSorting,
    values = values,
    isBuiltInPullToRefresh = true,
    listHeader = listHeader,
    onComposeOption = onComposeOption,
    onNavigateTo = onNavigateTo,
    onGroupMembershipClick = onGroupMembershipClick,
    lazyListStateCallback = onLazyListState,
    onRefresh = onRefresh,
    onError = onError
)

/**
 * Variant for screens that own the refresh gesture: there is no built-in pull-to-refresh, and each
 * new refreshKey value makes the view model refresh the current filter once the timeline has been
 * initialised.
 */
@Composable
fun FeedList(
    modifier: Modifier,
    feedListType: FeedListType = FeedListType.Network,
    feedFilter: FeedFilter,
    feedSorting: FeedSorting,
    values: PaddingValues = PaddingValues(vertical = 0.dp, horizontal = 0.dp),
    // refresh FeedList when refreshKey value is changing
    refreshKey: Int,
    listHeader: (@Composable () -> Unit)? = null,
    onComposeOption: (ComposeOption) -> Unit = {},
    onNavigateTo: (NavigateTo) -> Unit = {},
    onGroupMembershipClick: (GroupMembershipTileUiModel) -> Unit = {},
    onLazyListState: (LazyListState) -> Unit = {},
    onError: (Throwable) -> Unit = {}
) = FeedListInternal(
    modifier = modifier,
    type = feedListType,
    feedFilter = feedFilter,
    feedSorting = feedSorting,
    values = values,
    isBuiltInPullToRefresh = false,
    refreshKey = refreshKey,
    listHeader = listHeader,
    onComposeOption = onComposeOption,
    onNavigateTo = onNavigateTo,
    onGroupMembershipClick = onGroupMembershipClick,
    lazyListStateCallback = onLazyListState,
    onError = onError
)

/**
 * Holds the screen's state and side effects and hands a resolved view state to FeedListContent.
 * initTimeline must run before filter, sorting or refresh-key changes reach the view model;
 * isFirstLoad enforces this order.
 */
@Composable
private fun FeedListInternal(
    modifier: Modifier,
    type: FeedListType = FeedListType.Network,
    feedFilter: FeedFilter,
    feedSorting: FeedSorting,
    values: PaddingValues = PaddingValues(vertical = 0.dp, horizontal = 0.dp),
    isBuiltInPullToRefresh: Boolean,
    refreshKey: Int = 0,
    listHeader: (@Composable () -> Unit)? = null,
    onComposeOption: (ComposeOption) -> Unit = {},
    onNavigateTo: (NavigateTo) -> Unit = {},
    onGroupMembershipClick: (GroupMembershipTileUiModel) -> Unit = {},
    lazyListStateCallback: (LazyListState) -> Unit = {},
    onRefresh: () -> Unit = {},
    onError: (Throwable) -> Unit = {}
) {
    val context = LocalContext.current
    val wrapper = LocalAnalyticsWrapper.current
    // Scoped to the nearest ViewModelStoreOwner, so FeedList calls under the same owner share one
    // timeline.
    val model: TimelineViewModel = hiltViewModel()
    val uiState by model.observeUiState()
    // Only a FeedListType.User gives a user eid and only a FeedListType.Group gives a group eid;
    // every other type leaves both null. These values go to initTimeline, loadMore and
    // refreshFeed.
    val userEid by remember(type) {
        mutableStateOf((type as? FeedListType.User)?.userEid)
    }
    val groupEid by remember(type) {
        mutableStateOf((type as? FeedListType.Group)?.groupEid)
    }
    val allPostsListState = uiState.allPostsListState
    val newsListState = uiState.newsListState
    val updatesListState = uiState.updatesListState
    val eventsListState = uiState.eventsListState
    val pollsListState = uiState.pollsListState
    // Keyed on the filter and each of the five per-filter list states, so it is picked again when
    // the filter changes or any of those lists is replaced. A change elsewhere in uiState alone
    // does not pick it again.
    val currentFeedListState by remember(
        feedFilter,
        allPostsListState,
        newsListState,
        updatesListState,
        eventsListState,
        pollsListState
    ) { mutableStateOf(uiState.getFeedListStateByFeedFilter(feedFilter)) }
    // Only the first, third and fifth components (items, loading flag, last-page flag) are used
    // here.
    val (currentItems, _, isLoading, _, isLastPage) = currentFeedListState
    // The derived state reads the lazy list's scroll position, so it only changes when
    // shouldLoadMore flips. It is rebuilt when loading, last-page or items change, so it never
    // carries a stale loading flag.
    val loadMore by remember(isLoading, isLastPage, currentItems) {
        derivedStateOf {
            currentFeedListState.lazyListState.shouldLoadMore(
                isLoading = isLoading,
                hasMore = !isLastPage
            )
        }
    }
    // Remembers the last computed view state for each filter, so getFeedListViewState can keep
    // Empty shown while a filter that was empty loads again.
    var prevFeedListViewState by remember { createPrevFeedListViewState() }
    // Recomputed only when loading, items or the timeline restriction change. The previous state
    // it reads is the one stored for the current filter.
    val feedListViewState by remember(isLoading, currentItems, uiState.timelineRestriction) {
        mutableStateOf(
            getFeedListViewState(
                currentFeedListState,
                prevFeedListViewState[feedFilter],
                uiState.timelineRestriction
            ).also {
                // the computed state becomes the previous state in the next composition
                prevFeedListViewState = prevFeedListViewState.toMutableMap().apply {
                    set(feedFilter, it)
                }
            }
        )
    }
    var snackbarState by remember { mutableStateOf(SnackbarState()) }
    // filter, sorting and refresh changes are ignored until the timeline has been initialised
    var isFirstLoad by remember { mutableStateOf(true) }
    // Kept as local state, separate from uiState, so the dialog stays up until the user confirms
    // it.
    var showDuplicationInProgress by remember { mutableStateOf(false) }

    // Reports the new LazyListState to the caller whenever the selected filter's list brings a
    // different one.
    LaunchedEffect(currentFeedListState.lazyListState) {
        lazyListStateCallback(currentFeedListState.lazyListState)
    }

    // The effect's captured currentFeedListState already belongs to the new filter, so the second
    // argument says whether that filter has no items loaded yet.
    LaunchedEffect(feedFilter) {
        if (!isFirstLoad) {
            model.selectFeedFilter(feedFilter, currentFeedListState.items.isEmpty())
        }
    }

    // Sorting is applied to the filter that is selected now.
    LaunchedEffect(feedSorting) {
        if (!isFirstLoad) {
            model.selectFeedSorting(feedFilter, feedSorting)
        }
    }

    // Runs once per composition entry. The guarded effects only reach the view model after this
    // has cleared isFirstLoad.
    LaunchedEffect(Unit) {
        model.initTimeline(groupEid, userEid)
        isFirstLoad = false
    }

    // Runs each time loadMore flips, but only requests a page on the change to true. It cannot
    // fire again until the list scrolls or the loading state changes.
    LaunchedEffect(loadMore) {
        if (loadMore) {
            // Pages by the sort date of the last dated item: for rows [A(dated), B(dated), C(no
            // date)] it sends B's date. With no dated item, which includes an empty list, null is
            // passed.
            val lastSortedDate = (currentItems.findLast {
                it is HasDate
            } as HasDate?)?.sortedDate
            model.loadMore(feedFilter, groupEid, userEid, lastSortedDate)
        }
    }

    // In built-in mode this never refreshes, because refreshKey stays at its default there.
    LaunchedEffect(refreshKey) {
        if (!isBuiltInPullToRefresh && !isFirstLoad) {
            model.refreshFeed(feedFilter, groupEid, userEid)
        }
    }

    // Restarts when the field itself changes, and only opens the dialog if reading it through get
    // yields a value.
    LaunchedEffect(uiState.showDuplicationInProgress) {
        if (uiState.showDuplicationInProgress.get(uiState) != null) {
            showDuplicationInProgress = true
        }
    }

    if (showDuplicationInProgress) {
        DuplicationInProgressDialog(
            {
                // Confirming sends the user to the news list with the "DRAFT" argument and closes
                // the dialog.
                onNavigateTo(NavigateToNewsList("DRAFT"))
                showDuplicationInProgress = false
            }
        )
    }

    // Errors are only passed on to the caller; this composable does not display them.
    LaunchedEffect(uiState.error) {
        uiState.error.get(uiState)?.let(onError)
    }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        FeedListContent(
            modifier = modifier,
            values = values,
            type = type,
            listHeader = listHeader,
            filter = feedFilter,
            state = feedListViewState,
            feedListState = currentFeedListState,
            context = context,
            isBuiltInPullToRefresh = isBuiltInPullToRefresh,
            model = model,
            wrapper = wrapper,
            onComposeOption = onComposeOption,
            onNavigateTo = onNavigateTo,
            onRefresh = {
                onRefresh()
                model.refreshFeed(feedFilter, groupEid, userEid)
            },
            onGroupMembershipClick = onGroupMembershipClick
        )

        // Raised above the bottom content padding plus one large spacing step, so the snackbar
        // sits clear of whatever the padding reserves. For example, a 56dp bottom padding and a
        // 16dp step give an offset of -72dp.
        Snackbar(
            Modifier
                .align(Alignment.BottomCenter)
                .offset(
                    y = -(VallelixTheme.spacing.spacingLg + values.calculateBottomPadding())
                ),
            snackbarState
        )
    }

    // Needs both a true flag and a String poll eid; any other second value shows nothing.
    if (uiState.showRetractVoteConfirmation.first == true) {
        (uiState.showRetractVoteConfirmation.second as? String)?.let { pollEid ->
            RetractVoteConfirmationDialog(
                pollEid,
                { model.cancelRetractVote() },
                { model.retractVote(it, true) }
            )
        }
    }

    // A new snackbar event restarts the effect and cancels the pending delay, so the newest
    // message gets the full 3 seconds. Hiding keeps the same data in the state.
    LaunchedEffect(uiState.showSnackbar) {
        val snackbarData = uiState.showSnackbar.get(uiState) ?: return@LaunchedEffect
        snackbarState = SnackbarState(true, snackbarData)
        delay(3000L)
        snackbarState = SnackbarState(false, snackbarData)
    }

    // Navigation requested by the view model, for example from applyMessageAction or
    // openRecipients, reaches the caller here.
    LaunchedEffect(uiState.navigateTo) {
        uiState.navigateTo.get(uiState)?.let(onNavigateTo)
    }
}

/**
 * Chooses the wrapper: PullToRefreshBox when the list owns refresh, otherwise a plain Box. Both
 * render the same RenderFeedListContent.
 */
@Composable
private fun FeedListContent(
    modifier: Modifier,
    values: PaddingValues = PaddingValues(vertical = 0.dp, horizontal = 0.dp),
    type: FeedListType,
    listHeader: (@Composable () -> Unit)? = null,
    filter: FeedFilter,
    state: FeedListViewState,
    feedListState: FeedListState,
    context: Context,
    isBuiltInPullToRefresh: Boolean,
    model: TimelineViewModel,
    wrapper: AnalyticsWrapper,
    onComposeOption: (ComposeOption) -> Unit,
    onNavigateTo: (NavigateTo) -> Unit,
    onRefresh: () -> Unit,
    onGroupMembershipClick: (GroupMembershipTileUiModel) -> Unit = {}
) {
    // Until the config flow emits, the value is false, so a user tap in that window navigates
    // without the redesign flag.
    val isProfileRedesignEnabled by LocalAppConfig.current.isProfileRedesignEnabled().collectAsState(initial = false)
    // Remembered in both branches so the composition keeps the same structure whichever mode is
    // used.
    val pullRefreshState = rememberPullToRefreshState()
    if (isBuiltInPullToRefresh) {
        // The spinner follows the list state's isRefreshing rather than the pull alone, so it
        // stays visible until the view model ends the refresh.
        PullToRefreshBox(
            isRefreshing = feedListState.isRefreshing,
            onRefresh = onRefresh,
            modifier = modifier,
            state = pullRefreshState,
            indicator = {
                PullToRefreshIndicator(
                    pullRefreshState,
                    feedListState.isRefreshing
                )
            }
        ) {
            RenderFeedListContent(
                state = state,
                feedListState = feedListState,
                listHeader = listHeader,
                values = values,
                onNavigateTo = onNavigateTo,
                isProfileRedesignEnabled = isProfileRedesignEnabled,
                model = model,
                context = context,
                wrapper = wrapper,
                onGroupMembershipClick = onGroupMembershipClick,
                filter = filter,
                type = type,
                onComposeOption = onComposeOption
            )
        }
    } else {
        // The onRefresh passed in is not used in this branch; refresh comes only from refreshKey.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            RenderFeedListContent(
                state = state,
                feedListState = feedListState,
                listHeader = listHeader,
                values = values,
                onNavigateTo = onNavigateTo,
                isProfileRedesignEnabled = isProfileRedesignEnabled,
                model = model,
                context = context,
                wrapper = wrapper,
                onGroupMembershipClick = onGroupMembershipClick,
                filter = filter,
                type = type,
                onComposeOption = onComposeOption
            )
        }
    }
}

/**
 * Renders the screen for each FeedListViewState. In the Content case it maps every row callback to
 * a view model call or a NavigateTo; the other states reuse the lazy list state and header so
 * scroll position and header stay the same across states.
 */
@Composable
private fun RenderFeedListContent(
    state: FeedListViewState,
    feedListState: FeedListState,
    listHeader: (@Composable () -> Unit)?,
    values: PaddingValues,
    onNavigateTo: (NavigateTo) -> Unit,
    isProfileRedesignEnabled: Boolean,
    model: TimelineViewModel,
    context: Context,
    wrapper: AnalyticsWrapper,
    onGroupMembershipClick: (GroupMembershipTileUiModel) -> Unit,
    filter: FeedFilter,
    type: FeedListType,
    onComposeOption: (ComposeOption) -> Unit
) {
    when (state) {
        FeedListViewState.Content -> {
            FeedListLazyColumn(
                state = feedListState.lazyListState,
                items = feedListState.items,
                pinnedItems = feedListState.pinnedItems,
                contentPadding = values,
                listHeader = listHeader,
                onMessageClick = { message ->
                    NavigationHelpers.getDetailsScreenNavigateTo(message)?.let(onNavigateTo)
                },
                onUserClick = { userEid ->
                    onNavigateTo(NavigateToUser(userEid, isProfileRedesignEnabled))
                },
                onUrlClick = { url ->
                    model.handleUrlClick(url)
                },
                onImageClick = { index, images, messageType ->
                    onNavigateTo(
                        NavigateToImagesScreen(
                            images.map { it.url },
                            images.map { it.name ?: "" },
                            index,
                            messageType
                        )
                    )
                },
                onAttachmentClick = { attachment, _ ->
                    when (attachment) {
                        is AttachmentUiModel.File -> {
                            // The file is only downloaded if the permission check returns true;
                            // otherwise the tap ends here. Attachment types other than File, Url
                            // and Video are ignored.
                            if (PermissionUtil.ensureStoragePermission(context.getActivity())) {
                                model.downloadFile(attachment)
                            }
                        }

                        is AttachmentUiModel.Url -> model.handleUrlClick(attachment.url)

                        is AttachmentUiModel.Video -> onNavigateTo(
                            NavigateToVideoPlayer(attachment.hls, attachment.url, attachment.name)
                        )

                        else -> {}
                    }
                },
                onFileClick = { file ->
                    if (file.fileUrl != null) {
                        // Files without a URL are ignored.
                        model.startDownload(file.fileName, file.fileUrl, file.mimeType)
                    }
                },
                onPollAnswerClick = { poll, answer ->
                    if (answer.hasUserVoted) {
                        model.retractVote(poll.eid, false)
                    } else {
                        model.vote(poll.eid, answer.eid)
                    }
                },
                onReactionClick = { reactable, reactionType, isSelected ->
                    model.changeReaction(reactable.eid, isSelected, reactionType)
                },
                onReactionsListClick = { reactable ->
                    onNavigateTo(
                        NavigateToReactionsList(
                            reactable.eid,
                            reactable.type,
                            reactable.reactions.likeCount,
                            reactable.reactions.loveCount,
                            reactable.reactions.celebrateCount,
                            reactable.reactions.laughCount,
                            reactable.reactions.surprisedCount,
                            reactable.reactions.sadCount
                        )
                    )
                },
                onMessageAction = { actionData ->
                    model.applyMessageAction(wrapper, actionData)
                },
                onTranslateClick = { translatable ->
                    if (translatable.isTranslationActive) {
                        model.removeTranslation(translatable.eid)
                        wrapper.sendEventWithContentType(
                            "Show original content",
                            AnalyticsMapper.getAnalyticsContentType(translatable.type)
                        )
                    } else {
                        model.translate(translatable.eid)
                        wrapper.sendEventWithContentType(
                            "Translate content",
                            AnalyticsMapper.getAnalyticsContentType(translatable.type)
                        )
                    }
                },
                onEventResponse = { event, response ->
                    model.changeEventStatus(event, response)
                },
                onEventRemindersSaved = { model.onEventRemindersSaved() },
                onRecipientsClick = { model.openRecipients(it.eid) },
                onGroupMembershipClick = onGroupMembershipClick
            )
        }
        // Gets the same list state, padding and header as the content, so the header keeps its
        // place while loading.
        FeedListViewState.Loading -> {
            FeedListLoading(
                modifier = Modifier.fillMaxSize(),
                listState = feedListState.lazyListState,
                contentPadding = values,
                header = listHeader
            )
        }
        FeedListViewState.Empty -> {
            FeedListEmpty(
                Modifier.fillMaxSize(),
                filter,
                type,
                feedListState.lazyListState,
                values,
                listHeader,
                onComposeOption
            )
        }
        is FeedListViewState.Restricted -> {
            // The restriction carried by the view state is passed to FeedListRestricted for
            // display.
            FeedListRestricted(
                Modifier.fillMaxSize(),
                state.timelineRestriction,
                feedListState.lazyListState,
                values,
                listHeader
            )
        }
    }
}

/**
 * Builds the scrolling list in a fixed order: optional header, then the pinned carousel if any,
 * then one FeedItem per message. The view model and navigation are not used here, only the
 * callbacks.
 */
@Composable
internal fun FeedListLazyColumn(
    state: LazyListState,
    items: List<Message>,
    pinnedItems: List<Message>,
    contentPadding: PaddingValues = PaddingValues(vertical = 0.dp, horizontal = 0.dp),
    listHeader: (@Composable () -> Unit)? = null,
    onMessageClick: (Message) -> Unit = {},
    onUserClick: (String) -> Unit = {},
    onUrlClick: (String) -> Unit = {},
    onImageClick: (Int, List<AttachmentUiModel.Image>, MessageModel.Type) -> Unit = { _, _, _ -> },
    onAttachmentClick: (AttachmentUiModel, MessageModel.Type) -> Unit = { _, _ -> },
    onFileClick: (AttachmentUiModel.File) -> Unit = {},
    onPollAnswerClick: (Message, PollAnswerUiModel) -> Unit = { _, _ -> },
    onReactionClick: (Reactable, ReactableModel.ReactionType, Boolean) -> Unit = { _, _, _ -> },
    onReactionsListClick: (Reactable) -> Unit = {},
    onMessageAction: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
    onTranslateClick: (Translatable) -> Unit = {},
    onEventResponse: (EventTileUiModel, HasEventModel.EventResponse) -> Unit = { _, _ -> },
    onEventRemindersSaved: () -> Unit = {},
    onRecipientsClick: (Message) -> Unit = {},
    onGroupMembershipClick: (GroupMembershipTileUiModel) -> Unit = {}
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag("feed_list"),
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd)
    ) {
        if (listHeader != null) {
            item {
                listHeader()
            }
        }
        // The pinned list only takes a row when it has items, so the first message then follows
        // the header directly.
        if (pinnedItems.isNotEmpty()) {
            item {
                // Begin and end must be paired on the same thread, which holds here because both
                // run in the same composition of this item.
                Trace.beginSection("PinnedListTrace")
                // Composable calls can't sit in a try block, so the section is closed right after
                // the pinned list.
                PinnedList(
                    Modifier
                        .fillMaxWidth()
                        .height(300.dp)
                        .padding(
                            top = VallelixTheme.spacing.spacingXl,
                            bottom = VallelixTheme.spacing.spacingMd
                        ),
                    pinnedItems,
                    VallelixTheme.spacing.spacingXl,
                    onMessageClick,
                    onUserClick,
                    onRecipientsClick,
                    onMessageAction
                )
                Trace.endSection()
            }
        }
        // Rows are keyed by eid, so each eid must be unique in the list: LazyColumn rejects
        // duplicate keys. The key also keeps scroll position and row state with the message when
        // the list changes.
        items(items = items, key = { it.eid }) { message ->
            FeedItem(
                message = message,
                onGroupMembershipClick = onGroupMembershipClick,
                onMessageClick = onMessageClick,
                onUserClick = onUserClick,
                onUrlClick = onUrlClick,
                onImageClick = onImageClick,
                onAttachmentClick = onAttachmentClick,
                onFileClick = onFileClick,
                onReactionClick = onReactionClick,
                onReactionsListClick = onReactionsListClick,
                onMessageAction = onMessageAction,
                onTranslateClick = onTranslateClick,
                onRecipientsClick = onRecipientsClick,
                onEventResponse = onEventResponse,
                onEventRemindersSaved = onEventRemindersSaved,
                onPollAnswerClick = onPollAnswerClick
            )
        }
    }
}

/**
 * Renders the list with no header, no pinned items and no messages, so only the empty column
 * appears.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        FeedListLazyColumn(
            state = rememberLazyListState(),
            items = emptyList(),
            pinnedItems = emptyList()
        )
    }
}

/**
 * Starts every known filter with no previous state. A filter missing from the map also reads as
 * null, which gives the same result.
 */
private fun createPrevFeedListViewState(): MutableState<Map<FeedFilter, FeedListViewState?>> =
    mutableStateOf(
        mapOf(
            FeedFilter.ALL_POSTS to null,
            FeedFilter.UPDATES to null,
            FeedFilter.NEWS to null,
            FeedFilter.EVENTS to null,
            FeedFilter.POLLS to null
        )
    )

/**
 * Resolves the view state by priority: a restriction wins even over loaded items; then loading
 * with no items or pinned items; then not loading with nothing; anything else is content. Loading
 * while items exist, as during a refresh or a next page, stays Content.
 */
fun getFeedListViewState(
    feedListState: FeedListState,
    prevFeedListViewState: FeedListViewState?,
    timelineRestriction: TimelineRestriction
): FeedListViewState {
    return when {
        // For example, a restricted timeline with 20 items still shows Restricted.
        timelineRestriction != TimelineRestriction.Unrestricted -> FeedListViewState.Restricted(
            timelineRestriction = timelineRestriction
        )
        // note: `FeedListViewState.Loading` state will not be displayed after any `FeedListViewState.Empty` state
        feedListState.isLoading && feedListState.items.isEmpty() && feedListState.pinnedItems.isEmpty() -> when (prevFeedListViewState) {
            // For example, a refresh of a filter last shown as Empty stays Empty during the load,
            // while its first load (previous state null) shows Loading.
            FeedListViewState.Empty -> FeedListViewState.Empty
            else -> FeedListViewState.Loading
        }
        // Pinned items alone count as content: no messages with one pinned item gives Content.
        !feedListState.isLoading && feedListState.items.isEmpty() && feedListState.pinnedItems.isEmpty() -> FeedListViewState.Empty
        else -> FeedListViewState.Content
    }
}
