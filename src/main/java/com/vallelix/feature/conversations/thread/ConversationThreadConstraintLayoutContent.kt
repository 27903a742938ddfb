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
import androidx.compose.ui.draw.zIndex
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.node.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import nl.vallelix.libema.R

/**
 * Content lambda for a ConstraintLayout scope, kept as a class so the measure policy can observe
 * the same contentTracker state it writes.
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
        // Writing contentTracker on every composition invalidates the measure policy, which reads
        // it, so a recomposed layout is always remeasured.
        contentTracker.value = Unit

        // Only the first composition switches the source from Unknown to Content; later passes
        // leave whatever value is already set.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // Clears refs and constraints from the previous pass before new ones are created, so
            // stale references don't accumulate across recompositions.
            reset()
            val (dndBanner, userDeletedBanner, messages, divider, messageComposer, scrollButton) = createRefs()

            //dnd banner
            Modifier
                .constrainAs(dndBanner, dndBannerConstraints)
                .zIndex(1f)
                .fillMaxWidth()
                .background(colorResource(id = R.color.banner_dnd_background_color))
                .run {
                    // The DND banner shows only when a name is set and the conversation is known
                    // with the other user not deleted; a null conversation hides it.
                    AnimatedVisibility(
                        visible = dndUserName.value != null && state.conversation?.isOtherUserDeleted() == false,
                        modifier = this,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        ConversationThreadDndBannerContent(dndUserName)
                    }
                }

            // user deleted banner
            if (state.conversation?.isOtherUserDeleted() == true) {
                // Shown only when the other user is deleted, which also hides the DND banner, so
                // the two banners never appear together.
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
                    // In read-only mode there is no divider or composer, so the bottom padding
                    // drops to zero.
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
                // The divider is anchored to the composer, so both are omitted together in
                // read-only mode.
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
                    AnimatedVisibility(
                        visible = isScrollButtonVisible.value,
                        modifier = this,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        // Receives the visibility state so the button itself can hide after
                        // scrolling.
                        ConversationThreadScrollButton(coroutineScope, lazyListState, isScrollButtonVisible)
                    }
                }

            //message composer
            if (!isReadOnly) {
                Modifier
                    .fillMaxWidth()
                    .constrainAs(messageComposer, messageComposerConstraints)
                    .run {
                        MessageComposer(
                            modifier = this,
                            networkEid = networkEid,
                            conversation = state.conversation
                        )
                    }
            }
        }

        // Runs after a successful composition, passing the scope's constraint state on through the
        // channel for measurement.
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
