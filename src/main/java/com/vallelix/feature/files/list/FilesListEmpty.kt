/*
 * Renders the files list's empty state as the only item of a LazyColumn, using the given modifier
 * and padding, plus a themed preview.
 */
package com.vallelix.feature.files.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun FilesListEmpty(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues()
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = values
    ) {
        // Placing the empty content in a single item lets it scroll and receive the column's
        // contentPadding.
        item {
            filesListEmptyContent()
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        filesListEmptyPreviewContent()
    }
}
