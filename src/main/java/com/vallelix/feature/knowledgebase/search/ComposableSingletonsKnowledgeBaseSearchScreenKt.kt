/*
 * Holds composable lambdas as single shared instances: two run inside a lazy list item scope, and
 * one draws a fixed sample article row.
 */
package com.vallelix.feature.knowledgebase.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallelix.feature.knowledgebase.components.loading.SearchItemLoading

internal object ComposableSingletonsKnowledgeBaseSearchScreenKt {
    val emptySearch: @Composable LazyItemScope.() -> Unit = { EmptySearch() }

    /**
     * Passes fixed literal arguments and an empty trailing lambda, so the row is the same each
     * time it is drawn.
     */
    val articleListItemSample: @Composable () -> Unit =
        { ArticleListItem("123", "Title", "Subcategory", "Category", false) { } }

    val searchItemLoading: @Composable LazyItemScope.() -> Unit = { SearchItemLoading() }
}
