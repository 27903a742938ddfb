package com.vallelix.feature.knowledgebase.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import nl.vallelix.libema.R
import com.vallelix.composable.EmptyState

/**
 * Empty state of the knowledge base lists: no categories, no pages in a category or no search
 * results.
 */
@Composable
fun EmptyKnowledgeBase(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    EmptyState(
        modifier = modifier,
        image = painterResource(R.drawable.image_feed_empty),
        title = title,
        description = subtitle,
    )
}
