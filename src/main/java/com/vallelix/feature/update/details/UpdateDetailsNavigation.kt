/*
 * Registers the update details destination in the navigation graph. It reads the update id from
 * the route, builds a navigation callback from the current context, root controller and analytics
 * wrapper, and passes both to the screen.
 */
package com.vallelix.feature.update.details

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.toRoute
import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.composableHorizontalSlideIn
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.helpers.NavigationHelpers

fun NavGraphBuilder.updateDetailsGraph(rootNavController: RootNavController) {
    composableHorizontalSlideIn<UpdateDetailsRoute.UpdateDetails> { backStackEntry ->
        val args = backStackEntry.toRoute<UpdateDetailsRoute.UpdateDetails>()
        val context = LocalContext.current
        val wrapper = LocalAnalyticsWrapper.current

        // Remembered so the lambda keeps one identity across recompositions, and is rebuilt only
        // when one of the three keys changes.
        val handleNavigateTo = remember(context, rootNavController, wrapper) {
            { navigateTo: NavigateTo ->
                NavigationHelpers.handleNavigateTo(context, rootNavController.controller, navigateTo, wrapper)
            }
        }

        UpdateDetailsScreen(args.updateEid, handleNavigateTo)
    }
}
