/*
 * Shows the empty state for the featured list, built from a fixed image plus title and description
 * string resources. It sits inside a LazyColumn with one item, so callers can pass the same
 * modifier and content padding they would give a populated list.
 */
package com.vallelix.feature.featured

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallelix.composable.EmptyState
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
internal fun FeaturedListEmpty(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
) {
    // With no padding passed, contentPadding defaults to zero on every side.
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
    ) {
        item {
            EmptyState(
                image = painterResource(R.drawable.image_feed_empty),
                title = stringResource(R.string.lbl_no_featured),
                description = stringResource(R.string.dscr_no_featured),

                )
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // The preview uses the default modifier and zero padding.
        FeaturedListEmpty()
    }
}
