/*
 * Draws placeholder skeletons for search results while they load. SearchListLoading and
 * SearchItemLoading both take the Float that LoadingAnimationWrapper passes into its content
 * lambda and hand it as alpha to the private SearchItemLoadingSkeleton. That skeleton draws a
 * title bar and a shorter subtitle bar at that opacity. The list version shows a fixed set of
 * rows, and the single version shows one row on its own.
 */
package com.vallelix.feature.knowledgebase.components.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
fun SearchListLoading(
    modifier: Modifier = Modifier
) {
    // One wrapper encloses the whole list, so every row gets the same alpha value and all rows
    // change together.
    LoadingAnimationWrapper { alpha ->
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .padding(top = VallelixTheme.spacing.spacingXl)
                .background(VallelixTheme.colorScheme.bgPrimary),
            verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXl),
        ) {
            // The row count is fixed at 20, whatever number of results later arrives.
            items(20) {
                SearchItemLoadingSkeleton(alpha = alpha)
            }
        }
    }
}

// Small row for one "search item loading" skeleton
@Composable
fun SearchItemLoading() {
    // Gives a lone skeleton its own wrapper so it can be shown outside the list.
    LoadingAnimationWrapper { alpha ->
        SearchItemLoadingSkeleton(alpha = alpha)
    }
}

@Preview(name = "Search List Item Loading")
@Composable
private fun TitleSubtitleLoadingPreview() {
    VallelixPreviewTheme {
        SearchItemLoading()
    }
}

/**
 * Alpha is applied only to the two bars, so the bgPrimaryAlt column behind them stays fully opaque
 * while the bars change.
 */
@Composable
private fun SearchItemLoadingSkeleton(
    modifier: Modifier = Modifier,
    alpha: Float
) {
    // The content is 20dp + 4dp + 16dp = 40dp tall, and the subtitle bar spans 60% of the width so
    // it reads as a shorter second line.
    Column(
        modifier = modifier
            .fillMaxWidth()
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

        // A fixed 4dp gap, not theme spacing, separates the title and subtitle bars.
        Spacer(Modifier.height(4.dp))

        // Subtitle skeleton
        Spacer(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .height(16.dp)
                .alpha(alpha)
                .background(
                    VallelixTheme.colorScheme.bgTertiary,
                    RoundedCornerShape(VallelixTheme.radius.radiusXxs)
                )
        )
    }
}
