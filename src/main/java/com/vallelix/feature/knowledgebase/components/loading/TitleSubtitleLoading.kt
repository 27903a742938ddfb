/*
 * Draws one title-and-subtitle placeholder whose two bars use the alpha the caller passes in. It
 * has no wrapper of its own, so the caller owns any change in that value, and a constant gives a
 * static placeholder.
 */
package com.vallelix.feature.knowledgebase.components.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun TitleSubtitleLoading(
    modifier: Modifier = Modifier,
    alpha: Float
) {
    // Padding comes before background, so the bgPrimaryAlt fill covers only the area inside the
    // 16dp inset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(VallelixTheme.colorScheme.bgPrimaryAlt),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title skeleton
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
                .alpha(alpha)
                .background(
                    VallelixTheme.colorScheme.bgTertiary,
                    RoundedCornerShape(VallelixTheme.radius.radiusXxs)
                )
        )

        // Unlike the search skeleton, both bars here span the full width. The total height is 40dp
        // of bars plus 32dp of padding, or 72dp.
        Spacer(Modifier.height(4.dp))

        // Subtitle skeleton
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .alpha(alpha)
                .background(
                    VallelixTheme.colorScheme.bgTertiary,
                    RoundedCornerShape(VallelixTheme.radius.radiusXxs)
                )
        )
    }
}

@Preview(name = "Title Subtitle Loading")
@Composable
private fun TitleSubtitleLoadingPreview() {
    VallelixPreviewTheme {
        // A fixed 0.8f draws both bars at 80% opacity with nothing changing over time.
        TitleSubtitleLoading(alpha = 0.8f)
    }
}
