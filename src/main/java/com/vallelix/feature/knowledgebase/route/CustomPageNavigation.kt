package com.vallelix.feature.knowledgebase.route

import androidx.navigation.NavGraphBuilder
import androidx.navigation.toRoute
import com.vallelix.extensions.composableHorizontalSlideIn

/**
 * Adds the custom page destination, decoding pageEid from the back stack entry and passing it to
 * CustomPageContentScreen.
 */
fun NavGraphBuilder.customPageNavigationGraph() {
    composableHorizontalSlideIn<CustomPageRoute.CustomPage> { backStackEntry ->
        CustomPageContentScreen(
            pageEid = backStackEntry.toRoute<CustomPageRoute.CustomPage>().pageEid
        )
    }
}
