/*
 * Holds two composable lambdas as top-level values: a brand-tinted checkmark meant to run inside
 * an AnimatedVisibilityScope, whose receiver it never uses, and a preview that builds a mock poll
 * already voted on with votes shown, then passes its answers and voted flag to PollAnswers.
 */
package com.vallelix.feature.feed.components.poll

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.vallelix.feature.feed.FeedUiMocks
import com.vallelix.ui.compose.theme.VallelixTheme

import nl.vallelix.libema.R

// Checkmark icon followed by a small spacer
@Suppress("UnusedReceiverParameter")
val pollVoteCheckmark: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(R.drawable.ic_poll_vote_checkmark),
            contentDescription = null,
            tint = VallelixTheme.colorScheme.fgBrandPrimary,
        )
        // The trailing spacer adds the theme's extra-small spacing after the icon, so the row's
        // width includes that gap.
        Spacer(Modifier.width(VallelixTheme.spacing.spacingXs))
    }
}

// PollAnswers rendered with mock poll data
val pollAnswersPreview: @Composable (() -> Unit) = {
    val pollUiModel = FeedUiMocks.createPollTileUiModel(
        hasVoted = true,
        shouldShowVotes = true,
    )
    PollAnswers(
        modifier = Modifier.fillMaxWidth(),
        answers = pollUiModel.answers,
        voted = pollUiModel.hasUserVoted,
    )
}
