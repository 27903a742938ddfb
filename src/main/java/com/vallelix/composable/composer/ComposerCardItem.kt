/*
 * Wraps caller content in a Column drawn as a card, using the theme's small corner radius, active
 * background color and tertiary border color.
 */
package com.vallelix.composable.composer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme

@Composable
fun ComposerCardItem(
    modifier: Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
    // One shape instance is shared by clip, background and border, so all three follow the same
    // corners.
    val shape = RoundedCornerShape(VallelixTheme.radius.radiusSm)
    // The caller's modifier comes first, so its size or padding applies outside the card. Clip
    // precedes background and border, so children also stay inside the rounded corners.
    Column(
        modifier
            .clip(shape)
            .background(VallelixTheme.colorScheme.bgActive, shape)
            .border(1.dp, VallelixTheme.colorScheme.borderTertiary, shape),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content
    )
}
