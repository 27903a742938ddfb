package com.vallelix.feature.knowledgebase.route

import androidx.navigation.NavGraphBuilder
import com.vallelix.extensions.composableNoTransition
import com.vallelix.extensions.sendEventWithLevel
import com.vallelix.feature.knowledgebase.home.KnowledgeBaseHomeScreen
import com.vallelix.usecase.kvi.AnalyticsWrapper

/**
 * Registers the knowledge base home destination. Opening the drawer both calls showNavigator and
 * logs a "[KB] Open navigation" analytics event tagged "Home"; article and category ids pass
 * through unchanged and may be null.
 */
internal fun NavGraphBuilder.homeGraph(
    showNavigator: () -> Unit,
    onArticleClick: (Long?) -> Unit,
    onCategoryClick: (Long?) -> Unit,
    analyticsWrapper: AnalyticsWrapper,
) {
    composableNoTransition<HomeRoute.Home> {
        KnowledgeBaseHomeScreen(
            onShowNavigationDrawer = {
                showNavigator()
                analyticsWrapper.sendEventWithLevel("[KB] Open navigation", "Home")
            },
            onArticleClick = onArticleClick,
            onCategoryClick = onCategoryClick,
        )
    }
}
