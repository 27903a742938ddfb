/*
 * Draws a tappable warning-coloured banner: one row holding a route icon, a message that fills the
 * spare width, and a chevron. The caller supplies the outer modifier and the click action, and the
 * preview shows it inside the themed preview wrapper.
 */
package com.vallelix.composable.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallelix.extensions.clickableNoRipple
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun JourneysBanner(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier goes on the Surface, so size and placement apply to the whole tinted
    // background, not only to the row.
    Surface(modifier, color = VallelixTheme.colorScheme.utilityWarning50) {
        // clickableNoRipple comes before padding, so the tap area includes the padded space;
        // swapping them would shrink it to the content inside the padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableNoRipple(onClick)
                .padding(
                    horizontal = VallelixTheme.spacing.spacingLg,
                    vertical = VallelixTheme.spacing.spacingXl,
                ),
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingSm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both icons have a null content description, so only the text carries meaning for
            // accessibility, and each is fixed at 16 dp.
            Icon(
                painter = painterResource(R.drawable.ic_route),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = VallelixTheme.colorScheme.fgWarningPrimary,
            )
            // weight(1f) gives the text all the width the two icons leave, which pushes the
            // chevron to the right edge.
            Text(
                text = stringResource(R.string.JOURNEYS_BANNER_MESSAGE),
                modifier = Modifier.weight(1f),
                color = VallelixTheme.colorScheme.textPrimary,
                style = VallelixTheme.typography.textSmSemibold,
            )
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right_redesign),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = VallelixTheme.colorScheme.utilityGray600,
            )
        }
    }
}

@ThemePreview
@Composable
private fun Preview() = VallelixPreviewTheme {
    JourneysBanner(modifier = Modifier, onClick = { })
}
