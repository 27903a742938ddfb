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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import nl.vallelix.libema.R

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
    // Every reference is created on each pass, even when the divider or composer is not drawn, so
    // constraints built from them always have a target.
    val (refTopBanner, refUserDeletedBanner, refMessageList, refMessageDivider, refMessageComposer, refFab) = createRefs()
    val dndBannerConstraint = remember { topBannerConstraint() }
    // The do-not-disturb banner shows only when a name is set and the other user is known not to
    // be deleted; a null conversation keeps it hidden.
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
        // The name falls back to an empty string only for the frame where the exit fade is still
        // drawing after the name turned null.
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

    // The deleted-user banner takes over the top slot from the do-not-disturb banner; both
    // conditions test the same deletion flag, so they never show together.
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

    // The constraint is rebuilt when read-only mode flips, because the list anchors to the divider
    // only while a composer exists.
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

    // The scroll button's anchor depends on whether the composer is present, so it is keyed on the
    // same inputs.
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
                    // Index 0 is taken as the newest message, as the button scrolls to the bottom.
                    lazyListState.scrollToItem(0)
                    // The button is hidden only after the scroll finishes, so it stays visible if
                    // the scroll is cancelled.
                    isScrollButtonVisible.value = false
                }
            },
        )
    }

    if (!isReadOnly) {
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
