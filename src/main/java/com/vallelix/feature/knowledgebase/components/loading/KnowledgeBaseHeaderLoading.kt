/*
 * Shows a loading placeholder for the knowledge base header. The public function gets an alpha
 * value from LoadingAnimationWrapper and passes it, together with the caller's modifier, to a
 * private layout. That layout stacks three parts on the alt primary background: a 200 dp rounded
 * block, the title/subtitle placeholder and a thin divider.
 */
package com.vallelix.feature.knowledgebase.components.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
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
fun KnowledgeBaseHeaderLoading(
    modifier: Modifier = Modifier,
) {
    // The wrapper's alpha is passed on unchanged, so the block and the title placeholder fade with
    // one shared value.
    LoadingAnimationWrapper { alpha ->
        KnowledgeBaseHeader(alpha, modifier)
    }
}

@Composable
private fun KnowledgeBaseHeader(alpha: Float, modifier: Modifier = Modifier) {
    // The Column's background is set outside any alpha modifier, so the surface behind the
    // placeholders stays fully opaque.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(VallelixTheme.colorScheme.bgPrimaryAlt),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Alpha comes before background in the chain, so the block's fill is drawn inside the
        // faded layer. Reversing the two would leave the fill at full opacity.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(200.dp)
                .alpha(alpha)
                .background(
                    VallelixTheme.colorScheme.bgTertiary,
                    RoundedCornerShape(VallelixTheme.radius.radiusXxs),
                ),
        )

        TitleSubtitleLoading(
            alpha = alpha,
        )

        // The divider gets no alpha, so it stays steady while the shapes above it fade.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.5.dp,
            color = VallelixTheme.colorScheme.utilityGray500,
        )
    }
}

@Preview
@Composable
private fun KnowledgeBaseHeaderLoadingPreview() {
    // The preview calls the header with its default Modifier inside VallelixPreviewTheme.
    VallelixPreviewTheme {
        KnowledgeBaseHeaderLoading()
    }
}
