/*
 * Shows a skeleton placeholder list while the files list loads. FilesListLoading fills a
 * LazyColumn with identical placeholder rows inside LoadingAnimationWrapper, and the float that
 * wrapper hands its content sets the whole column's alpha. Each row is a square block beside two
 * stacked bars, all painted in the theme's tertiary background colour. The preview renders the
 * list with its default modifier and no padding.
 */
package com.vallelix.feature.files.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import com.vallelix.composable.LoadingAnimationWrapper
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun FilesListLoading(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues()
) {
    // The caller's modifier comes first and the alpha is chained after it, so all rows fade
    // together instead of each row on its own.
    LoadingAnimationWrapper {
        LazyColumn(
            modifier = modifier.alpha(it),
            contentPadding = values
        ) {
            // A fixed 20 rows, whatever number of files later loads.
            items(20) {
                FilesListLoadingItem()
            }
        }
    }
}

@Composable
private fun FilesListLoadingItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = VallelixTheme.spacing.spacingMd
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A fixed 58.dp square at the start of each row, with small rounded corners.
        Spacer(
            modifier = Modifier
                .size(58.dp)
                .background(VallelixTheme.colorScheme.bgTertiary, RoundedCornerShape(VallelixTheme.radius.radiusSm))
        )

        Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingLg))

        Column(
            verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
            horizontalAlignment = Alignment.Start
        ) {
            // This bar takes half the column's width and the one below takes all of it, so in a
            // 300.dp column they are 150.dp and 300.dp wide.
            Spacer(
                modifier = Modifier
                    .height(18.dp)
                    .background(VallelixTheme.colorScheme.bgTertiary, RoundedCornerShape(VallelixTheme.radius.radiusXxs))
                    .fillMaxWidth(0.5f)
            )

            Spacer(
                modifier = Modifier
                    .height(11.dp)
                    .background(VallelixTheme.colorScheme.bgTertiary, RoundedCornerShape(VallelixTheme.radius.radiusXxs))
                    .fillMaxWidth()
            )
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    // Renders with no content padding.
    VallelixPreviewTheme {
        FilesListLoading()
    }
}
