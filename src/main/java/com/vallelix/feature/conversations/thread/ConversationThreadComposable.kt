/*
 * Renders one conversation screen: a top bar with avatar, title and status, a bottom-up list of
 * messages with paging and a jump-to-newest button, and a composer that hosts a view-based
 * fragment. ConversationThread owns the list scroll state and the button visibility flag, and
 * hands both to ScrollButtonEffects, which hides, shows and auto-scrolls as the position and
 * newest message change. A derived loadMore flag calls onLoadMore with the conversation eid, and a
 * loading placeholder replaces everything while the first page is empty. MessageComposer inflates
 * a binding holding ComposeCommentFragment and passes it arguments chosen by getFragmentArguments
 * from the conversation's kind.
 */
package com.vallelix.feature.conversations.thread

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.vallelix.extensions.setVisible
import com.vallelix.extensions.shouldLoadMore
import com.vallelix.feature.conversations.composables.Avatar
import com.vallelix.feature.conversations.list.ConversationUiModel
import com.vallelix.ui.compose.theme.getDefaultTextStyle
import com.vallelix.ui.fragments.ComposeCommentFragment
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.compose.NetworkColorsComposableUtils
import com.vallelix.util.compose.VallelixPreviewTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ContainerComposeMessageBinding

/**
 * Stateless screen: all data comes from state and every user action goes out through a callback;
 * readOnly drops the composer and re-anchors the list and button to the bottom edge, while
 * isStandalone hides the options button and is passed on to MessagesContent.
 */
@Composable
fun ConversationThread(
    state: ConversationThreadState,
    networkEid: String,
    isStandalone: Boolean = false,
    readOnly: Boolean = false,
    onNavigateUp: () -> Unit,
    onAttachmentClick: (AttachmentUiModel) -> Unit,
    onUriClick: (Uri) -> Unit,
    onLoadMore: (String) -> Unit,
    onOptionsClick: () -> Unit,
    onTitleClick: () -> Unit,
) {
    val listState = rememberLazyListState()
    // Shared with ScrollButtonEffects, which writes it; this function only reads it to decide
    // whether the button exists.
    val isScrollButtonVisible = remember {
        mutableStateOf(false)
    }
    val coroutineScope = rememberCoroutineScope()

    // Runs on every recomposition, because it sets the visibility flag during composition as well
    // as inside an effect.
    ScrollButtonEffects(state, listState, isScrollButtonVisible)

    // Keyed on isLoading and hasMore so the derived state is rebuilt with fresh values when they
    // change; between key changes it recomputes only when the state objects read inside
    // shouldLoadMore change.
    val loadMore by remember(state.isLoading, state.hasMore) {
        derivedStateOf {
            listState.shouldLoadMore(isLoading = state.isLoading, hasMore = state.hasMore)
        }
    }

    // True only for the first load: once any message exists, later page loads keep the list on
    // screen instead of the placeholder.
    val isInitialLoading by remember(state.isLoading, state.messages.isEmpty()) {
        derivedStateOf {
            state.isLoading && state.messages.isEmpty()
        }
    }

    // Keyed on the boolean, so onLoadMore fires once per false-to-true change, not on every frame
    // while paging is due; with no conversation or eid nothing is requested.
    LaunchedEffect(key1 = loadMore) {
        if (loadMore) {
            state.conversation?.eid?.let { onLoadMore(it) }
        }
    }

    val dndUserName: MutableState<String?> = remember { mutableStateOf<String?>(null) }
    val dndEnabled = state.conversation?.isDndEnabled
    val otherUserName = state.conversation?.otherUserDisplayName

    // Restarts whenever the DND flag or the other user's name changes; a restart during the delay
    // cancels it. For example, DND turning on for "A" sets the name after 500 ms, but a later
    // switch to "B" while "A" is set applies at once because the value is no longer null.
    LaunchedEffect(key1 = dndEnabled, key2 = otherUserName) {
        dndUserName.value = if (state.conversation?.isDndEnabled == true &&
            state.conversation?.otherUserDisplayName != null
        ) {
            if (dndUserName.value == null) {
                delay(500)
            }
            state.conversation?.otherUserDisplayName
        } else {
            null
        }
    }
    // Holds the other user's name only when that user is deleted; otherwise null, which keeps the
    // announcement row out of the list.
    val deletedUserName = state.conversation?.otherUserDisplayName
        .takeIf { state.conversation?.isOtherUserDeleted == true }

    // The top bar applies the top and horizontal safe-drawing insets itself, and
    // contentWindowInsets makes innerPadding cover the remaining insets for the body.
    Scaffold(
        topBar = {
            Surface(shadowElevation = 4.dp) {
                TopAppBar(
                    title = {
                        ToolbarTitle(state, onTitleClick)
                    },
                    navigationIcon = {
                        IconButton(onClick = onNavigateUp) {
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = stringResource(R.string.back_cd),
                            )
                        }
                    },
                    actions = {
                        if (!isStandalone) {
                            IconButton(onClick = onOptionsClick) {
                                Icon(
                                    imageVector = Icons.Outlined.MoreVert,
                                    contentDescription = stringResource(R.string.ACTIONSHEET_MESSAGE_OPTIONS_TITLE),
                                )
                            }
                        }
                    },
                    windowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal),
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = NetworkColorsComposableUtils.getToolbarBgColor(),
                    ),
                )
            }
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { innerPadding: PaddingValues ->
        when {
            // Only the empty first load shows the placeholder; any loaded messages take the else
            // branch.
            isInitialLoading -> {
                LoadingContent()
            }

            else -> {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                ) {
                    // composerRef is created even in read-only mode, but the links below only use
                    // it when the composer is actually placed.
                    val (messagesRef, scrollButtonRef, composerRef) = createRefs()
                    MessagesContent(
                        modifier = Modifier.constrainAs(messagesRef) {
                            top.linkTo(parent.top)
                            // The list ends at the composer's top, so it shrinks with the composer
                            // instead of being covered by it; read only, there is no composer.
                            bottom.linkTo(if (readOnly) parent.bottom else composerRef.top)
                            // fillToConstraints sizes the list to exactly the space between its
                            // top and bottom links.
                            height = Dimension.fillToConstraints
                        },
                        state = listState,
                        list = state.messages,
                        isStandalone = isStandalone,
                        deletedName = deletedUserName,
                        onAttachmentClick = onAttachmentClick,
                        onUriClick = onUriClick,
                    )
                    if (isScrollButtonVisible.value) {
                        // Index 0 is the newest message, which the reversed list draws at the
                        // bottom, so the button jumps back to the latest message.
                        SmallFloatingActionButton(
                            onClick = { coroutineScope.launch { listState.animateScrollToItem(0) } },
                            modifier = Modifier.constrainAs(scrollButtonRef) {
                                end.linkTo(parent.end, margin = 16.dp)
                                // Kept 16dp from the end and 16dp above the composer, or above the
                                // screen bottom when read only, so it never covers the input.
                                bottom.linkTo(if (readOnly) parent.bottom else composerRef.top, margin = 16.dp)
                            },
                        ) {
                            Icon(
                                imageVector = Icons.Filled.KeyboardArrowDown,
                                contentDescription = null,
                            )
                        }
                    }
                    if (!readOnly) {
                        MessageComposer(
                            modifier = Modifier.constrainAs(composerRef) {
                                bottom.linkTo(parent.bottom)
                            },
                            networkEid = networkEid,
                            conversationUiModel = state.conversation,
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun MessagesContent(
    modifier: Modifier,
    state: LazyListState,
    list: List<ConversationMessageUiModel>,
    isStandalone: Boolean,
    deletedName: String?,
    onAttachmentClick: (AttachmentUiModel) -> Unit,
    onUriClick: (Uri) -> Unit,
) {
    val contentPadding = PaddingValues(
        horizontal = dimensionResource(R.dimen.grid_16),
        vertical = dimensionResource(R.dimen.grid_8)
    )
    // With reverseLayout the first item is drawn at the bottom and the list starts scrolled there,
    // so messages are expected newest first.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = true,
    ) {
        // Declared before the messages, so the announcement sits at index 0, below the newest
        // message.
        if (deletedName != null) {
            // LazyColumn keys must be unique, so no message eid may equal this literal or any
            // other eid; a duplicate key throws.
            item(key = "deletedUser") {
                AnnouncementSeparator(
                    stringResource(
                        R.string.CONVERSATION_USER_DELETED,
                        deletedName
                    )
                )
            }
        }
        // Keys by message eid keep item state and scroll position attached to the same message
        // when new ones are inserted.
        items(list, key = { message -> message.eid }) { message ->
            ConversationMessage(
                message = message,
                hideSenderName = false,
                onAttachmentClick = onAttachmentClick,
                onUriClick = onUriClick,
            )
        }
    }
}

@Composable
internal fun MessageComposer(
    modifier: Modifier,
    networkEid: String,
    conversationUiModel: ConversationUiModel?
) {
    // In preview mode no composer is drawn, so no fragment or binding is created.
    if (NetworkColorsComposableUtils.isPreviewMode) return
    // The factory inflates the binding once; the update block runs on the first layout and again
    // when the values it uses change, pushing the current conversation into the fragment.
    AndroidViewBinding(
        factory = ContainerComposeMessageBinding::inflate,
        modifier = modifier,
        update = {
            val composeMessageFragment =
                fragmentContainerView.getFragment<ComposeCommentFragment>()
            if (conversationUiModel == null || conversationUiModel.isOtherUserDeleted) {
                // Without a conversation, or with a deleted other user, the composer's view is
                // hidden and no arguments are sent.
                composeMessageFragment.view?.setVisible(false)
            } else {
                // Arguments are rebuilt and sent again on each update, then the view is shown.
                composeMessageFragment.setArgumentsAfterViewCreated(
                    getFragmentArguments(
                        conversation = conversationUiModel,
                        networkEid = networkEid
                    )
                )
                composeMessageFragment.view?.setVisible(true)
            }
        },
    )
}

private fun getFragmentArguments(
    conversation: ConversationUiModel,
    networkEid: String
): ComposeCommentFragment.Arguments {
    // One-on-one conversations pick between a new local chat, which has no chat eid yet, and an
    // existing chat carrying its eid; all others are treated as group chats.
    return if (conversation.isOneOnOne) {
        // One-on-one conversations must carry otherUserEid; a null value throws here.
        val otherUserEid = conversation.otherUserEid!!
        if (conversation.isNewLocalConversation) {
            ComposeCommentFragment.Arguments.OneOnOneNewChat(networkEid, otherUserEid)
        } else {
            ComposeCommentFragment.Arguments.OneOnOneChat(
                networkEid = networkEid,
                chatEid = conversation.eid,
                otherUserEid = otherUserEid
            )
        }
    } else {
        ComposeCommentFragment.Arguments.GroupChat(networkEid, conversation.eid)
    }
}

@Composable
private fun LoadingContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.grid_16)),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.grid_8),
            Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.GENERAL_LOADING),
            color = colorResource(R.color.black_text),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            style = getDefaultTextStyle(),
        )
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            color = NetworkColorsComposableUtils.getToolbarBgColor(),
        )
    }
}

@Composable
private fun ToolbarTitle(
    state: ConversationThreadState,
    onTitleClick: () -> Unit,
) {
    // The negative offset shifts drawing 16dp left without changing the measured width, so the
    // row's right edge also moves 16dp inward.
    Row(
        modifier = Modifier
            .offset(x = (-16).dp)
            .fillMaxWidth()
            .clickable { onTitleClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        with (state.conversation) {
            Avatar(
                imageModel = state.conversation?.avatarUrl,
                size = dimensionResource(R.dimen.toolbar_profile_image_size),
                statusColor = this?.statusColor?.let {
                    // statusColor holds a color resource id; it is converted to Int and resolved
                    // here, and a null conversation or color passes null.
                    colorResource(it.toInt())
                },
            )
        }
        Spacer(Modifier.size(dimensionResource(R.dimen.grid_8)))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // A missing conversation shows an empty title instead of hiding the row.
            Text(
                text = state.conversation?.title ?: "",
                color = NetworkColorsComposableUtils.getToolbarFgColor(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getDefaultTextStyle(),
            )
            // The status line is omitted when the text is null or empty, including when there is
            // no conversation.
            if (!state.conversation?.statusText.isNullOrEmpty()) {
                Text(
                    text = state.conversation?.statusText ?: "",
                    color = NetworkColorsComposableUtils.getToolbarFgColor(),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getDefaultTextStyle(),
                )
            }
        }
    }
}

@Composable
internal fun UserDeletedBanner() {
    Column(
        modifier = Modifier
            .background(colorResource(R.color.warning_banner_background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                stringResource(R.string.CONVERSATION_DELETED_USER_TITLE),
                style = getDefaultTextStyle().copy(
                    color = colorResource(R.color.warning_banner_text),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
            Text(
                text = stringResource(R.string.CONVERSATION_DELETED_USER_BANNER),
                style = getDefaultTextStyle().copy(
                    color = colorResource(R.color.warning_banner_text),
                    fontSize = 16.sp,
                ),
            )
        }
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.warning_banner_border),
        )
    }
}

@Composable
private fun ScrollButtonEffects(
    state: ConversationThreadState,
    listState: LazyListState,
    isScrollButtonVisible: MutableState<Boolean>,
) {
    // True while one of the first three items (index 0 to 2) is the first visible one, that is,
    // while the user is at or near the newest messages; the listState's scroll changes drive the
    // recomputation.
    val isSnappedToBottom = remember {
        derivedStateOf { listState.firstVisibleItemIndex <= 2 }
    }
    // Written during composition, so scrolling back near the newest messages hides the button
    // without waiting for a new message.
    if (isSnappedToBottom.value) {
        isScrollButtonVisible.value = false
    }
    // Runs on first composition and whenever the newest message's eid changes. Scrolled to index 5
    // when a message arrives, the button appears and the position is kept; at index 1 the list
    // animates to index 0, unless a scroll is already running.
    LaunchedEffect(key1 = state.messages.firstOrNull()?.eid) {
        isScrollButtonVisible.value = !isSnappedToBottom.value
        // Only scroll to the newest message when no other scroll (or animation) is in progress
        if (isSnappedToBottom.value && !listState.isScrollInProgress) {
            listState.animateScrollToItem(0)
        }
    }
}

/**
 * The preview passes an empty networkEid and no-op callbacks; the composer draws nothing because
 * of the preview-mode check.
 */
@Preview
@Composable
private fun ConversationThreadPreview(state: ConversationThreadState) {
    VallelixPreviewTheme {
        ConversationThread(
            state = state,
            networkEid = "",
            onNavigateUp = {},
            onAttachmentClick = {},
            onUriClick = {},
            onLoadMore = {},
            onOptionsClick = {},
            onTitleClick = {},
        )
    }
}
