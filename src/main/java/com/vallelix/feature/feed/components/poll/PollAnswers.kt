/*
 * Draws a poll's answers in one of two modes chosen for the whole list. Before voting, each answer
 * is a pill-shaped button; after voting, each is a label row with a percentage above a progress
 * bar. PollAnswers picks the mode from the voted flag and routes every answer through either
 * PollAnswerVoted or PollAnswerDefault. Both modes report taps through the same onAnswerClick
 * callback, and only when the answer's isVotable is true. In voted mode, changes to the percentage
 * are animated in both the number and the bar.
 */
package com.vallelix.feature.feed.components.poll

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.vallelix.extensions.clickableNoRipple
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.PollAnswerUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * The voted flag applies to every answer at once, while each answer's hasUserVoted only marks
 * which one the user picked. Each answer is stretched to the column's full width.
 */
@Composable
internal fun PollAnswers(
    modifier: Modifier,
    answers: List<PollAnswerUiModel>,
    voted: Boolean,
    onAnswerClick: (PollAnswerUiModel) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        horizontalAlignment = Alignment.Start,
    ) {
        // For example, voted = false with two answers gives two pill buttons; voted = true gives
        // two label-and-bar rows.
        when (voted) {
            true -> answers.forEach { PollAnswerVoted(Modifier.fillMaxWidth(), it, onAnswerClick) }
            false -> answers.forEach { PollAnswerDefault(Modifier.fillMaxWidth(), it, onAnswerClick) }
        }
    }
}

@Composable
private fun PollAnswerVotedLabel(model: PollAnswerUiModel) {
    // animateIntAsState starts at the target on first composition, so the number only counts
    // through intermediate values when percent later changes, such as 27 → 33.
    val animatedPercent by animateIntAsState(
        targetValue = model.percent,
        label = "progress_animation",
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this row all width left over after the percent text, so the percentage
        // stays pinned to the end and a long answer takes the remaining space.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The check icon animates in or out when hasUserVoted changes, so the text shifts
            // smoothly instead of jumping.
            AnimatedVisibility(model.hasUserVoted) {
                Icon(
                    modifier = Modifier
                        .size(18.dp),
                    imageVector = Icons.Filled.CheckCircle,
                    tint = VallelixTheme.colorScheme.fgBrandPrimary,
                    contentDescription = null
                )
            }
            // A non-null translation is shown instead of the title; otherwise the title is used.
            Text(
                text = model.translation ?: model.title,
                color = VallelixTheme.colorScheme.textPrimary,
                style = VallelixTheme.typography.textSmMedium,
            )
        }
        Text(
            text = "${animatedPercent}%",
            color = VallelixTheme.colorScheme.textQuarterary,
            style = VallelixTheme.typography.textXsMedium
        )
    }
}

@Composable
private fun PollAnswerVotedProgress(model: PollAnswerUiModel) {
    // Maps the 0–100 percent to the indicator's 0–1 range, for example 33 → 0.33.
    val animatedProgress by animateFloatAsState(
        targetValue = model.percent / 100f,
        label = "progress_animation",
    )
    // Both indicators have the same size and are stacked in the Box, so the animated bar is drawn
    // over a full-width background bar.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Full-width background bar beneath the animated progress
        LinearProgressIndicator(
            progress = { 1f },
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp),
            color = VallelixTheme.colorScheme.bgQuarterary,
            gapSize = 0.dp,
            drawStopIndicator = { },
        )
        // The transparent track lets the background bar show through the unfilled part; a zero gap
        // and an empty stop indicator keep the fill one continuous strip.
        LinearProgressIndicator(
            progress = { animatedProgress },
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp),
            color = when (model.hasUserVoted) {
                // The answer the user picked is filled in the brand color; the others use a muted
                // color.
                true -> VallelixTheme.colorScheme.fgBrandPrimary
                false -> VallelixTheme.colorScheme.fgQuinary
            },
            trackColor = Color.Transparent,
            gapSize = 0.dp,
            drawStopIndicator = { },
        )
    }
}

@Composable
private fun PollAnswerVoted(
    modifier: Modifier,
    model: PollAnswerUiModel,
    onAnswerClick: (PollAnswerUiModel) -> Unit = {}
) {
    // In voted mode the tap has no ripple. Non-votable answers get an empty Modifier, so they do
    // not react to taps at all.
    Column(
        modifier = modifier
            .then(
                when (model.isVotable) {
                    true -> Modifier.clickableNoRipple {
                        if (model.isVotable) {
                            onAnswerClick(model)
                        }
                    }
                    false -> Modifier
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PollAnswerVotedLabel(model)
        // Small fixed gap between the label row and its progress bar.
        Spacer(Modifier.height(VallelixTheme.spacing.spacingXs))
        PollAnswerVotedProgress(model)
    }
}

@Composable
private fun PollAnswerDefault(
    modifier: Modifier,
    model: PollAnswerUiModel,
    onAnswerClick: (PollAnswerUiModel) -> Unit = {}
) {
    // radiusFull rounds the ends fully, giving the pill shape used by background, border and clip
    // alike.
    val shape = RoundedCornerShape(VallelixTheme.radius.radiusFull)
    // Modifier order matters. The background and border are drawn in the shape, and clip comes
    // before clickable so the ripple stays inside the pill. Padding comes last, so the tappable
    // area includes the padding.
    Box(
        modifier = modifier
            .background(VallelixTheme.colorScheme.buttonSecondaryColorBg, shape)
            .border(1.dp, VallelixTheme.colorScheme.borderBrand, shape)
            .clip(shape)
            .then(
                when (model.isVotable) {
                    true -> {
                        // The interaction source is remembered only while the answer is votable,
                        // so it survives recompositions without being recreated.
                        val interactionSource = remember { MutableInteractionSource() }
                        Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = ripple(color = VallelixTheme.colorScheme.buttonSecondaryColorFg)
                        ) { onAnswerClick(model) }
                    }
                    false -> Modifier
                }
            )
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = model.translation ?: model.title,
            color = VallelixTheme.colorScheme.buttonSecondaryColorFg,
            textAlign = TextAlign.Center,
            style = VallelixTheme.typography.textSmSemibold
        )
    }
}

/**
 * Shows the same two answers in both modes, one marked as the user's pick. Both have isVotable =
 * false, so neither preview responds to taps.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        val answers = listOf(
            PollAnswerUiModel(
                eid = "0",
                pollEid = "pollEid",
                winner = false,
                hasPollEnded = false,
                title = "short answer",
                translation = "λxαxοx",
                hasUserVoted = true,
                percent = 33,
                isVotable = false,
            ),
            PollAnswerUiModel(
                eid = "1",
                pollEid = "pollEid",
                winner = false,
                hasPollEnded = false,
                title = "This answer was longer",
                translation = "ιιιιιιι ιιιιιιί",
                hasUserVoted = false,
                percent = 27,
                isVotable = false,
            ),
        )
        Surface {
            Column(
                modifier = Modifier.padding(50.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                PollAnswers(
                    modifier = Modifier,
                    answers = answers,
                    voted = false
                )
                PollAnswers(
                    modifier = Modifier,
                    answers = answers,
                    voted = true
                )
            }
        }
    }
}
