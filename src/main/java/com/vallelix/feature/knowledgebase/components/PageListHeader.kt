/*
 * Shows a full-width heading block for a page list: a bold title above a smaller,
 * secondary-coloured description, both left-aligned. The colours and text styles come from
 * VallelixTheme, so it must be composed inside that theme.
 */
package com.vallelix.feature.knowledgebase.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme

@Composable
fun PageListHeader(title: String, description: String) {
    // The only padding is 16dp horizontal, so any vertical spacing around the header has to come
    // from the caller.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // The explicit fontWeight overrides the weight carried by the textMdSemibold style, so the
        // title renders bold.
        Text(
            text = title,
            color = VallelixTheme.colorScheme.textPrimary,
            fontWeight = FontWeight.Bold,
            style = VallelixTheme.typography.textMdSemibold
        )
        Text(
            text = description,
            color = VallelixTheme.colorScheme.textQuarterary,
            style = VallelixTheme.typography.textXsRegular
        )
    }
}

@Preview
@Composable
fun PageListHeaderPreview() {
    // This preview has sample strings only and is not wrapped in a theme.
    PageListHeader(title = "Knowledge Base", description = "Find all the information you need")
}
