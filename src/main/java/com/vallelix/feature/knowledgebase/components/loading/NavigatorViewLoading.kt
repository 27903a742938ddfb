/*
 * Shows a loading placeholder for one navigator row: a 40 dp rounded square followed by the
 * title/subtitle placeholder, in a row padded 16 dp on each side. LoadingAnimationWrapper supplies
 * a single alpha, and both the square and TitleSubtitleLoading receive it so they fade in step.
 * The outer Box and its alt primary background take no alpha and stay opaque.
 */
package com.vallelix.feature.knowledgebase.components.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vallelix.composable.LoadingAnimationWrapper
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun NavigatorViewLoading(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied to the outer Box, not the Row. Sizing or padding passed in
    // therefore wraps the inner 16 dp padding instead of replacing it.
    LoadingAnimationWrapper { alpha ->
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(VallelixTheme.colorScheme.bgPrimaryAlt),
            contentAlignment = Alignment.TopStart,
        ) {
            // Centering the children vertically lines the square up with the middle of the title
            // placeholder, whatever its height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Here alpha is chained before background, so the grey square's fill sits inside
                // the alpha layer and the square fades like the header block does.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .alpha(alpha)
                        .background(
                            color = VallelixTheme.colorScheme.bgTertiary,
                            shape = RoundedCornerShape(8.dp),
                        ),
                )
                // No spacer separates this from the square in the Start-arranged row, so any gap
                // between them must come from TitleSubtitleLoading itself.
                TitleSubtitleLoading(
                    alpha = alpha,
                )
            }
        }
    }
}

@Preview
@Composable
private fun NavigatorViewPreview() {
    // The preview renders the row with its default Modifier inside VallelixPreviewTheme.
    VallelixPreviewTheme {
        NavigatorViewLoading()
    }
}
