/*
 * Renders the loading placeholder for a comment list: three rounded 130dp cards stacked in a
 * column inside the shared loading animation wrapper, each fainter than the one above. The private
 * preview shows it in the preview theme.
 */
package com.vallelix.feature.comment.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import com.vallelix.composable.LoadingAnimationWrapper
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun CommentsListLoading() {
    LoadingAnimationWrapper {
        Column {
            // Alphas of 1, 0.2 and 0.1 make the stack fade out toward the bottom.
            CommentLoadingItem(1f)
            CommentLoadingItem(0.2f)
            CommentLoadingItem(0.1f)
        }
    }
}

@Composable
private fun CommentLoadingItem(alpha: Float) {
    // Order matters: the horizontal padding comes before the background, so each card is inset by
    // spacingMd on both sides. Its 130dp height, set earlier, stays the full row height because
    // the vertical padding is zero.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(130.dp)
            .alpha(alpha)
            .padding(horizontal = VallelixTheme.spacing.spacingMd, vertical = 0.dp)
            .background(
                color = VallelixTheme.colorScheme.bgTertiary,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusMd)
            )
            .padding(VallelixTheme.spacing.spacingLg)
    )
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        CommentsListLoading()
    }
}
