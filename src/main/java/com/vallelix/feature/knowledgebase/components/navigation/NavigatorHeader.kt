/*
 * Draws a header bar: a full-width padded box holding a close button at the start edge and a bold
 * title centred across the whole width. The close button forwards each tap to the caller's
 * onCloseClick, so the caller decides what closing does. A preview renders the header with a
 * callback that does nothing.
 */
package com.vallelix.feature.knowledgebase.components.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.vallelix.ui.compose.theme.VallelixTheme
import nl.vallelix.libema.R

@Composable
fun NavigatorHeader(onCloseClick: () -> Unit) {
    // A Box lets the title and the Row overlap, so the title stays centred across the full width
    // instead of being pushed aside by the button.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = VallelixTheme.spacing.spacingLg)
                .padding(horizontal = VallelixTheme.spacing.spacingXl),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { onCloseClick() }) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    tint = VallelixTheme.colorScheme.fgQuinary,
                )
            }
        }
        // copy keeps the theme's small semibold style but overrides the colour and raises the
        // weight to bold.
        Text(
            text = stringResource(R.string.LABEL_CHOOSE_CATEGORY),
            modifier = Modifier.align(Alignment.Center),
            style =
                VallelixTheme.typography.textSmSemibold.copy(
                    color = VallelixTheme.colorScheme.textPrimary,
                    fontWeight = FontWeight.Bold,
                ),
        )
    }
}

@Preview
@Composable
internal fun ChooseGroupHeaderPreview() {
    // The empty trailing lambda fills onCloseClick, so tapping close in the preview does nothing.
    NavigatorHeader {
    }
}
