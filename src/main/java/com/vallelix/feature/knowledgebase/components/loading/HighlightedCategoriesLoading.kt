/*
 * Draws a skeleton for a highlighted-categories section while it loads: two title bars above a
 * horizontal row of three card placeholders. LoadingAnimationWrapper hands a single alpha value to
 * its content, and that same value is applied to the title bars and to each card, so every
 * placeholder shape fades in step. Colors, spacing and radii all come from VallelixTheme, so these
 * composables must run inside that theme.
 */
package com.vallelix.feature.knowledgebase.components.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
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
fun HighlightedCategoriesLoading(modifier: Modifier = Modifier) {
    // The alpha parameter is not applied to this outer Column, so its bgPrimaryAlt background
    // stays fully opaque while only the grey shapes fade.
    LoadingAnimationWrapper { alpha ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(VallelixTheme.colorScheme.bgPrimaryAlt)
                .padding(vertical = VallelixTheme.spacing.spacingXl),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title loading
            Column(
                modifier = Modifier
                    .padding(horizontal = VallelixTheme.spacing.spacingXl)
            ) {
                // The fraction is taken of the width left after the horizontal padding, so this
                // bar and the 0.5f bar below differ in length in proportion to that width.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(0.3f)
                        .height(22.dp)
                        .alpha(alpha)
                        .background(
                            color = VallelixTheme.colorScheme.bgTertiary,
                            shape = RoundedCornerShape(VallelixTheme.radius.radiusXxs)
                        )
                )
                // This gap has no alpha or background, so it stays invisible and only separates
                // the two bars.
                Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingSm))
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .height(16.dp)
                        .alpha(alpha)
                        .background(
                            color = VallelixTheme.colorScheme.bgTertiary,
                            shape = RoundedCornerShape(VallelixTheme.radius.radiusXxs)
                        )
                )
            }

            // This gap separates the title block from the card row.
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXl))

            // Featured categories loading
            LazyRow(
                contentPadding = PaddingValues(horizontal = VallelixTheme.spacing.spacingXl),
                horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg)
            ) {
                // The placeholder count is fixed and does not depend on how many categories will
                // load.
                items(3) { // Show 3 loading placeholders
                    // The same alpha is passed to each card so that all three fade in step with
                    // the title bars.
                    FeaturedCategoryCardLoading(alpha = alpha)
                }
            }
        }
    }
}

@Composable
private fun FeaturedCategoryCardLoading(alpha: Float) {
    // Here alpha is applied before background, so the card fill and both inner placeholders fade
    // together as one unit, like the title bars.
    Box(
        modifier = Modifier
            .width(230.dp)
            .height(90.dp)
            .alpha(alpha)
            .background(
                color = VallelixTheme.colorScheme.bgTertiary,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusLg)
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // The card's CenterStart alignment centres this Column vertically inside the fixed 90dp
        // height.
        Column(
            modifier = Modifier.padding(VallelixTheme.spacing.spacingXl)
        ) {
            // This is the icon placeholder. It has no alpha of its own and fades through the
            // parent Box. bgQuarterary sets it apart from the bgTertiary card fill.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(
                        color = VallelixTheme.colorScheme.bgQuarterary,
                        shape = RoundedCornerShape(VallelixTheme.radius.radiusSm)
                    )
            )

            // This gap separates the icon placeholder from the title placeholder.
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))

            // Title placeholder
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(18.dp)
                    .background(
                        color = VallelixTheme.colorScheme.bgQuarterary,
                        shape = RoundedCornerShape(VallelixTheme.radius.radiusXxs)
                    )
            )
        }
    }
}

@ThemePreview
@Composable
private fun HighlightedCategoriesLoadingPreview() {
    // The preview theme is required because every color, spacing and radius here is read from
    // VallelixTheme.
    VallelixPreviewTheme {
        // With no modifier argument, the default Modifier is used, so this preview shows the
        // layout at full width with no outside styling.
        HighlightedCategoriesLoading()
    }
}
