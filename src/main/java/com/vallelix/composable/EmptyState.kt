/*
 * Stacks an image, title and description in a horizontally centred column separated by theme
 * spacing, and adds the caller's action below only when one is passed. A themed preview renders it
 * with an error drawable and a retry text button.
 */
package com.vallelix.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vallelix.R
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Full-frame empty and error state: image + title + description, with an optional
 * action slot composed underneath the text.
 *
 * @param modifier Apply this modifier to the root layout of the view.
 * @param image The image to display at the top of the view.
 * @param action optionally, a composable action to display below the text.
 */
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    image: Painter,
    title: String,
    description: String,
    action: @Composable (() -> Unit)? = null
) {
    // Arrangement.Top pins the content to the top of whatever height the caller gives, and the
    // vertical spacing6Xl padding keeps space above and below the block.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = VallelixTheme.spacing.spacing6Xl),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is drawn at a fixed 94.dp whatever the painter's own size is. A null
        // contentDescription marks it as decorative, so screen readers skip it and rely on the
        // title text.
        Image(
            modifier = Modifier.size(94.dp),
            painter = image,
            contentDescription = null
        )

        Spacer(Modifier.height(VallelixTheme.spacing.spacingXl))

        Text(
            text = title,
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textLgSemibold
        )

        // This gap uses spacingXs, smaller than the spacingXl gap above the title, so the title
        // and description read as one group under the image.
        Spacer(Modifier.height(VallelixTheme.spacing.spacingXs))

        Text(
            text = description,
            color = VallelixTheme.colorScheme.textSecondary,
            style = VallelixTheme.typography.textXsRegular
        )

        // The spacer is inside the null check, so without an action the column ends at the
        // description with no trailing gap.
        if (action != null) {
            Spacer(Modifier.height(VallelixTheme.spacing.spacingXl))
            action()
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        EmptyState(
            image = painterResource(id = R.drawable.empty_state_error_icon),
            title = "Something went wrong while loading posts",
            description = "Please check your internet connection or try again later.",
            action = {
                TextButton(onClick = {}) { Text("Try again") }
            }
        )
    }
}
