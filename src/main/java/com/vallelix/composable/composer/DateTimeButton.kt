/*
 * Renders a small, rounded, tappable text chip styled from the Vallelix theme, meant to show a
 * date or time value. Two previews show it with a date label and with a time label.
 */
package com.vallelix.composable.composer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun DateTimeButton(text: String, onClick: () -> Unit = {}) {
    val theme = VallelixTheme
    val shape = RoundedCornerShape(theme.radius.radiusSm)
    // The order of the modifiers matters. Clip comes first so the click ripple stays inside the
    // rounded shape. Padding comes after clickable, so the padded area around the text is part of
    // the tap target rather than outside it.
    Text(
        text = text,
        modifier = Modifier
            .clip(shape)
            .background(theme.colorScheme.bgQuarterary, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = theme.spacing.spacingLg, vertical = theme.spacing.spacingSm),
        color = theme.colorScheme.textPrimary,
        textAlign = TextAlign.Center,
        style = theme.typography.textSmRegular,
    )
}

@ThemePreview
@Composable
private fun DatePreview() {
    VallelixPreviewTheme {
        DateTimeButton(text = "30 dec")
    }
}

@ThemePreview
@Composable
private fun TimePreview() {
    VallelixPreviewTheme {
        DateTimeButton(text = "15:00")
    }
}
