/*
 * Builds the event details screen in Compose. A stateful entry point gets the Hilt view model,
 * observes its EventState and turns each user action into a view model call, an analytics event or
 * a navigation request. It then passes the state and callbacks down to stateless composables. A
 * Scaffold layer shows content only once the event is loaded; below it, a pull-to-refresh box
 * switches between a details list with a status footer and a comments list with a bottom composer.
 * One LazyListState is shared by both tabs and the top bar, and snackbar and navigation requests
 * come back through the state and are handled in keyed effects.
 */
package com.vallelix.feature.event.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.PullToRefreshIndicator
import com.vallelix.composable.Body
import com.vallelix.composable.banner.FooterBanner
import com.vallelix.extensions.getActivity
import com.vallelix.extensions.sendEventWithContentType
import com.vallelix.extensions.sendOpenImageEvent
import com.vallelix.extensions.translationIndicator
import com.vallelix.feature.comment.composer.CommentComposer
import com.vallelix.feature.comment.list.CommentsList
import com.vallelix.feature.event.detail.EventDetailViewModel
import com.vallelix.feature.event.detail.EventDetailsTab
import com.vallelix.feature.event.detail.EventState
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.composable.snackbar.Snackbar
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.CommentUiModel
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.Translatable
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
import kotlinx.coroutines.delay
import nl.vallelix.libema.R
import kotlin.math.roundToInt

/**
 * Stateful entry point: resolves pixel sizes from density and configuration, starts loading the
 * event for eventEid, and maps every callback of EventDetailsScreenContent to the view model,
 * analytics or onNavigateTo, so everything below it takes only state and lambdas.
 */
@Composable
fun EventDetailsScreen(
    eventEid: String,
    onNavigateTo: (navTo: NavigateTo) -> Unit,
) {
    val statusBarConfig = LocalStatusBarStyle.current
    val context = LocalContext.current
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current

    // Starts as false until the config flow emits; the value is read when a user is tapped, so a
    // tap before the first emission navigates with the flag off.
    val isProfileRedesignEnabled by LocalAppConfig
        .current
        .isProfileRedesignEnabled()
        .collectAsState(initial = false)

    val analyticsWrapper = LocalAnalyticsWrapper.current

    // Width, spacing and avatar size are converted to pixels when first composed; remember has no
    // keys, so a later density or configuration change within the same composition does not
    // recompute them.
    val screenWidthInPixels by remember {
        mutableFloatStateOf((with(density) { (configuration.screenWidthDp.dp.toPx()) }))
    }

    val spacingXl = VallelixTheme.spacing.spacingXl
    val lineSpacingInPixels by remember {
        mutableFloatStateOf((with(density) { spacingXl.toPx() }))
    }

    val eventAudienceAvatarSizeInPixels by remember {
        mutableFloatStateOf((with(density) { UiSize.eventAudienceAvatarSize.toPx() }))
    }

    // Number of attendee avatars that fit on a single row
    val eventAudienceSize by rememberSaveable {
        // The row loses spacingXl on each side, the rest is divided by the avatar size and rounded
        // to the nearest int: with 1080 px width, 72 px spacing and 96 px avatars, (1080 − 144) /
        // 96 = 9.75, which rounds to 10. rememberSaveable keeps the first result across
        // recreation, and this count is what init receives.
        mutableIntStateOf(
            ((screenWidthInPixels - lineSpacingInPixels * 2) / eventAudienceAvatarSizeInPixels).roundToInt(),
        )
    }

    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so recomposition gets
    // the same view model back and its state outlives this composable's recompositions.
    val model = hiltViewModel<EventDetailViewModel>()

    // observeUiState returns a Compose State, so reading uiState.value below makes this function
    // recompose whenever the view model publishes a new EventState.
    val uiState: State<EventState> = model.observeUiState()

    // Kept locally: the snackbar effect at the end of this function replaces it to show a message
    // and then hide it again.
    var snackbarState by remember { mutableStateOf(SnackbarState()) }

    // Keyed on Unit, so it runs once when the screen enters composition: the status bar is
    // switched to the light style first, then the event is loaded with the avatar row size.
    // Recomposition does not reload; refreshing goes through onRefresh with isRefreshing set.
    LaunchedEffect(Unit) {
        statusBarConfig.value = StatusBarStyle.LIGHT
        model.init(
            eventEid,
            eventAudienceSize,
        )
    }

    // The lambdas below read uiState.value when they are invoked, not when they are created, so
    // they act on the event as it is at tap time.
    EventDetailsScreenContent(
        model = uiState.value.event,
        refreshing = uiState.value.isRefreshing,
        snackbarState = snackbarState,
        tab = uiState.value.selectedTab,
        onClose = {
            onNavigateTo(CloseScreen)
        },
        onRefresh = {
            model.init(
                eventEid,
                eventAudienceSize,
                isRefreshing = true,
            )
        },
        onSelectTab = model::selectTab,
        onLinkClick = { url -> model.onLinkClicked(url) },
        onImagesClick = { selectedIndex, attachedImages ->
            NavigationHelpers.navigateToFullScreenImageActivity(
                context,
                selectedIndex,
                attachedImages,
                MessageModel.Type.EVENT,
            )

            analyticsWrapper.sendOpenImageEvent(MessageModel.Type.EVENT)
        },
        onVideoClick = {
            NavigationHelpers.navigateToVideoPlayerActivity(context, it)
        },
        onAttachmentClick = {
            when (it) {
                is AttachmentUiModel.File -> {
                    // A file is downloaded only when ensureStoragePermission returns true for the
                    // hosting activity; otherwise the tap does nothing here. Url attachments go to
                    // the view model, videos open the player and any other attachment type is
                    // ignored.
                    if (PermissionUtil.ensureStoragePermission(context.getActivity())) {
                        model.downloadFile(it)
                    }
                }

                is AttachmentUiModel.Url -> {
                    model.handleUrlClick(it.url)
                }

                is AttachmentUiModel.Video -> {
                    NavigationHelpers.navigateToVideoPlayerActivity(context, it)
                }

                else -> Unit
            }
        },
        onFileClick = { file ->
            file.fileUrl?.let {
                // Files with a null fileUrl are skipped without feedback; otherwise name, url and
                // MIME type go straight to startDownload.
                model.startDownload(
                    fileName = file.fileName,
                    url = it,
                    mimeType = file.mimeType,
                )
            }
        },
        onReactionChange = { reactable, reactionType, isActive ->
            model.changeReaction(
                messageEid = reactable.eid,
                isReact = isActive,
                reactionType = reactionType,
            )
        },
        onCommentOpen = { commentModel, author ->
            uiState.value.event?.eid?.let {
                // Replying needs the loaded event's eid as parent; if the event or its eid is null
                // nothing happens. The author of the tapped item is passed so the thread opens as
                // a reply to that author.
                onNavigateTo(
                    NavigateToCommentThread(
                        commentEid = commentModel.eid,
                        parentEid = it,
                        shouldGoBackToParent = false,
                        replyToAuthorEid = author.authorEid,
                        replyToAuthorName = author.authorName,
                    ),
                )
            }
        },
        onCommentClick = { comment ->
            uiState.value.event?.let {
                // Same thread navigation as a reply but with no reply target, so the thread just
                // opens; it is again skipped when the event or its eid is null.
                it.eid?.let { eventEid ->
                    onNavigateTo(
                        NavigateToCommentThread(
                            commentEid = comment.eid,
                            parentEid = eventEid,
                            shouldGoBackToParent = false,
                        ),
                    )
                }
            }
        },
        onReactableClick = {
            NavigationHelpers.navigateToReactionsActivity(context, it)
        },
        onMessageOptions = {
            model.applyMessageAction(
                analyticsWrapper,
                actionData = it,
            )
        },
        onTranslate = { translatable ->
            when (translatable.isTranslationActive) {
                // The tapped item's own flag picks the direction: an active translation is removed
                // to show the original text, otherwise a translation is requested. Each branch
                // logs its own analytics event with content type Event.
                true -> {
                    model.removeTranslation(translatable.eid)

                    analyticsWrapper.sendEventWithContentType(
                        eventName = "Show original content",
                        contentType = "Event",
                    )
                }

                false -> {
                    model.translate(translatable.eid)

                    analyticsWrapper.sendEventWithContentType(
                        eventName = "Translate content",
                        contentType = "Event",
                    )
                }
            }
        },
        onAudienceClick = { event -> NavigationHelpers.navigateToAudienceScreen(context, event) },
        onEventResponse = { event, response ->
            model.changeEventStatus(event, response)
        },
        onAddToCalendar = {
            model.onAddToCalendarClick(it.eid, it.isTranslationActive)
        },
        onRemindersSaved = {
            model.onEventRemindersSaved()
        },
        onUserClick = {
            onNavigateTo(
                NavigateToUser(it, isProfileRedesignEnabled),
            )
        },
        onNavigateTo = onNavigateTo,
    )

    // Keyed on the showSnackbar holder, so it restarts whenever the state carries a new one; get
    // receives the current state and a null result shows nothing. The snackbar stays visible for
    // 3000 ms and is then hidden with the same data. A key change during the delay cancels this
    // coroutine and starts the new one.
    LaunchedEffect(uiState.value.showSnackbar) {
        uiState.value.showSnackbar.get(uiState.value)?.let {
            snackbarState = SnackbarState(isVisible = true, data = it)
            delay(3000)
            snackbarState = SnackbarState(isVisible = false, data = it)
        }
    }

    // Navigation requested by the view model arrives through the state and goes to the same
    // onNavigateTo used by the callbacks; the effect only fires again when the navigateTo holder
    // changes.
    LaunchedEffect(uiState.value.navigateTo) {
        uiState.value.navigateTo.get(uiState.value)?.let {
            onNavigateTo(it)
        }
    }
}

/**
 * Lays out a loaded event inside a pull-to-refresh box: one header lambda heads whichever tab list
 * is shown, the snackbar and top bar are drawn above the list, and refresh count, composer height
 * and the edited comment are tracked locally.
 */
@Composable
private fun EventDetailsContent(
    values: PaddingValues,
    model: EventTileUiModel,
    refreshing: Boolean,
    snackbarState: SnackbarState,
    listState: LazyListState,
    tab: EventDetailsTab,
    onRefresh: () -> Unit,
    onClose: () -> Unit,
    onSelectTab: (EventDetailsTab) -> Unit,
    onLinkClick: (String) -> Unit,
    onImagesClick: (selectedIndex: Int, attachedImages: List<AttachmentUiModel.Image>) -> Unit,
    onVideoClick: (AttachmentUiModel.Video) -> Unit = {},
    onAttachmentClick: (AttachmentUiModel) -> Unit,
    onFileClick: (file: AttachmentUiModel.File) -> Unit,
    onReactionChange: (reactable: Reactable, reactionType: ReactableModel.ReactionType, isActive: Boolean) -> Unit,
    onCommentOpen: (CommentUiModel, from: HasAuthor) -> Unit,
    onCommentClick: (CommentUiModel) -> Unit,
    onReactableClick: (Reactable) -> Unit = {},
    onMessageOptions: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
    onTranslate: (Translatable) -> Unit = {},
    onAudienceClick: (EventTileUiModel) -> Unit = {},
    onEventResponse: (EventTileUiModel, HasEventModel.EventResponse) -> Unit = { _, _ -> },
    onAddToCalendar: (EventTileUiModel) -> Unit = {},
    onRemindersSaved: () -> Unit = {},
    onUserClick: (userEid: String) -> Unit = {},
    onNavigateTo: (NavigateTo) -> Unit = {},
) {
    val state = rememberPullToRefreshState()

    // Bumped on every pull so the comments list sees a new onRefreshTrigger value each time, even
    // for two refreshes in a row; the details tab relies on onRefresh alone.
    var refreshCount by remember { mutableIntStateOf(0) }
    // Composer height in pixels, 0 until first measured; it becomes bottom padding of the comments
    // list so the last comments can scroll above the composer.
    var composerHeight by rememberSaveable { mutableIntStateOf(0) }
    // Eid of the comment being edited, set through onEditComment and passed to CommentComposer as
    // editCommentEid; null means the composer is not editing. Saved across recreation.
    var replyCommentId by rememberSaveable { mutableStateOf<String?>(null) }

    val layoutDirection = LocalLayoutDirection.current

    // Only start, end and bottom Scaffold paddings are applied; with no top padding the list
    // starts at the top of the box and the top bar, drawn last, sits over it. Navigation bar
    // insets are consumed before imePadding, so imePadding adds only the keyboard height beyond
    // that inset.
    PullToRefreshBox(
        state = state,
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = values.calculateStartPadding(layoutDirection),
                end = values.calculateEndPadding(layoutDirection),
                bottom = values.calculateBottomPadding(),
            )
            .consumeWindowInsets(WindowInsets.navigationBars)
            .imePadding(),
        isRefreshing = refreshing,
        onRefresh = {
            refreshCount++
            onRefresh()
        },
        indicator = {
            PullToRefreshIndicator(
                state = state,
                isRefreshing = refreshing,
            )
        },
    ) {
        // A composable lambda so the same header, with tabs, reactions, translation, audience,
        // schedule and author actions, can be the first item of the details list or the parent
        // slot of the comments list.
        val eventDetailsHeaderItem = @Composable {
            EventDetailsHeader(
                modifier = Modifier.fillMaxWidth(),
                event = model,
                selectedTab = tab,
                onTabSelected = onSelectTab,
                onReact = onReactionChange,
                onReactionsClick = onReactableClick,
                onTranslateClick = onTranslate,
                onAudienceClick = onAudienceClick,
                onScheduleClick = onAddToCalendar,
                onAuthorClick = onUserClick,
            )
        }

        // The shared listState goes to whichever list is shown, so switching tabs reuses one
        // scroll state instead of keeping one per tab.
        when (tab) {
            EventDetailsTab.DETAILS -> {
                EventDetails(
                    model = model,
                    state = listState,
                    header = eventDetailsHeaderItem,
                    onEventResponse = onEventResponse,
                    onRemindersSaved = onRemindersSaved,
                    onLinkClick = onLinkClick,
                    onImagesClick = onImagesClick,
                    onVideoClick = onVideoClick,
                    onAttachmentClick = onAttachmentClick,
                    onFileClick = onFileClick,
                )
            }

            EventDetailsTab.COMMENTS -> {
                // composerHeight is in pixels, so it is converted with the current density: 168 px
                // at density 3.0 gives 56.dp of bottom padding.
                val density = LocalDensity.current
                CommentsList(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = with(density) { composerHeight.toDp() }),
                    parentEid = model.eid,
                    onRefreshTrigger = refreshCount,
                    state = listState,
                    parent = { eventDetailsHeaderItem() },
                    onReplyClick = onCommentOpen,
                    onCommentClick = onCommentClick,
                    onEditComment = {
                        replyCommentId = it
                    },
                    onUserClick = onNavigateTo,
                )

                // Aligned to the bottom of the box over the list; every layout pass writes its
                // measured height into composerHeight, which pads the list above it.
                CommentComposer(
                    parentEid = model.eid,
                    editCommentEid = replyCommentId,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .onGloballyPositioned { composerHeight = it.size.height },
                    onCancelEdit = {
                        replyCommentId = null
                    },
                    onNavigateTo = onNavigateTo,
                )
            }
        }

        // Drawn after the tab content so it appears over it, lifted from the bottom edge by
        // snackbarYOffset.
        Snackbar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = -UiSize.snackbarYOffset),
            state = snackbarState,
        )

        // Last child of the box, so it is drawn over the content and the snackbar; it receives the
        // shared list state along with the event, back and options actions.
        EventDetailsTopBar(
            lazyListState = listState,
            event = model,
            onBackClick = onClose,
            onMoreOptionsClick = onMessageOptions,
        )
    }
}

/**
 * Details tab: a scrollable list of the header and the full event body, with a footer under it
 * chosen by the event's status.
 */
@Composable
private fun EventDetails(
    model: EventTileUiModel,
    state: LazyListState,
    header: @Composable () -> Unit,
    onEventResponse: (EventTileUiModel, HasEventModel.EventResponse) -> Unit,
    onRemindersSaved: () -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onImagesClick: (selectedIndex: Int, attachedImages: List<AttachmentUiModel.Image>) -> Unit = { _, _ -> },
    onVideoClick: (AttachmentUiModel.Video) -> Unit = {},
    onAttachmentClick: (AttachmentUiModel) -> Unit = {},
    onFileClick: (AttachmentUiModel.File) -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1F) gives the list the height left after the footer is measured, so the RSVP
        // buttons or banner stay pinned at the bottom of the column instead of scrolling away.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F),
            state = state,
        ) {
            item {
                header()
            }

            item {
                // maxLines is Int.MAX_VALUE so the whole text is shown here; translationIndicator
                // decorates the body using the model.
                Body(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = VallelixTheme.spacing.spacingXl, vertical = VallelixTheme.spacing.spacingLg)
                        .translationIndicator(model),
                    model = model,
                    maxLines = Int.MAX_VALUE,
                    onUrlClick = onLinkClick,
                    onVideoClick = onVideoClick,
                    onFileClick = onFileClick,
                    onAttachmentClick = onAttachmentClick,
                )
            }
        }

        // Active events get RSVP buttons, which report responses and the reminders-saved action;
        // cancelled events get a banner in the error text color and past events a plain banner, so
        // this footer offers responses only while the status is Active.
        when (val status = model.status) {
            is EventTileUiModel.Status.Active -> EventDetailsRsvpButtons(
                event = model,
                onEventResponse = onEventResponse,
                onClick = onRemindersSaved,
            )

            EventTileUiModel.Status.Cancelled -> {
                FooterBanner(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.EVENT_CANCELLED),
                    color = VallelixTheme.colorScheme.textErrorPrimary,
                )
            }

            EventTileUiModel.Status.Past -> {
                FooterBanner(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.THIS_EVENT_HAS_ENDED),
                )
            }
        }
    }
}

/**
 * Stateless root: owns the list state and the Scaffold background, and renders content only once
 * the event model is non-null; while it is null the Scaffold shows only the background color.
 */
@Composable
private fun EventDetailsScreenContent(
    model: EventTileUiModel?,
    refreshing: Boolean = false,
    snackbarState: SnackbarState = SnackbarState(),
    tab: EventDetailsTab,
    onClose: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onSelectTab: (EventDetailsTab) -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onImagesClick: (selectedIndex: Int, attachedImages: List<AttachmentUiModel.Image>) -> Unit = { _, _ -> },
    onVideoClick: (AttachmentUiModel.Video) -> Unit = {},
    onAttachmentClick: (AttachmentUiModel) -> Unit = {},
    onFileClick: (file: AttachmentUiModel.File) -> Unit = {},
    onReactionChange: (reactable: Reactable, reactionType: ReactableModel.ReactionType, isActive: Boolean) -> Unit = { _, _, _ -> },
    onCommentOpen: (CommentUiModel, author: HasAuthor) -> Unit = { _, _ -> },
    onCommentClick: (CommentUiModel) -> Unit = {},
    onReactableClick: (Reactable) -> Unit = {},
    onMessageOptions: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
    onTranslate: (Translatable) -> Unit = {},
    onAudienceClick: (EventTileUiModel) -> Unit = {},
    onEventResponse: (EventTileUiModel, HasEventModel.EventResponse) -> Unit = { _, _ -> },
    onAddToCalendar: (EventTileUiModel) -> Unit = {},
    onRemindersSaved: () -> Unit = {},
    onUserClick: (userEid: String) -> Unit = {},
    onNavigateTo: (NavigateTo) -> Unit = {},
) {
    // Remembered here, above the tab switch, so the scroll position outlives recomposition of
    // EventDetailsContent; rememberLazyListState also saves it across recreation.
    val listState = rememberLazyListState()
    val backgroundColor = VallelixTheme.colorScheme.bgPrimary

    Scaffold(
        containerColor = backgroundColor,
        content = { values ->
            model?.let {
                // Inside the let, model is smart-cast to non-null, which is why it can be passed
                // directly to the non-null parameter.
                EventDetailsContent(
                    values = values,
                    model = model,
                    refreshing = refreshing,
                    snackbarState = snackbarState,
                    listState = listState,
                    tab = tab,
                    onRefresh = onRefresh,
                    onClose = onClose,
                    onSelectTab = onSelectTab,
                    onLinkClick = onLinkClick,
                    onImagesClick = onImagesClick,
                    onVideoClick = onVideoClick,
                    onAttachmentClick = onAttachmentClick,
                    onFileClick = onFileClick,
                    onReactionChange = onReactionChange,
                    onCommentOpen = onCommentOpen,
                    onCommentClick = onCommentClick,
                    onReactableClick = onReactableClick,
                    onMessageOptions = onMessageOptions,
                    onTranslate = onTranslate,
                    onAudienceClick = onAudienceClick,
                    onEventResponse = onEventResponse,
                    onAddToCalendar = onAddToCalendar,
                    onRemindersSaved = onRemindersSaved,
                    onUserClick = onUserClick,
                    onNavigateTo = onNavigateTo,
                )
            }
        },
    )
}

@Composable
@ThemePreview
private fun Preview() {
    VallelixPreviewTheme {

    }
}
