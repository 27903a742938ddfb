/*
 * Draws one profile detail row made of a bordered 40dp icon tile, a label above a selectable
 * value, and an optional trailing chevron. The whole row is the click target, and its handler does
 * nothing by default. The chevron flag only changes what is drawn, so any sheet must be opened by
 * onClick.
 */
package com.vallelix.feature.profile.composables.details

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * infoMaxLines defaults to Int.MAX_VALUE, so the value is never cut short unless a caller passes a
 * limit; with 1, a long address ends in an ellipsis.
 */
@Composable
fun ProfileDetailsSectionItem(
    @DrawableRes id: Int,
    label: String,
    info: String,
    openBottomSheet: Boolean = false,
    infoMaxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    // Top alignment keeps the icon tile level with the label when the value wraps; only the
    // chevron below overrides it.
    Row(
        modifier = Modifier.clickableNoRipple(onClick),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .border(0.5.dp, VallelixTheme.colorScheme.borderPrimary, RoundedCornerShape(VallelixTheme.radius.radiusMd)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(id = id),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = VallelixTheme.colorScheme.fgSecondary,
            )
        }

        // Weight 1f gives the column all width left after the tile, the spacing and any chevron,
        // which pushes the chevron to the row's end and makes long values wrap or ellipsize.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                color = VallelixTheme.colorScheme.textTertiary,
                style = VallelixTheme.typography.textXsRegular,
            )
            // Only the value sits in the selection container, so it can be selected and copied
            // while the label cannot.
            SelectionContainer {
                Text(
                    text = info,
                    color = VallelixTheme.colorScheme.textPrimary,
                    style = VallelixTheme.typography.textSmMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = infoMaxLines,
                )
            }
        }
        // When the flag is false no space is reserved, so the column widens into the 20dp the
        // chevron would take.
        if (openBottomSheet) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right_redesign),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                tint = VallelixTheme.colorScheme.fgSecondary,
            )
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        ProfileDetailsSectionItem(
            id = R.drawable.ic_mail,
            label = "Email",
            info = "alex.sample@example.com",
            openBottomSheet = true,
        )
    }
}
