/*
 * Draws the top bar for writing a new chat message, with a back button on the left, a centered
 * title and an empty box on the right. A preview function shows it inside the preview theme.
 */
package com.vallelix.feature.stream.chat.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallelix.composable.button.NavigationBackButton
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiSize
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
internal fun CreateChatTopBar(modifier: Modifier = Modifier, onBackClick: () -> Unit) {
    // Order matters: the background is applied after the status-bar inset and outer padding, so
    // those strips stay uncoloured, while the inner spacing padding sits inside the coloured area.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(horizontal = UiSize.topAppBarHorizontalPadding)
                .background(VallelixTheme.colorScheme.bgPrimary)
                .padding(horizontal = VallelixTheme.spacing.spacingMd),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NavigationBackButton(onClick = onBackClick)
        // The weight takes all width left between the button and the 48 dp box, so the title is
        // centered on the whole bar only while both side elements are equally wide.
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(R.string.stream_compose_new_message),
                color = VallelixTheme.colorScheme.textPrimary,
                style = VallelixTheme.typography.textLgSemibold,
            )
        }
        // Balances the back button so the title stays centered
        Box(Modifier.size(48.dp))
    }
}

@Composable
fun TopBarPreview() {
    VallelixPreviewTheme {
        // The trailing lambda becomes onBackClick, so tapping back does nothing in the preview.
        CreateChatTopBar {}
    }
}
