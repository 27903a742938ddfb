/*
 * Keeps one shared composable lambda that draws the subcategory heading as a lazy list item.
 */
package com.vallelix.feature.knowledgebase.category.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSubCategoriesListScreenKt {
    internal val subcategoryHeading: @Composable LazyItemScope.() -> Unit = {
        SubcategoryHeading()
    }
}
