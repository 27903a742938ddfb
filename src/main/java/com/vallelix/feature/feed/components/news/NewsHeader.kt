/*
 * Draws the top of a news tile: an optional row with an acknowledgement label on the left and,
 * when options are allowed, a lock icon and options button on the right, then the title below it.
 * NewsHeader decides whether the row appears at all, and the two private sections fill its ends.
 * The options callback is passed unchanged down to the button. The preview shows four combinations
 * of the flags.
 */
package com.vallelix.feature.feed.components.news

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.vallelix.composable.button.MoreOptionsButton
import com.vallelix.extensions.translationIndicator
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

/**
 * The default empty callback means clicks in the options menu do nothing unless the caller
 * supplies a handler.
 */
@Composable
fun NewsHeader(
    news: NewsTileUiModel,
    contentPaddingValues: PaddingValues,
    showOptions: Boolean,
    onOptionsClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {}
) {
    // The caller's padding surrounds the whole header, and spacingMd separates the row from the
    // title when the row is shown.
    Column(
        modifier = Modifier.padding(contentPaddingValues),
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        horizontalAlignment = Alignment.Start
    ) {
        // The row is left out when both flags are false, so only the title is drawn and there is
        // no empty gap above it. With showOptions false but isAcknowledgeable true, the row holds
        // only the label.
        if (showOptions || news.isAcknowledgeable) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                HeaderLeftSection(news)
                if (showOptions) {
                    HeaderRightSection(news, onOptionsClick)
                }
            }
        }

        Text(
            text = news.title,
            modifier = Modifier.translationIndicator(news),
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.displayXsBold
        )
    }
}

@Composable
private fun HeaderLeftSection(model: NewsTileUiModel) {
    if (model.isAcknowledgeable) {
        NewsToAcknowledgeLabel(model.isAcknowledgedByUser)
    } else {
        // The empty Spacer keeps a first child in the row, so SpaceBetween still pushes the right
        // section to the far end when there is no label.
        Spacer(Modifier)
    }
}

@Composable
private fun HeaderRightSection(
    model: NewsTileUiModel,
    onOptionsClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The lock icon is drawn only for locked content. It comes before the button, so the
        // button stays rightmost.
        if (model.restrictionState.isLocked) {
            Icon(
                painter = painterResource(R.drawable.ic_lock_locked),
                contentDescription = "Locked",
                modifier = Modifier.size(16.dp),
                tint = VallelixTheme.colorScheme.fgQuarterary
            )
        }
        // The button receives the whole model and the callback, so the ActionData a caller sees
        // comes from the button.
        MoreOptionsButton(
            modifier = Modifier.size(24.dp),
            tileBinding = model,
            onOptionsClick = onOptionsClick
        )
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Acknowledgeable, not yet acknowledged, with options: the label and the options are
            // both shown.
            NewsHeader(
                news = NewsTileUiModel.MOCK_1.copy(
                    isAcknowledgeable = true,
                    isAcknowledgedByUser = false
                ),
                contentPaddingValues = PaddingValues(VallelixTheme.spacing.spacingXs),
                showOptions = true
            )

            // Same model without options: the row shows only the label.
            NewsHeader(
                news = NewsTileUiModel.MOCK_1.copy(
                    isAcknowledgeable = true,
                    isAcknowledgedByUser = false
                ),
                contentPaddingValues = PaddingValues(VallelixTheme.spacing.spacingXs),
                showOptions = false
            )

            NewsHeader(
                news = NewsTileUiModel.MOCK_1.copy(
                    isAcknowledgeable = true,
                    isAcknowledgedByUser = true
                ),
                contentPaddingValues = PaddingValues(VallelixTheme.spacing.spacingXs),
                showOptions = true
            )

            // Not acknowledgeable but with options: the Spacer fills the left and the button sits
            // on the right.
            NewsHeader(
                news = NewsTileUiModel.MOCK_1.copy(isAcknowledgeable = false),
                contentPaddingValues = PaddingValues(VallelixTheme.spacing.spacingXs),
                showOptions = true
            )
        }
    }
}
