/*
 * Renders a profile bio as full-width, extra-small secondary text; with no maxLines cap, a long
 * bio wraps over as many lines as it needs.
 */
package com.vallelix.feature.profile.composables.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelix.ui.compose.theme.VallelixTheme

@Composable
fun ProfileDetailsBio(
    bio: String,
) {
    Text(
        text = bio,
        modifier = Modifier.fillMaxWidth(),
        color = VallelixTheme.colorScheme.textSecondary,
        style = VallelixTheme.typography.textXsRegular,
    )
}
