/*
 * Registers the category content destination in a navigation graph and wires the screen's
 * callbacks to the navigation lambdas the caller passes in.
 */
package com.vallelix.feature.knowledgebase.route

import androidx.navigation.NavGraphBuilder
import androidx.navigation.toRoute
import com.vallelix.extensions.composableHorizontalSlideIn
import com.vallelix.feature.knowledgebase.category.content.CategoryContentScreen
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel

fun NavGraphBuilder.categoryContentGraph(
    onShowCategoriesNavigatorBottomSheet: () -> Unit,
    navigateToCustomPage: (String) -> Unit,
    navigateToCategoryContent: (KnowledgeBaseCategoryUIModel) -> Unit = {}
) {
    // toRoute rebuilds CategoryContent from the back stack entry's arguments, so eid is the value
    // given when navigating here. navigateToCategoryContent defaults to an empty lambda, so
    // onCategoryLoaded does nothing unless a caller supplies one.
    composableHorizontalSlideIn<CategoryHomeContentRoute.CategoryContent> { backStackEntry ->
        CategoryContentScreen(
            categoryEid = backStackEntry.toRoute<CategoryHomeContentRoute.CategoryContent>().eid,
            showNavigator = onShowCategoriesNavigatorBottomSheet,
            onPageClick = navigateToCustomPage,
            onCategoryLoaded = navigateToCategoryContent,
        )
    }
}
