/*
 * Stacks one CategoryItem per highlighted category on the knowledge base home, in list order, each
 * passing its own category to the shared click handler.
 */
package com.vallelix.feature.knowledgebase.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelix.feature.knowledgebase.components.navigation.CategoryItem
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel

/**
 * The highlighted categories on the knowledge base home, one row per category.
 */
@Composable
internal fun HighlightedCategories(
    categories: List<KnowledgeBaseCategoryUIModel>,
    onCategoryClick: (KnowledgeBaseCategoryUIModel) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // An empty list renders an empty full-width column.
        categories.forEach { category ->
            CategoryItem(category = category, onClick = onCategoryClick)
        }
    }
}
