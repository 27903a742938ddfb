/*
 * Draws a horizontal strip holding a thin divider, a keyboard icon and a down-chevron icon, and
 * the whole strip reacts to a single tap through the caller's onClick. The caller's modifier is
 * extended rather than replaced, so size and placement come from outside. One preview shows the
 * strip with default arguments.
 */
package com.vallelix.composable.composer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun DismissKeyboardButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    val theme = VallelixTheme

    // The background and the click handler sit on the Row itself, so the divider, both icons and
    // the spacers together form one tap target.
    Row(
        modifier = modifier
            .background(theme.colorScheme.bgPrimaryAlt)
            .clickableNoRipple(onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VerticalDivider(
            modifier = Modifier.height(24.dp),
            thickness = 1.dp,
            color = theme.colorScheme.borderPrimary,
        )

        Spacer(Modifier.width(theme.spacing.spacingXl))

        // Both icons pass a null contentDescription, so assistive services get no label for them.
        Icon(
            painter = painterResource(R.drawable.ic_keyboard),
            contentDescription = null,
            tint = theme.colorScheme.fgQuinary,
        )

        Spacer(Modifier.width(theme.spacing.spacingXxs))

        Icon(
            painter = painterResource(R.drawable.ic_chevron_down),
            contentDescription = null,
            tint = theme.colorScheme.fgQuinary,
        )

        // This trailing spacer keeps the chevron away from the row's right edge.
        Spacer(Modifier.width(theme.spacing.spacingLg))
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme { DismissKeyboardButton() }
}
