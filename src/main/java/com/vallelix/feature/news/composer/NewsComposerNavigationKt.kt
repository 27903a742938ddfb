/*
 * Registers the news composer destination on a navigation graph. When it is shown, the typed route
 * is rebuilt from the back stack entry, its message id, recipient id and recipient lock flag go to
 * NewsComposerScreen, and each navigation request from the screen is handed to NavigationHelpers
 * with the hosting activity, the root controller and the analytics wrapper.
 */
package com.vallelix.feature.news.composer

import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.toRoute
import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.composableHorizontalSlideIn
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.helpers.NavigationHelpers

fun NavGraphBuilder.newsComposerGraph(rootNavController: RootNavController) {
    composableHorizontalSlideIn<NewsComposerRoute.NewsComposer> { backStackEntry ->
        val activity = LocalActivity.current as AppCompatActivity
        val analyticsWrapper = LocalAnalyticsWrapper.current
        // toRoute rebuilds the NewsComposer route from the entry's arguments, so these fields hold
        // what the caller gave when navigating here.
        val route = backStackEntry.toRoute<NewsComposerRoute.NewsComposer>()
        // The handler is remembered with activity, controller and analytics wrapper as keys, so
        // the screen gets the same lambda across recompositions until one of them changes.
        NewsComposerScreen(
            messageEid = route.newsEid,
            recipientEid = route.recipientEid,
            recipientNonChangeable = route.isRecipientNonChangeable,
            onNavigateTo = remember(activity, rootNavController, analyticsWrapper) {
                { navigateTo: NavigateTo ->
                    NavigationHelpers.handleNavigateTo(activity, rootNavController.controller, navigateTo, analyticsWrapper)
                }
            },
        )
    }
}
