/*
 * Renders a section heading as primary-colored semibold medium text, sized only to its content.
 */
package com.vallelix.feature.profile.composables.details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.vallelix.ui.compose.theme.VallelixTheme

@Composable
fun ProfileDetailsSectionTitle(text: String) {
    Text(
        text = text,
        color = VallelixTheme.colorScheme.textPrimary,
        style = VallelixTheme.typography.textMdSemibold,
    )
}
