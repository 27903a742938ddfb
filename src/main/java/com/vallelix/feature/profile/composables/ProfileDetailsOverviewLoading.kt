/*
 * Draws a placeholder skeleton for the profile details overview: a row of two equal-width pill
 * bars, then three short rounded bars at 30%, 50% and 30% of the available width.
 * LoadingAnimationWrapper hands its content a value (`it`) that is applied as alpha on the outer
 * Column, so every bar shares that one alpha together. Colors, spacing and corner radii come from
 * VallelixTheme, while the bar heights come from the two private constants at the end of the file.
 */
package com.vallelix.feature.profile.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
fun ProfileDetailsOverviewLoading(modifier: Modifier = Modifier) {
    LoadingAnimationWrapper {
        // The caller's modifier comes first, then the bottom padding, then alpha(it). This order
        // means the alpha covers every child bar.
        Column(
            modifier = modifier
                .padding(bottom = VallelixTheme.spacing.spacingLg)
                .alpha(it),
            verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .padding(vertical = VallelixTheme.spacing.spacingXs),
                horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
                verticalAlignment = Alignment.Top,
            ) {
                // Both bars use weight(1f), so they split the row width left after the spacingMd
                // gap equally. For example, a 300dp row with a 16dp gap gives each bar 142dp.
                // radiusFull rounds them into pills, unlike the smaller radiusXxs corners on the
                // lines below.
                Spacer(
                    modifier = Modifier
                        .height(BUTTONS_LOADING_HEIGHT)
                        .background(
                            color = VallelixTheme.colorScheme.bgTertiary,
                            shape = RoundedCornerShape(VallelixTheme.radius.radiusFull),
                        )
                        .weight(1f),
                )

                Spacer(
                    modifier = Modifier
                        .height(BUTTONS_LOADING_HEIGHT)
                        .background(
                            color = VallelixTheme.colorScheme.bgTertiary,
                            shape = RoundedCornerShape(VallelixTheme.radius.radiusFull),
                        )
                        .weight(1f),
                )
            }

            // In this chain, height, then fillMaxWidth(0.3f), then background means the background
            // fills only the sized box. It draws a bar 30% as wide as the Column, for example 90dp
            // of 300dp.
            Spacer(
                modifier = Modifier
                    .height(DETAILS_OVERVIEW_LOADING_HEIGHT)
                    .fillMaxWidth(0.3f)
                    .background(
                        color = VallelixTheme.colorScheme.bgTertiary,
                        shape = RoundedCornerShape(VallelixTheme.radius.radiusXxs),
                    ),
            )

            Spacer(
                modifier = Modifier
                    .height(DETAILS_OVERVIEW_LOADING_HEIGHT)
                    .fillMaxWidth(0.5f)
                    .background(
                        color = VallelixTheme.colorScheme.bgTertiary,
                        shape = RoundedCornerShape(VallelixTheme.radius.radiusXxs),
                    ),
            )

            Spacer(
                modifier = Modifier
                    .height(DETAILS_OVERVIEW_LOADING_HEIGHT)
                    .fillMaxWidth(0.3f)
                    .background(
                        color = VallelixTheme.colorScheme.bgTertiary,
                        shape = RoundedCornerShape(VallelixTheme.radius.radiusXxs),
                    ),
            )
        }
    }
}

/**
 * The preview wraps the skeleton in a Column, so the Column's own padding and spacing show as they
 * would inside a column layout.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        Column {
            ProfileDetailsOverviewLoading()
        }
    }
}

/**
 * At 28dp, the text-line bars are 4dp shorter than the 32dp button bars.
 */
private val DETAILS_OVERVIEW_LOADING_HEIGHT = 28.dp
private val BUTTONS_LOADING_HEIGHT = 32.dp
