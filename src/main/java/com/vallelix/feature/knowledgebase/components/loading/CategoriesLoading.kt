/*
 * Draws skeleton placeholders for a category list while data loads. CategoryListLoading hands its
 * content to LoadingAnimationWrapper, which supplies an alpha value. That alpha is passed to every
 * placeholder in a CategoryItemLoading row, so they all fade together. Each row copies the shape
 * of a category item: a leading square, a title bar, a shorter description bar and a trailing
 * circle, all filled with bgTertiary.
 */
package com.vallelix.feature.knowledgebase.components.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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

/**
 * How many rows appear and how alpha changes over time are decided by LoadingAnimationWrapper, not
 * here.
 */
@Composable
fun CategoryListLoading() {
    LoadingAnimationWrapper { alpha ->
        CategoryItemLoading(alpha)
    }
}

@Composable
private fun CategoryItemLoading(alpha: Float) {
    // The two padding calls stack, giving an 8dp vertical inset and a 16dp horizontal inset,
    // inside the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Left icon/image placeholder
        Box(
            modifier = Modifier
                .size(40.dp)
                .alpha(alpha)
                .background(
                    color = VallelixTheme.colorScheme.bgTertiary,
                    shape = RoundedCornerShape(VallelixTheme.spacing.spacingMd)
                )
        )

        // The centre column uses weight(1f), so it takes the width left after the fixed 40dp and
        // 24dp boxes and the two spacers. On a 360dp-wide screen that is 360 − 32 − 40 − 24 =
        // 264dp, minus two spacingLg gaps.
        Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingLg))

        // Center content
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title placeholder
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .alpha(alpha)
                    .background(
                        color = VallelixTheme.colorScheme.bgTertiary,
                        shape = RoundedCornerShape(VallelixTheme.spacing.spacingXs)
                    )
            )

            // The description bar uses fillMaxWidth(0.6f), so it is 60% of the column width. A
            // 200dp column gives a 120dp bar, which sits visibly shorter under the full-width
            // title bar.
            Spacer(modifier = Modifier.height(4.dp))

            // Description placeholder
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(16.dp)
                    .alpha(alpha)
                    .background(
                        color = VallelixTheme.colorScheme.bgTertiary,
                        shape = RoundedCornerShape(VallelixTheme.spacing.spacingXs)
                    )
            )
        }

        // This gap matches the first spacer, so the text column is spaced evenly from both icons.
        Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingLg))

        // Right icon placeholder
        Box(
            modifier = Modifier
                .size(24.dp)
                .alpha(alpha)
                .background(
                    color = VallelixTheme.colorScheme.bgTertiary,
                    shape = CircleShape
                )
        )
    }
}

@Preview
@Composable
fun CategoryListLoadingPreview() {
    // The preview is wrapped in VallelixPreviewTheme because the placeholders read their colours
    // and spacing from VallelixTheme.
    VallelixPreviewTheme {
        CategoryListLoading()
    }
}
