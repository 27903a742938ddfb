/*
 * Draws a skeleton of the user list to show while users load: twenty identical rows, each a filled
 * circle followed by two stacked bars, inside a lazy column. The alpha that
 * LoadingAnimationWrapper hands to its content is applied once, to the column's modifier, so every
 * row shares one opacity. Callers pass the modifier and may pass content padding, which defaults
 * to zero. The rows read their spacing, colours and corner radii from VallelixTheme, and the
 * preview renders the list at full size inside VallelixPreviewTheme.
 */
package com.vallelix.feature.userlist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun UserListLoading(
    modifier: Modifier,
    values: PaddingValues = PaddingValues(0.dp, 0.dp),
) {
    // Because alpha is set on the column rather than on each item, all placeholder rows fade
    // together.
    LoadingAnimationWrapper { alpha ->
        LazyColumn(
            modifier = modifier.alpha(alpha),
            contentPadding = values,
        ) {
            // The count is fixed at twenty whatever the screen height, and the lazy column
            // composes only the rows that fit in view.
            items(20) {
                UserListLoadingItem()
            }
        }
    }
}

@Composable
internal fun UserListLoadingItem() {
    // Each row places a circle, a gap and then a column of two bars, all vertically centred.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = VallelixTheme.spacing.spacingMd,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // User avatar
        Spacer(
            modifier =
            Modifier
                .size(UiSize.userListAvatarSize)
                .background(
                    color = VallelixTheme.colorScheme.bgTertiary,
                    shape = CircleShape,
                ),
        )
        // This gap keeps the bars from touching the avatar circle.
        Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingLg))

        // User info
        Column(
            verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingSm),
            horizontalAlignment = Alignment.Start,
        ) {
            // The first bar is 18dp tall and takes half of the width left beside the avatar.
            Spacer(
                modifier =
                Modifier
                    .height(18.dp)
                    .background(
                        color = VallelixTheme.colorScheme.bgTertiary,
                        shape = RoundedCornerShape(VallelixTheme.radius.radiusXxs),
                    )
                    .fillMaxWidth(.5f),
            )
            // The second bar is 16dp tall and 30% wide, so it reads as a shorter line under the
            // first.
            Spacer(
                modifier =
                Modifier
                    .height(16.dp)
                    .background(
                        color = VallelixTheme.colorScheme.bgTertiary,
                        shape = RoundedCornerShape(VallelixTheme.radius.radiusXxs),
                    )
                    .fillMaxWidth(.3f),
            )
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    // The preview fills the screen so the spread of all twenty rows can be checked.
    VallelixPreviewTheme {
        UserListLoading(modifier = Modifier.fillMaxSize())
    }
}
