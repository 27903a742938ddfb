/*
 * Compose pieces for the ends of a knowledge base page list: a centered spinner while more pages
 * load, the list's empty state, and preview data.
 */
package com.vallelix.feature.knowledgebase.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.CustomPageTileUiModel
import nl.vallelix.libema.R

/**
 * Spinner below the last page while the next pages load.
 */
@Composable
fun LoadingFooter(modifier: Modifier = Modifier) {
    // Full width with extra large padding, so the spinner sits centered in its own band below the
    // items.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(VallelixTheme.spacing.spacingXl),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Empty state of a page list without pages.
 */
@Composable
fun EmptyPageListContent(modifier: Modifier = Modifier) {
    // Fills the available space and reuses the knowledge base empty state with the category
    // content title.
    EmptyKnowledgeBase(
        modifier = modifier.fillMaxSize(),
        title = stringResource(id = R.string.KB_EMPTY_STATE_CATEGORY_CONTENT_TITLE),
        subtitle = stringResource(id = R.string.KB_EMPTY_STATE_SUBTITLE),
    )
}

/**
 * Preview pages for the right-to-left page list preview.
 */
class ArabicPageItemProvider : PreviewParameterProvider<List<CustomPageTileUiModel>> {
    /**
     * A single value, an empty list, so the preview renders the page list with no pages.
     */
    override val values: Sequence<List<CustomPageTileUiModel>> = sequenceOf(emptyList())
}
