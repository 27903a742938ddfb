/*
 * Lays out a conversation thread inside a ConstraintLayout scope: a do-not-disturb banner, a
 * deleted-user banner, the message list, a divider, a scroll-to-bottom button and the message
 * composer, each bound to its own reference. Two forms build the same arrangement. The callable
 * class writes the shared content tracker, marks the composition source, resets the scope and
 * finally runs a side effect over the scope, the start and end states and the channel. The
 * extension composable remembers its constraint blocks instead. Read-only mode drops the divider
 * and composer and removes the list's bottom padding.
 */
package com.vallelix.feature.conversations.thread

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.node.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import nl.vallelix.libema.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch

/**
 * Composable content object; every value it reads comes from its constructor, so each new set of
 * inputs needs a new instance.
 */
private class ConversationThreadConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource?>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val dndUserName: MutableState<String?>,
    private val state: ConversationThreadState,
    private val isReadOnly: Boolean,
    private val lazyListState: LazyListState,
    private val deletedUserName: String?,
    private val onAttachmentClick: (String) -> Unit,
    private val onUriClick: (String) -> Unit,
    private val isScrollButtonVisible: MutableState<Boolean>,
    private val networkEid: String?,
    private val coroutineScope: CoroutineScope
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // The content tracker is written on every run, and the measure policy reads it; if the
        // state treats each write as a change, recomposing this content also measures the layout
        // again.
        contentTracker.value = Unit

        // Only the first run moves the source from Unknown to Content; any other value is left as
        // it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // Clears the references recorded by the previous pass, so that createRefs starts over
            // on every recomposition.
            reset()
            // The six references are bound by position, so the order of names here decides which
            // element each constraint block targets.
            val (dndBanner, userDeletedBanner, messages, divider, messageComposer, scrollButton) = createRefs()

            //dnd banner
            Modifier
                .constrainAs(dndBanner, dndBannerConstraints)
                .zIndex(1f)
                .fillMaxWidth()
                .background(colorResource(id = R.color.banner_dnd_background_color))
                .run {
                    // The banner shows only for a known conversation whose other user is not
                    // deleted; with a null conversation, null == false is false, so both banners
                    // stay hidden.
                    AnimatedVisibility(
                        visible = dndUserName.value != null && state.conversation?.isOtherUserDeleted() == false,
                        modifier = this,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        // The state holder itself is passed, so the banner text follows later
                        // changes to the name.
                        ConversationThreadDndBannerContent(dndUserName)
                    }
                }

            // user deleted banner
            if (state.conversation?.isOtherUserDeleted() == true) {
                // Laid over the list at zIndex 1, like the do-not-disturb banner, and only when
                // the conversation reports its other user as deleted.
                Box(
                    modifier = Modifier
                        .constrainAs(userDeletedBanner, userDeletedBannerConstraints)
                        .zIndex(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    UserDeletedBanner()
                }
            }

            // messages
            Modifier
                .fillMaxSize()
                .constrainAs(messages, messagesConstraints(isReadOnly, divider))
                .padding(bottom = if (isReadOnly) 0.dp else 26.dp)
                .run {
                    // The list's constraints depend on read-only mode and the divider reference;
                    // its 26dp bottom padding leaves space above the composer, and 0dp is used
                    // when no composer is shown.
                    MessagesContent(
                        modifier = this,
                        lazyListState = lazyListState,
                        messages = state.messages,
                        isOneOnOne = state.conversation?.isOneOnOne() == true,
                        userDeletedName = deletedUserName,
                        onAttachmentClick = onAttachmentClick,
                        onUriClick = onUriClick,
                    )
                }

            //divider
            if (!isReadOnly) {
                // Drawn only when the composer exists, and placed against the composer reference.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(divider, dividerConstraints(messageComposer)),
                    thickness = 0.5.dp,
                    color = colorResource(id = R.color.message_lines_color),
                )
            }

            //scroll to bottom button
            Modifier
                .constrainAs(scrollButton, scrollButtonConstraints(isReadOnly, messageComposer))
                .run {
                    // Fades in and out with the shared visibility flag; the button receives that
                    // same flag, plus the coroutine scope and list state.
                    AnimatedVisibility(
                        visible = isScrollButtonVisible.value,
                        modifier = this,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        ConversationThreadScrollButton(coroutineScope, lazyListState, isScrollButtonVisible)
                    }
                }

            //message composer
            if (!isReadOnly) {
                Modifier
                    .fillMaxWidth()
                    .constrainAs(messageComposer, messageComposerConstraints)
                    .run {
                        // The composer occupies the last reference, which the divider and scroll
                        // button constraints point at.
                        MessageComposer(
                            modifier = this,
                            networkEid = networkEid,
                            conversation = state.conversation
                        )
                    }
            }
        }

        // SideEffect runs after each successful composition, so the call below sees the references
        // and constraints recorded in this pass.
        SideEffect {
            with(scope) {
                ConversationThreadConstraintLayoutSideEffect(
                    this,
                    start,
                    end,
                    channel
                )
            }
        }
    }
}

/**
 * Same thread layout as an extension composable; each constraint block is remembered, so it is
 * rebuilt only when its keys change, and in read-only mode the divider and composer are omitted.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
private fun ConstraintLayoutScope.ConversationThreadConstraintLayoutContent(
    state: ConversationThreadState,
    isReadOnly: Boolean,
    dndUserName: MutableState<String?>,
    lazyListState: LazyListState,
    isScrollButtonVisible: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    onAttachmentClick: (AttachmentUiModel) -> Unit,
    onUriClick: (UriUiModel) -> Unit,
    networkEid: String?,
    deletedUserName: String?,
) {
    val (refTopBanner, refUserDeletedBanner, refMessageList, refMessageDivider, refMessageComposer, refFab) = createRefs()
    // With no keys, this block is created once for this position in the composition and kept
    // across recompositions.
    val dndBannerConstraint = remember { topBannerConstraint() }
    AnimatedVisibility(
        visible = dndUserName.value != null && state.conversation?.isOtherUserDeleted() == false,
        modifier = Modifier
            .constrainAs(refTopBanner, dndBannerConstraint)
            .zIndex(1f)
            .fillMaxWidth()
            .background(colorResource(id = R.color.banner_dnd_background_color)),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // orEmpty supplies text if the name is null, for example while the banner is still fading
        // out after the name was cleared.
        TextRenderer(
            text = stringResource(
                R.string.conversations_recipient_is_offline,
                dndUserName.value.orEmpty(),
            ),
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                fontStyle = FontStyle.Italic,
            ),
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }

    if (state.conversation?.isOtherUserDeleted() == true) {
        val bannerBoxConstraint = remember { bannerBoxConstraints() }

        Box(
            modifier = Modifier
                .constrainAs(refUserDeletedBanner, bannerBoxConstraint)
                .zIndex(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            UserDeletedBanner()
        }
    }

    // Keyed on read-only mode and the divider reference: switching read-only mode rebuilds the
    // list's constraints.
    val messageListConstraint = remember(isReadOnly, refMessageDivider) { messagesConstraint(isReadOnly, refMessageDivider) }
    MessagesContent(
        modifier = Modifier
            .fillMaxSize()
            .constrainAs(refMessageList, messageListConstraint)
            .padding(bottom = if (isReadOnly) 0.dp else 26.dp),
        lazyListState = lazyListState,
        messages = state.messages,
        isOneOnOne = state.conversation?.isOneOnOne() == true,
        deletedUserName = deletedUserName,
        onAttachmentClick = onAttachmentClick,
        onUriClick = onUriClick,
    )

    if (!isReadOnly) {
        val dividerConstraint = remember(refMessageComposer) { dividerConstraint(refMessageComposer) }
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(refMessageDivider, dividerConstraint),
            thickness = 0.5.dp,
            color = colorResource(id = R.color.message_lines_color),
        )
    }

    // Rebuilt when read-only mode or the composer reference changes, because the button's position
    // depends on both.
    val scrollButtonConstraint = remember(isReadOnly, refMessageComposer) { scrollButtonConstraint(isReadOnly, refMessageComposer) }
    AnimatedVisibility(
        visible = isScrollButtonVisible.value,
        modifier = Modifier
            .constrainAs(refFab, scrollButtonConstraint),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        ScrollToBottomButton(
            onClick = {
                coroutineScope.launch {
                    // Jumps to index 0 without animation; the flag is cleared only after the
                    // scroll completes, because both steps run in order in one coroutine.
                    lazyListState.scrollToItem(0)
                    isScrollButtonVisible.value = false
                }
            },
        )
    }

    if (!isReadOnly) {
        // Remembered without keys, because the composer's constraints take no inputs.
        val composerConstraint = remember { messageComposerConstraint() }
        MessageComposer(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(refMessageComposer, composerConstraint),
            sessionEid = networkEid,
            conversation = state.conversation,
        )
    }
}
