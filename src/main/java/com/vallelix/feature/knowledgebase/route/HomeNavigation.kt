package com.vallelix.feature.knowledgebase.route

import androidx.navigation.NavGraphBuilder
import com.vallelix.extensions.composableNoTransition
import com.vallelix.extensions.sendEventWithLevel
import com.vallelix.feature.knowledgebase.home.KnowledgeBaseHomeScreen
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.usecase.kvi.AnalyticsWrapper

/**
 * Registers the knowledge base home destination. Opening the drawer both shows the navigator and
 * logs a "[KB] Open navigation" analytics event tagged "Home"; article eids and categories pass
 * through unchanged.
 */
internal fun NavGraphBuilder.homeGraph(
    onShowCategoriesNavigatorBottomSheet: () -> Unit,
    navigateToCustomPage: (String) -> Unit,
    navigateToCategoryContent: (KnowledgeBaseCategoryUIModel) -> Unit,
    analyticsWrapper: AnalyticsWrapper,
) {
    composableNoTransition<HomeRoute.Home> {
        KnowledgeBaseHomeScreen(
            onNavigationClick = {
                onShowCategoriesNavigatorBottomSheet()
                analyticsWrapper.sendEventWithLevel("[KB] Open navigation", "Home")
            },
            onPageClick = navigateToCustomPage,
            onCategoryClick = navigateToCategoryContent,
        )
    }
}
