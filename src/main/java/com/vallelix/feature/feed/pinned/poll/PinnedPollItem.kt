/*
 * Shows a pinned poll in the feed. PinnedPollItem passes the poll model and every click callback
 * to PinnedItemContainer, and supplies PinnedPollBody as the body slot. The body lays out the
 * poll's answers in a scrolling column and draws a fading gradient over their bottom edge. Taps on
 * an answer and taps on the pinner both go to onPollClick with the whole model.
 */
package com.vallelix.feature.feed.pinned.poll

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.vallelix.extensions.translationIndicator
import com.vallelix.feature.feed.components.poll.PollAnswers
import com.vallelix.feature.feed.pinned.PinnedItemContainer
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.Message
import com.vallelix.ui.pinning.PinnedPollUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * onLinkClick reaches the container as onEidClick. Every callback defaults to a no-op lambda, so
 * callers pass only the ones they handle.
 */
@Composable
fun PinnedPollItem(
    modifier: Modifier,
    poll: PinnedPollUiModel,
    onPollClick: (PinnedPollUiModel) -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onMessageClick: (Message) -> Unit = {},
    onActionClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
) {
    PinnedItemContainer(
        modifier = modifier,
        model = poll,
        pinnedItemBody = { PinnedPollBody(it, poll, onPollClick) },
        onPinnerClick = onPollClick,
        onEidClick = onLinkClick,
        onMessageClick = onMessageClick,
        onActionClick = onActionClick,
    )
}

@Composable
private fun PinnedPollBody(
    modifier: Modifier,
    model: PinnedPollUiModel,
    onPollClick: (PinnedPollUiModel) -> Unit,
) {
    // Box draws its children in order, so the Spacer declared after PollAnswers is drawn on top of
    // the answers' lower edge.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        PollAnswers(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VallelixTheme.spacing.spacingLg, vertical = 0.dp)
                .translationIndicator(model = model)
                .verticalScroll(rememberScrollState()),
            answers = model.answers,
            voted = model.shouldShowVotes,
            onAnswerClick = {
                onPollClick(model)
            },
        )

        // Gradient overlay fading out the bottom of the answers
        Spacer(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(34.dp)
                .background(Brush.verticalGradient(colors = VallelixTheme.colorScheme.gradient0To100)),
        )
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
    }
}
