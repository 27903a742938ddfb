/*
 * Draws a placeholder list to show while user selection data loads: ten identical rows, each a
 * circle followed by a single bar, all faded together by one alpha value. LoadingAnimationWrapper
 * passes that alpha to its content lambda. UserSelectionLoading applies it to the LazyColumn so
 * every row shares it. Each row is built by UserSelectionLoadingItem from the theme's spacing,
 * colour and radius tokens.
 */
package com.vallelix.composable.userselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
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

/**
 * Fixed number of placeholder rows; it does not depend on how many users will later appear.
 */
private const val TOTAL_LOADING_ITEMS = 10

@Composable
fun UserSelectionLoading(modifier: Modifier = Modifier) {
    // The alpha is chained after any caller modifier on the list itself, so the fade covers all
    // rows at once rather than each item separately.
    LoadingAnimationWrapper { alpha ->
        LazyColumn(
            modifier = modifier.alpha(alpha),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            items(TOTAL_LOADING_ITEMS) { UserSelectionLoadingItem() }
        }
    }
}

@Composable
internal fun UserSelectionLoadingItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = VallelixTheme.spacing.spacingLg
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Circle placeholder, 40 dp across, in the theme's tertiary background colour.
        Spacer(
            Modifier
                .size(40.dp)
                .background(color = VallelixTheme.colorScheme.bgTertiary, shape = CircleShape)
        )
        Spacer(Modifier.width(VallelixTheme.spacing.spacingLg))
        // fillMaxWidth here fills only the width left in the Row after the circle and the gap
        // before it.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(
                    color = VallelixTheme.colorScheme.bgTertiary,
                    shape = RoundedCornerShape(VallelixTheme.radius.radiusXxs)
                )
        )
    }
}

@ThemePreview
@Composable
private fun UserSelectionLoadingPreview() {
    VallelixPreviewTheme {
        UserSelectionLoading()
    }
}
