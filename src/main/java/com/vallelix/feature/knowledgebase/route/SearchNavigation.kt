/*
 * Registers the search screen without transitions and passes each clicked article's string
 * unchanged to the custom page navigator.
 */
package com.vallelix.feature.knowledgebase.route

import androidx.navigation.NavGraphBuilder
import com.vallelix.extensions.composableNoTransition
import com.vallelix.feature.knowledgebase.search.KnowledgeBaseSearchScreen

internal fun NavGraphBuilder.searchGraph(
    navigateToCustomPage: (String) -> Unit,
) {
    // The destination is keyed by the SearchRoute.Search type.
    composableNoTransition<SearchRoute.Search> {
        KnowledgeBaseSearchScreen(
            onArticleClick = navigateToCustomPage
        )
    }
}
